package dev.studio.ox.utils;

import dev.studio.ox.Main;
import dev.studio.ox.listeners.CheckAlivePlayersEvent;

import java.util.Random;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Lottery {
    private static Set<String> keys;
    private static int rounds;


    /**
     * Counts rounds; the OX.Limit-th round resets the pool, so the game ends after it.
     */
    public static Question shuffle(){
        YamlConfiguration qst= File.getQst();
        // A null pool means a new game; the key set is refilled from the top-level keys of the
        // questions file and the rounds are counted from 0.
        if(keys==null){
            keys=qst.getKeys(false);
            rounds=0;
        }
        rounds++;
        // Throws if the questions file has no top-level keys, since nextInt needs a positive
        // bound.
        int i = new Random().nextInt(keys.size());
        File.sendConsole("&6Shuffle: "+i);
        String[]keyArray=keys.toArray(new String[0]);
        String key=keyArray[i];
        File.sendConsole("&6: "+key);
        // Drawn keys are removed so no question repeats in one pool; an emptied pool or the last
        // round resets, which also makes isStarted false.
        keys.remove(key);
        if(keys.isEmpty() || rounds >= Main.getInst().getConfig().getInt("OX.Limit")){
            reset();
        }
        return new Question(qst.getString(key+".description"),qst.getBoolean(key+".answer"));
   }

   public static void reset(){
        keys=null;
   }

   public static void end(){
        reset();
       for (Player p : CheckAlivePlayersEvent.CheckAlivePlayers()){
           Prize.giveRandom(p);
       }
       // The 30-tick delay, about 1.5 seconds, lets prizes be handed out before players are sent
       // to spawn.
       Bukkit.getScheduler().runTaskLater(Main.getInst(), new Runnable() {
           @Override
           public void run(){
               for (Player p : CheckAlivePlayersEvent.CheckOxPlayers()){
                   p.performCommand("spawn");
                   p.sendMessage(ChatColor.translateAlternateColorCodes('&',File.getMsg().getString("end")));
               }

           }
       }, 30L);

   }
   public static boolean isStarted(){
        return keys!=null;
   }

}
