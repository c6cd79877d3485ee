package net.SolviVel.RentingCraft.Listeners;

import java.util.ArrayList;
import java.util.List;

import net.SolviVel.RentingCraft.MainClass;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class OnPlayerDeath implements Listener{
	
	public static Plugin plugin;
    public OnPlayerDeath(MainClass instance) {
        plugin = instance;
      }
    
    @EventHandler
    public void DeathEvent(PlayerDeathEvent event) {
    	Player player = event.getEntity();
    	List<ItemStack> list = new ArrayList<ItemStack>();
    	// Empty slots are null, and the NullPointerException from them is caught, so they are
    	// skipped.
    	for(ItemStack is : player.getInventory().getContents()) {
    		try {
    		ItemMeta im = is.getItemMeta();
    		List<String> lore = im.getLore();
    		if(lore.size() >= 2) {    	
    			if(ChatColor.stripColor(lore.get(1)).contains("ID:")) {
    				event.getDrops().remove(is);
    				list.add(is);
    			}
    		}
    		} catch(NullPointerException e) {}
    	}
    	for(ItemStack isarr : player.getInventory().getArmorContents()) {
    		try {
    		ItemMeta im = isarr.getItemMeta();
    		List<String> lore = im.getLore();
    		if(lore.size() >= 2) {    	
    			if(ChatColor.stripColor(lore.get(1)).contains("ID:")) {
    				event.getDrops().remove(isarr);
    				list.add(isarr);
    			}
    		}
    		} catch(NullPointerException e) {}
    	}
    	if(!list.isEmpty()) {
    		// Replaces any list still stored for this name that was not handed back.
    		MainClass.Global.DeathRentTools.put(player.getName(), list);
    		// The inventory is cleared only when something was kept; the other items still fall as
    		// drops.
    		player.getInventory().clear();
    	}
    }
    
    /**
     * The kept items are added back with addItem, which fills free slots, so armor returns to the
     * main inventory rather than being worn. They are handed back once, then forgotten.
     */
    @EventHandler
    public void RespawnEvent(PlayerRespawnEvent event) {
    	Player player = event.getPlayer();
    	if(MainClass.Global.DeathRentTools.get(player.getName()) != null) {
    		List<ItemStack> list = MainClass.Global.DeathRentTools.get(player.getName());
    		for(int t = 0; t < list.size(); t++) {
    			player.getInventory().addItem(list.get(t));
    		}
    		MainClass.Global.DeathRentTools.remove(player.getName());
    	}
    }
}
