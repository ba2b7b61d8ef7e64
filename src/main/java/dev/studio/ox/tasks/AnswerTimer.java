/*
 * Runs the question rounds as a boss bar that drains once per second. start shows the first
 * question only when Lottery is not started; ask shows each further one while it is, and otherwise
 * ends Lottery. Both print the question and answer to the console, show the bar to the players
 * from CheckOxPlayers and hand the answer to count. When the bar empties, count sends the players
 * on the losing side back to the OX location with a failure message and schedules ask after the
 * configured delay, so rounds chain until Lottery stops reporting started.
 */
package dev.studio.ox.tasks;

import dev.studio.ox.Main;
import dev.studio.ox.listeners.CheckAlivePlayersEvent;
import dev.studio.ox.utils.File;
import dev.studio.ox.utils.Lottery;
import dev.studio.ox.utils.Question;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class AnswerTimer {

    /**
     * Shared by start, ask and the drain task; count expects it to have been set just before it is
     * called.
     */
    private static BossBar bar;
    /**
     * Id of the latest drain task, which the task uses to cancel itself.
     */
    private static int taskID;

    public static void start(){
       if (!Lottery.isStarted()) {
           Question q = Lottery.shuffle();
           File.sendConsole("&6" + q.getQuestion() + " &c" + q.getAnswer());
           bar = Bukkit.createBossBar(q.getQuestion(), BarColor.BLUE, BarStyle.SOLID, BarFlag.CREATE_FOG);
           for (Player p : CheckAlivePlayersEvent.CheckOxPlayers()){
               bar.addPlayer(p);
           }
           bar.setVisible(true);
           count(q.getAnswer());
       }

    }

    public static void ask(){
        if (Lottery.isStarted()){
            Question q = Lottery.shuffle();
            File.sendConsole("&6" + q.getQuestion() + " &c" + q.getAnswer());

            // Any bar still set is hidden and emptied before the new one replaces it, so no player
            // keeps an old question on screen.
            if (bar != null){
                bar.setVisible(false);
                bar.removeAll();
                bar = null;
            }
            bar = Bukkit.createBossBar(q.getQuestion(), BarColor.BLUE, BarStyle.SOLID, BarFlag.CREATE_FOG);
            for (Player p : CheckAlivePlayersEvent.CheckOxPlayers()){
                bar.addPlayer(p);
            }
            bar.setVisible(true);
            count(q.getAnswer());
        }else Lottery.end();
    }

    /**
     * answer is unboxed when the bar empties, so it must not be null.
     */
    private static void count(Boolean answer){
        taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInst(), new Runnable() {
            @Override
            public void run() {
                // With OX.AnswerTime 10 the step is 0.1, so a new bar at 1.0 drains in about ten
                // one-second runs; with 0 the step is infinite and the first run ends the round.
                double step = 1D / Main.getInst().getConfig().getDouble("OX.AnswerTime");
                // The run that would take progress to zero or below ends the round instead, which
                // keeps setProgress inside its allowed 0 to 1 range.
                if (bar.getProgress() - step > 0){
                    bar.setProgress(bar.getProgress() - step);
                    File.sendConsole("&6Progress new: " + bar.getProgress());
                    bar.setVisible(true);
                }else{
                    // Cancelled first so the task does not run again after bar is set to null
                    // below.
                    Bukkit.getScheduler().cancelTask(taskID);
                    bar.setVisible(false);
                    bar.removeAll();
                    bar = null;
                    FileConfiguration conf = Main.getInst().getConfig();
                    // When the answer is false, the players from CheckTruePlayers are sent back;
                    // when it is true, those from CheckFalsePlayers.
                    if (!answer){
                        for (Player p : CheckAlivePlayersEvent.CheckTruePlayers()){
                            p.teleport(new Location(Bukkit.getWorld(conf.getString("OX.location.world")), conf.getDouble("OX.location.x"), conf.getDouble("OX.location.y"), conf.getDouble("OX.location.z")));
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', File.getMsg().getString("failed")));
                        }
                    }else{
                        for (Player p : CheckAlivePlayersEvent.CheckFalsePlayers()){
                            p.teleport(new Location(Bukkit.getWorld(conf.getString("OX.location.world")), conf.getDouble("OX.location.x"), conf.getDouble("OX.location.y"), conf.getDouble("OX.location.z")));
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', File.getMsg().getString("failed")));
                        }
                    }
                    // AnswerDelay is in seconds, so 5 becomes 100 ticks, after which ask picks the
                    // next question or ends Lottery.
                    Bukkit.getScheduler().runTaskLater(Main.getInst(), new Runnable() {
                        @Override
                        public void run() {
                            ask();
                        }
                    }, conf.getInt("OX.AnswerDelay") * 20);
                }

            }
        }, 20l, 20l);
    }



}
