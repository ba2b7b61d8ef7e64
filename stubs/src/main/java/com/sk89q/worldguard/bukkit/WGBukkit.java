/* Stand-in for WorldGuard's WGBukkit: finds the WorldGuard plugin. */
package com.sk89q.worldguard.bukkit;

import org.bukkit.Bukkit;

public class WGBukkit {

    public static WorldGuardPlugin getPlugin() {
        return (WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard");
    }
}
