/* Stand-in for Bukkit's Material: the item types that the shipped prize.yml names. */
package org.bukkit;

public enum Material {
    /**
     * Other item names give null here, unlike Bukkit.
     */
    DIAMOND, EMERALD, GOLDEN_APPLE;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
