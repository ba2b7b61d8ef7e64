/* Stand-in for Bukkit's BarColor: the value that the OX plugin uses. */
package org.bukkit.boss;

public enum BarColor {
    BLUE
}
