/* Stand-in for Bukkit's CommandSender; as it is, the server console, which prints what it is sent. */
package org.bukkit.command;

import org.bukkit.ChatColor;

public class CommandSender {

    public void sendMessage(String message) {
        System.out.println(ChatColor.stripColor(message));
    }

    public boolean isOp() {
        return true;
    }
}
