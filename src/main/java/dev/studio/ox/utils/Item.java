/*
 * Builds an ItemStack of the given material, translating & colour codes in its display name and in
 * each lore line.
 */
package dev.studio.ox.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Item {
    public static ItemStack create(Material mat, String name, String... lore) {
        ItemStack itemStack = new ItemStack(mat);
        List<String> loreLines = new ArrayList<>();
        // With no lore arguments, the item gets an empty lore list rather than none.
        for (String line : lore) {
            loreLines.add(ChatColor.translateAlternateColorCodes('&', line));
        }
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
        meta.setLore(loreLines);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
}
