/* Stand-in for Bukkit's BossBar: a player is told the title when the bar is shown to them. */
package org.bukkit.boss;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class BossBar {

    private final String title;
    private final List<Player> players = new ArrayList<>();
    private double progress = 1.0;
    private boolean visible = true;

    public BossBar(String title) {
        this.title = title;
    }

    public void addPlayer(Player player) {
        players.add(player);
        if (visible) {
            show(player);
        }
    }

    public void removeAll() {
        players.clear();
    }

    public void setVisible(boolean visible) {
        if (visible && !this.visible) {
            players.forEach(this::show);
        }
        this.visible = visible;
    }

    public double getProgress() {
        return progress;
    }

    /**
     * Any value is kept here; Bukkit rejects progress outside 0 to 1.
     */
    public void setProgress(double progress) {
        this.progress = progress;
    }

    private void show(Player player) {
        player.sendMessage("(boss bar) " + title);
    }
}
