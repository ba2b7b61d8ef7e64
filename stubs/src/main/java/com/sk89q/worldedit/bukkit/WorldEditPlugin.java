/* Stand-in for the WorldEdit plugin, registered by the stand-in server as "WorldEdit". */
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.WorldEdit;

import org.bukkit.plugin.java.JavaPlugin;

public class WorldEditPlugin extends JavaPlugin {

    private final WorldEdit worldEdit = new WorldEdit();

    public WorldEdit getWorldEdit() {
        return worldEdit;
    }
}
