/*
 * Handles the "event" command for players only; console senders fall through and get false. With
 * no arguments it teleports the player to the configured OX location once the countdown has
 * reached zero, and otherwise reports that the event has not started. Operators may pass "start"
 * to begin the countdown when neither Lottery nor the countdown is active, or "stop" to reset and
 * end Lottery. Any other input from an operator shows the help lines.
 */
package dev.studio.ox.commands;

import dev.studio.ox.Main;
import dev.studio.ox.tasks.StartOxEvent;
import dev.studio.ox.utils.File;
import dev.studio.ox.utils.Lottery;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class EventCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player){
            Player p = (Player) sender;
            if (command.getName().equalsIgnoreCase("event")){
                if (args.length == 0){
                    // The constructor builds a WorldEdit edit session and doorway region from
                    // config but schedules nothing; only the static time is read next.
                    new StartOxEvent();
                    // time counts 10 down to 0 during the countdown and goes back to 10 when the
                    // doorway closes, so the teleport works only between those two moments (about
                    // 3000 ticks).
                    if (StartOxEvent.time <= 0){
                        FileConfiguration conf = Main.getInst().getConfig();
                        Location ox = new Location(Bukkit.getWorld(conf.getString("OX.location.world")), conf.getDouble("OX.location.x"), conf.getDouble("OX.location.y"), conf.getDouble("OX.location.z"));
                        p.teleport(ox);
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', File.getMsg().getString("prefix") + File.getMsg().getString("teleported")));
                        return true;
                    }
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', File.getMsg().getString("prefix") + File.getMsg().getString("notstarted")));
                }else if (sender.isOp() && args.length == 1){
                    if (args[0].equalsIgnoreCase("start")){
                        // running stays true from startingTimer until the doorway closes, so this
                        // blocks a second countdown during the opening phase.
                        if (Lottery.isStarted() || StartOxEvent.running){
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', File.getMsg().getString("prefix") + File.getMsg().getString("alredystarted")));
                            return true;
                        }
                        new StartOxEvent().startingTimer();
                        return true;
                    }else if (args[0].equalsIgnoreCase("stop")){
                        // Stop works only while Lottery reports started; during the countdown or
                        // doorway phase it reports already stopped.
                        if (!Lottery.isStarted()){
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', File.getMsg().getString("prefix") + File.getMsg().getString("alredystoped")));
                            return true;
                        }
                        Lottery.reset();
                        Lottery.end();
                        return true;
                    }
                }
                if (sender.isOp()){
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', File.getMsg().getString("cmd.description")));
                    sender.sendMessage(" ");
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', File.getMsg().getString("cmd.start")));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', File.getMsg().getString("cmd.stop")));
                }

            }

        }

        // Reached by every path that does not return true, including the operator help output.
        return false;
    }
}
