/*
 * Drives the opening phase: a broadcast countdown, then removal of the configured doorway blocks
 * with WorldEdit, then restoring them and handing over to AnswerTimer.start. Each instance builds
 * an edit session on the OX world and a cuboid from the two OxDoorway corners at construction.
 * time, running and taskID are static, shared by all instances and read by the command and the
 * weekly timer. Calling startingTimer begins the phase; removePlatform and placePlatform follow
 * from it through scheduled tasks.
 */
package dev.studio.ox.tasks;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.regions.CuboidRegion;

import dev.studio.ox.Main;
import dev.studio.ox.utils.File;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class StartOxEvent {

    /**
     * Read at construction, so WorldEdit must be loaded; otherwise building the edit session below
     * fails.
     */
    private WorldEditPlugin we = Main.getWorldEditApi();
    /**
     * Counts 10 down to 0 in the countdown; other code treats 0 as the doorway being open.
     */
    public static int time = 10;
    /**
     * True from startingTimer until the doorway closes; no second countdown starts meanwhile.
     */
    public static boolean running;
    private static int taskID;
    /**
     * Read once when the class loads, so every instance shares this config object.
     */
    private static FileConfiguration conf = Main.getInst().getConfig();
    /**
     * 255 is the session's limit on changed blocks; going past it makes replaceBlocks throw
     * MaxChangedBlocksException.
     */
    private EditSession es = we.getWorldEdit().getEditSessionFactory().getEditSession(new BukkitWorld(Bukkit.getWorld(conf.getString("OX.location.world"))), 255);
    private CuboidRegion cr = new CuboidRegion(new BukkitWorld(Bukkit.getWorld(conf.getString("OX.location.world"))), new Vector(conf.getInt("OX.OxDoorway.1.x"), conf.getInt("OX.OxDoorway.1.y"), conf.getInt("OX.OxDoorway.1.z")),
            new Vector(conf.getInt("OX.OxDoorway.2.x"), conf.getInt("OX.OxDoorway.2.y"), conf.getInt("OX.OxDoorway.2.z")));
    /**
     * The id and data value pick the one block type to be cleared from the doorway.
     */
    private BaseBlock bb = new BaseBlock(conf.getInt("OX.OxDoorway.MaterialID"), conf.getInt("OX.OxDoorway.MaterialData"));
    private Set<BaseBlock> set = new HashSet<>();

    public void startingTimer(){
        running = true;
        // replaceBlocks matches only the blocks in this set, so just this type inside the cuboid
        // becomes air.
        set.add(bb);
        Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', File.getMsg().getString("prefix") + File.getMsg().getString("startdelay") + "30 sec"));
        // The first run comes after 400 ticks (20 s) and then one runs each second, broadcasting
        // 10 down to 1; the tenth run, about 29 s in, sees time reach 0.
        taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInst(), new Runnable() {
            @Override
            public void run() {
                Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', File.getMsg().getString("prefix") + File.getMsg().getString("startdelay") + time));
                time --;
                if (time == 0){
                    Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', File.getMsg().getString("prefix") + File.getMsg().getString("start")));
                    // Cancelled before removal is scheduled so the countdown cannot keep
                    // broadcasting.
                    Bukkit.getScheduler().cancelTask(taskID);
                    removePlatform();
                }
            }
        }, 400l, 20l);
    }

    private void removePlatform(){
        // 10 * 60 = 600 ticks, so the doorway opens 30 s after the countdown ends.
        Bukkit.getScheduler().runTaskLater(Main.getInst(), new Runnable() {
            @Override
            public void run() {
                Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', File.getMsg().getString("prefix") + File.getMsg().getString("started") + "2 min!"));
                try {
                    es.replaceBlocks(cr, set, new BaseBlock(0));
                } catch (MaxChangedBlocksException e) {
                    e.printStackTrace();
                }
                // Commit applies the queued block changes so players see the opened doorway.
                es.commit();
                placePlatform();
            }
        }, 10 * 60l);

    }

    private void placePlatform(){
        // 2 * 60 * 20 = 2400 ticks, the two minutes announced when the doorway opened.
        Bukkit.getScheduler().runTaskLater(Main.getInst(), new Runnable() {
            @Override
            public void run() {
                // Both statics are reset first, so a new countdown can start from 10 and the
                // no-argument command reports not started again.
                time = 10;
                running = false;
                // Undo restores the cleared blocks through a fresh session whose limit equals the
                // number of blocks changed.
                es.undo(we.getWorldEdit().getEditSessionFactory().getEditSession(es.getWorld(), es.getBlockChangeCount()));
                Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', File.getMsg().getString("prefix") + File.getMsg().getString("joinclosed")));
                AnswerTimer.start();
            }
        }, 2 * 60 * 20l);


    }



}
