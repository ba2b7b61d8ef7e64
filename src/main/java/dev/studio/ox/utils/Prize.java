/*
 * Gives a player one random prize pack from prize.yml. The pack number comes from the count of
 * top-level keys, then Item_1, Item_2 and so on are read until an entry has no type. Each entry
 * with a valid material becomes a stack added to the inventory, while bad types are logged and
 * skipped. The player also receives debug lines and a final prefix+givetoplayer message.
 */
package dev.studio.ox.utils;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Prize {

    public static void giveRandom(Player who){
        YamlConfiguration prize = File.getPrz();
        // packs are numbered from Pack_1 up to the number of top-level keys
        int rnd = new Random().nextInt(prize.getKeys(false).size()) + 1;
        int counter =1;
        who.sendMessage("rnd: "+rnd+", counter: "+counter);

        // A gap in numbering ends the pack, so Item_3 is never read if Item_2 is missing.
        while(prize.getString("Pack_"+rnd+".Items.Item_"+counter+".type")!=null){
            if(Material.getMaterial(prize.getString("Pack_"+rnd+".Items.Item_"+counter+".type"))==null){
                File.sendConsole("&cBAD TYPE IN PRIZE.YML");
            }else {
            who.sendMessage("prize!");
            Material type = Material.getMaterial(prize.getString("Pack_"+rnd+".Items.Item_"+counter+".type"));
            int amount= prize.getInt("Pack_"+rnd+".Items.Item_"+counter+".amount");
            String name= prize.getString("Pack_"+rnd+".Items.Item_"+counter+".name");
            // Lore is split on semicolons, with a space on either side dropped first: "a ; b"
            // becomes "a;b", giving ["a","b"].
            String []lore = prize.getString("Pack_"+rnd+".Items.Item_"+counter+".lore", "").replaceAll(" ;", ";").replaceAll("; ", ";").split(";");
            ItemStack stack = Item.create(type,name,lore);
            stack.setAmount(amount);
            who.getInventory().addItem(stack);
            who.sendMessage("prize_added!");
            }
            counter++;
        }

        who.sendMessage("end!");
        who.sendMessage(ChatColor.translateAlternateColorCodes('&',File.getMsg().getString("prefix")+File.getMsg().getString("givetoplayer")));
    }



}
