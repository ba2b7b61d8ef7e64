/* Stand-in for Bukkit's scheduler: tasks counted in ticks, run by tick() on the thread that ticks. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
    /** Each task's next tick and period; a period below 0 runs it once. */
    private final Map<Integer, long[]> times = new LinkedHashMap<>();
    private long now;
    private int lastId;

    public synchronized int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(++lastId, task);
        times.put(lastId, new long[] {now + delay, period});
        return lastId;
    }

    /**
     * Returns nothing here, whereas Bukkit's runTaskLater returns a BukkitTask that can cancel it.
     */
    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        scheduleSyncRepeatingTask(plugin, task, delay, -1);
    }

    public synchronized void cancelTask(int id) {
        tasks.remove(id);
        times.remove(id);
    }

    public synchronized void tick() {
        now++;
        for (int id : new ArrayList<>(times.keySet())) {
            long[] time = times.get(id);
            if (time == null || time[0] > now) {
                continue;
            }
            Runnable task = tasks.get(id);
            if (time[1] < 0) {
                cancelTask(id);
            }
            time[0] += time[1];
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
    }
}
