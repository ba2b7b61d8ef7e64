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
    private static int limit;


    /**
     * Counts rounds; once the count passes OX.Limit the game ends and the pool is reset before
     * picking again, so the question is drawn from a fresh pool.
     */
    public static Question shuffle(){
        int i=0;
        limit++;
        if (limit > Main.getInst().getConfig().getInt("OX.Limit")){
            limit=0;
            end();
            reset();
        }
        YamlConfiguration qst= File.getQst();
        // A null pool means a new game; the key set is refilled from the top-level keys of the
        // questions file.
        if(keys==null){
            keys=qst.getKeys(false);
        }
        // Throws if the questions file has no top-level keys, since nextInt needs a positive
        // bound.
        i = new Random().nextInt(keys.size());
        File.sendConsole("&6Shuffle: "+i);
        String[]keyArray=keys.toArray(new String[0]);
        String key=keyArray[i];
        File.sendConsole("&6: "+key);
        // Drawn keys are removed so no question repeats in one pool; an emptied pool resets, which
        // also makes isStarted false.
        keys.remove(key);
        if(keys.isEmpty()){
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
