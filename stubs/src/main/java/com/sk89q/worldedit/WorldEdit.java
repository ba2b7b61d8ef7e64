/* Stand-in for WorldEdit's WorldEdit and its EditSessionFactory: where edit sessions come from. */
package com.sk89q.worldedit;

import com.sk89q.worldedit.bukkit.BukkitWorld;

public class WorldEdit {

    public static class EditSessionFactory {

        public EditSession getEditSession(BukkitWorld world, int maxBlocks) {
            return new EditSession(world, maxBlocks);
        }
    }

    public EditSessionFactory getEditSessionFactory() {
        return new EditSessionFactory();
    }
}
