/* Stand-in for Bukkit's ChatColor: colour codes are the section sign and one code character. */
package org.bukkit;

public final class ChatColor {

    /**
     * The char goes into a regex here. Bukkit matches it literally.
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll(altColorChar + "([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }

    public static String stripColor(String text) {
        return text.replaceAll("\u00a7[0-9a-fk-orA-FK-OR]", "");
    }
}
