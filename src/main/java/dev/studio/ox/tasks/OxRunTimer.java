package dev.studio.ox.tasks;

import dev.studio.ox.Main;
import dev.studio.ox.utils.File;
import dev.studio.ox.utils.Lottery;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

/**
 * Schedules a single start of the event at the next configured weekday, hour and minute.
 */
public class OxRunTimer {

    private Timer timer;

    public OxRunTimer(){
        Calendar calendar = Calendar.getInstance();
        // Setting fields on the current calendar gives this week's time; once past, next week's.
        calendar.set(Calendar.DAY_OF_WEEK, Main.getInst().getConfig().getInt("OX.Day"));
        calendar.set(Calendar.HOUR_OF_DAY, Main.getInst().getConfig().getInt("OX.Hour"));
        calendar.set(Calendar.MINUTE, Main.getInst().getConfig().getInt("OX.Minute"));
        calendar.set(Calendar.SECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()){
            calendar.add(Calendar.WEEK_OF_YEAR, 1);
        }
        timer = new Timer();
        timer.schedule(new OxTask(), calendar.getTime());
    }

    class OxTask extends TimerTask {

        @Override
        public void run() {
            // Bukkit is called on the main server thread, not on this Timer thread.
            Bukkit.getScheduler().runTaskLater(Main.getInst(), new Runnable() {
                @Override
                public void run() {
                    if (!Lottery.isStarted() && !StartOxEvent.running){
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', File.getMsg().getString("prefix") + File.getMsg().getString("start")));
                        new StartOxEvent().startingTimer();
                    }
                }
            }, 0L);
        }
    }



}
