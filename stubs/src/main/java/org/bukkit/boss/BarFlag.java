/* Stand-in for Bukkit's BarFlag: the value that the OX plugin uses. */
package org.bukkit.boss;

public enum BarFlag {
    CREATE_FOG
}
