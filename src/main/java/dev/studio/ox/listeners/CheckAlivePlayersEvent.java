package dev.studio.ox.listeners;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import dev.studio.ox.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Finds the online players standing in one of the WorldGuard regions that OX.Regions names, in the
 * world of OX.location.
 */
public class CheckAlivePlayersEvent {

    /** The whole arena, the lobby included. */
    public static List<Player> CheckOxPlayers(){
        // Includes players in the lobby, not only those on the floor.
        return inRegion("Ox");
    }

    /** The playing floor behind the doorway. */
    public static List<Player> CheckAlivePlayers(){
        return inRegion("Alive");
    }

    public static List<Player> CheckTruePlayers(){
        return inRegion("True");
    }

    public static List<Player> CheckFalsePlayers(){
        return inRegion("False");
    }

    /**
     * Returns a new list on each call, in getOnlinePlayers order, and empty when no one stands
     * inside.
     */
    private static List<Player> inRegion(String region){
        FileConfiguration conf = Main.getInst().getConfig();
        World world = Bukkit.getWorld(conf.getString("OX.location.world"));
        // OX.location.world and OX.Regions.<region> must name a loaded world and a region defined
        // in that world.
        ProtectedRegion r = Main.getWorldGuardApi().getRegionManager(world).getRegion(conf.getString("OX.Regions." + region));
        List<Player> players = new ArrayList<>();
        for (Player p : Bukkit.getOnlinePlayers()){
            Location l = p.getLocation();
            // A player in another world with matching coordinates is left out. Block coordinates
            // are floored, so x 110.9 counts as 110.
            if (l.getWorld() == world && r.contains(l.getBlockX(), l.getBlockY(), l.getBlockZ())){
                players.add(p);
            }
        }
        return players;
    }
}
