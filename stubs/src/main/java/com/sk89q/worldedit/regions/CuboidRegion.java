/* Stand-in for WorldEdit's CuboidRegion: the block positions between two corners. */
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.BukkitWorld;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CuboidRegion implements Iterable<Vector> {

    private final Vector pos1, pos2;

    /**
     * The world is dropped here, unlike WorldEdit, whose region keeps it for getWorld.
     */
    public CuboidRegion(BukkitWorld world, Vector pos1, Vector pos2) {
        this.pos1 = pos1;
        this.pos2 = pos2;
    }

    @Override
    public Iterator<Vector> iterator() {
        List<Vector> positions = new ArrayList<>();
        for (int x = Math.min(pos1.getBlockX(), pos2.getBlockX()); x <= Math.max(pos1.getBlockX(), pos2.getBlockX()); x++) {
            for (int y = Math.min(pos1.getBlockY(), pos2.getBlockY()); y <= Math.max(pos1.getBlockY(), pos2.getBlockY()); y++) {
                for (int z = Math.min(pos1.getBlockZ(), pos2.getBlockZ()); z <= Math.max(pos1.getBlockZ(), pos2.getBlockZ()); z++) {
                    positions.add(new Vector(x, y, z));
                }
            }
        }
        return positions.iterator();
    }
}
