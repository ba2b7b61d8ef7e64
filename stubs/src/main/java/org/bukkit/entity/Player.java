/* Stand-in for Bukkit's Player: what a player is sent is printed behind their name. */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    private boolean op;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    @Override
    public void sendMessage(String message) {
        super.sendMessage("[" + name + "] " + message);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Always returns true and prints the move here, whereas Bukkit's teleport can return false
     * when the teleport is cancelled.
     */
    public boolean teleport(Location location) {
        this.location = location;
        sendMessage("(teleport) " + location);
        return true;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean performCommand(String command) {
        return Bukkit.getServer().dispatch(this, command);
    }
}
