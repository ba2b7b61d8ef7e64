/*
 * Makes sure the plugin data folder holds config.yml, messages.yml, questions.yml and prize.yml,
 * copying the bundled default for any that is missing, then loads the last three into static
 * fields that the getters hand out. checkFiles must run before any getter, or they return null.
 */
package dev.studio.ox.utils;

import dev.studio.ox.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class File {
    private static YamlConfiguration msg, qst, prz, spawn;
    private static Main plugin = Main.getInst();

    public static void sendConsole(String msg) {
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
    }

    public static void checkFiles() {
        if (!plugin.getDataFolder().exists()) {
            plugin.getDataFolder().mkdir();
        }
        if (!new java.io.File(plugin.getDataFolder(), "config.yml").exists()) {
            plugin.saveDefaultConfig();
        }
        java.io.File m = new java.io.File(plugin.getDataFolder(), "messages.yml");
        java.io.File q = new java.io.File(plugin.getDataFolder(), "questions.yml");
        java.io.File p = new java.io.File(plugin.getDataFolder(), "prize.yml");
        if (!m.exists()) {
            // The overwrite flag does no harm here, because this only runs when the file is
            // absent.
            plugin.saveResource("messages.yml", true);
        }
        if (!q.exists()) {
            plugin.saveResource("questions.yml", true);
        }
        if (!p.exists()) {
            plugin.saveResource("prize.yml", true);
        }
        // Each call reloads from disk, so calling checkFiles again picks up edited files.
        msg = YamlConfiguration.loadConfiguration(m);
        qst = YamlConfiguration.loadConfiguration(q);
        prz = YamlConfiguration.loadConfiguration(p);
    }

    public static YamlConfiguration getMsg() {
        return msg;
    }

    public static YamlConfiguration getQst() {
        return qst;
    }

    public static YamlConfiguration getPrz() {
        return prz;
    }

}
