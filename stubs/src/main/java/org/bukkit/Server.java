/* Stand-in for the Minecraft server: one world, console players, WorldEdit, WorldGuard, plugins/, ticks. */
package org.bukkit;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldguard.bukkit.WGBukkit;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Bukkit's Server is an interface that the running server implements; this is a class with one
 * world and public fields.
 */
public class Server {

    public final World world = new World("world");
    public final Map<String, Player> players = new LinkedHashMap<>();
    public final PluginManager pluginManager = new PluginManager();
    public final BukkitScheduler scheduler = new BukkitScheduler();
    public final CommandSender console = new CommandSender();
    private final Location spawn = new Location(world, 0.5, 64, 0.5);
    private final File pluginsFolder;

    public Server(File folder) {
        Bukkit.server = this;
        pluginsFolder = new File(folder, "plugins");
        pluginsFolder.mkdirs();
        pluginManager.plugins.put("WorldEdit", new WorldEditPlugin());
        pluginManager.plugins.put("WorldGuard", new WorldGuardPlugin());
    }

    /** Loads a plugin jar, or a class folder, and enables it. */
    public void load(File jar) throws Exception {
        JavaPlugin plugin = JavaPlugin.load(jar, pluginsFolder);
        pluginManager.plugins.put(plugin.getName(), plugin);
        plugin.onEnable();
    }

    /**
     * Returns nothing, unlike Bukkit's, which returns how many received the message.
     */
    public void broadcastMessage(String message) {
        console.sendMessage(message);
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
    }

    /** Runs what the sender typed after the slash; spawn stands for a spawn plugin's command. */
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        if (words[0].equalsIgnoreCase("spawn") && sender instanceof Player) {
            ((Player) sender).teleport(spawn);
            return true;
        }
        for (JavaPlugin plugin : pluginManager.plugins.values()) {
            Command command = plugin.getCommand(words[0].toLowerCase());
            if (command != null) {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return true;
            }
        }
        return false;
    }

    /** Handles one console line; README.md lists them. */
    public void console(String line) {
        String[] w = line.trim().split(" +");
        try {
            switch (w[0]) {
                case "join":
                    // Joining fires no PlayerJoinEvent here, unlike a real server.
                    players.put(w[1], new Player(w[1], spawn));
                    break;
                case "op":
                    players.get(w[1]).setOp(true);
                    break;
                case "tp":
                    players.get(w[1]).teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
                    break;
                case "fill":
                    String[] block = w[7].split(":");
                    for (Vector v : new CuboidRegion(new BukkitWorld(world), vector(w, 1), vector(w, 4))) {
                        world.setBlock(v.getBlockX(), v.getBlockY(), v.getBlockZ(), Integer.parseInt(block[0]), block.length > 1 ? Integer.parseInt(block[1]) : 0);
                    }
                    break;
                case "block":
                    int[] found = world.getBlock(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                    System.out.println(found[0] + ":" + found[1]);
                    break;
                case "region":
                    WGBukkit.getPlugin().getRegionManager(world).addRegion(new ProtectedRegion(w[1], vector(w, 2), vector(w, 5)));
                    break;
                case "inv":
                    for (ItemStack item : players.get(w[1]).getInventory().getContents()) {
                        console.sendMessage(item.toString());
                    }
                    break;
                case "stop":
                    for (JavaPlugin plugin : pluginManager.plugins.values()) {
                        plugin.onDisable();
                    }
                    System.exit(0);
                default:
                    if (!players.containsKey(w[0]) || !w[1].startsWith("/")) {
                        throw new IllegalArgumentException("unknown console command");
                    }
                    players.get(w[0]).performCommand(line.trim().substring(w[0].length() + 2));
            }
        } catch (RuntimeException e) {
            System.out.println("Could not run '" + line + "': " + e);
        }
    }

    private static Vector vector(String[] words, int first) {
        return new Vector(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
    }

    /** Starts the server in this folder: loads plugins/*.jar, then runs 20 ticks a second and the console. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        for (File jar : server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"))) {
            server.load(jar);
        }
        System.out.println("Done: the server is up; type stop to end it");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (true) {
            while (in.ready()) {
                server.console(in.readLine());
            }
            server.scheduler.tick();
            Thread.sleep(50);
        }
    }
}
