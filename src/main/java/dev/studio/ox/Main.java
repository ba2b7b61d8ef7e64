/*
 * Plugin entry point. On enable it stores itself in a static field, prepares the files and default
 * config, and picks up WorldEdit and WorldGuard if they are loaded. It then registers the "event"
 * command and builds the weekly timer. Static getters give the instance and both plugin handles to
 * the rest of the code; a handle stays null when its plugin was not loaded.
 */
package dev.studio.ox;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WGBukkit;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import dev.studio.ox.commands.EventCommand;
import dev.studio.ox.tasks.OxRunTimer;
import dev.studio.ox.utils.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static WorldEditPlugin worldEdit;
    private static Main instance;
    private static WorldGuardPlugin worldGuard;

    @Override
    public void onEnable() {
        // Set first because the timer built at the end reads its config through getInst.
        instance = this;
        File.checkFiles();
        saveDefaultConfig();
        if (Bukkit.getPluginManager().getPlugin("WorldEdit") != null){
            worldEdit = (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");
            System.out.print("[2DevsStudioOX] Connected WorldEdit api");
        }
        if (Bukkit.getPluginManager().getPlugin("WorldGuard") != null){
            worldGuard = WGBukkit.getPlugin();
            System.out.print("[2DevsStudioOX]  Connected WorldGuard api");
        }
        getCommand("event").setExecutor(new EventCommand());

        // The timer schedules itself in its constructor, so no reference to it is kept.
        new OxRunTimer();
    }

    @Override
    public void onDisable() {

    }

    public static Main getInst() {
        return instance;
    }

    /**
     * This returns null if WorldEdit was absent at enable, and StartOxEvent dereferences it as
     * soon as an instance is built.
     */
    public static WorldEditPlugin getWorldEditApi(){
        return worldEdit;
    }

    public static WorldGuardPlugin getWorldGuardApi(){
        return worldGuard;
    }

}
