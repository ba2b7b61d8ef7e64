/* Stand-in for Bukkit's BarStyle: the value that the OX plugin uses. */
package org.bukkit.boss;

public enum BarStyle {
    SOLID
}
