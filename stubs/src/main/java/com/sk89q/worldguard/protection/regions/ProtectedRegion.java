/* Stand-in for WorldGuard's ProtectedRegion, as a cuboid between two corners. */
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.Vector;

public class ProtectedRegion {

    private final String id;
    private final Vector pos1, pos2;

    /**
     * Built directly here, whereas in WorldGuard this class is abstract.
     */
    public ProtectedRegion(String id, Vector pos1, Vector pos2) {
        this.id = id;
        this.pos1 = pos1;
        this.pos2 = pos2;
    }

    public String getId() {
        return id;
    }

    public boolean contains(int x, int y, int z) {
        return between(x, pos1.getBlockX(), pos2.getBlockX()) && between(y, pos1.getBlockY(), pos2.getBlockY()) && between(z, pos1.getBlockZ(), pos2.getBlockZ());
    }

    private static boolean between(int value, int a, int b) {
        return Math.min(a, b) <= value && value <= Math.max(a, b);
    }
}
