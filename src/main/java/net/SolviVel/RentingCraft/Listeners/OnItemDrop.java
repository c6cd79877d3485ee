package net.SolviVel.RentingCraft.Listeners;

import java.util.List;

import net.SolviVel.RentingCraft.MainClass;

import org.bukkit.ChatColor;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class OnItemDrop implements Listener{
	
	public static Plugin plugin;
    public OnItemDrop(MainClass instance) {
        plugin = instance;
      }
    
    /**
     * Rented items are recognised by "ID:" in lore line 2 and cannot be dropped. Items without
     * meta or lore throw inside the try, which is swallowed, so they drop as usual.
     */
    @EventHandler
    public void OnItemDropEvent(PlayerDropItemEvent event) {
    	try {
    	Item item = event.getItemDrop();
    	ItemMeta im = item.getItemStack().getItemMeta();
    	List<String> lore = im.getLore();
    	if(lore.size() >= 2) {    	
    		if(ChatColor.stripColor(lore.get(1)).contains("ID:")) {
    			event.setCancelled(true);
    			MainClass.tell(event.getPlayer(), "NoItemDrop");
    		}
    	}
    	} catch(NullPointerException e) {}    	 	
    }
}
