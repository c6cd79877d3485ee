/*
 * Handles clicks in the available-tools window: compass closes it, paper opens another page of the
 * same material, and a gold ingot does nothing. Any other item opens RentItem if its lore shows it
 * is free, otherwise the player is told "AlreadyRented". Clicks on empty slots are not cancelled.
 */
package net.SolviVel.RentingCraft.Listeners;

import java.util.List;

import net.SolviVel.RentingCraft.GUI.AvailableTools;
import net.SolviVel.RentingCraft.GUI.RentItem;
import net.SolviVel.RentingCraft.MainClass;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class RentTool implements Listener{
	
	public static Plugin plugin;
	public RentTool(MainClass instance) {
	    plugin = instance;
	  }
	@EventHandler
	public void OnInventoryClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem() != null ? event.getCurrentItem() : new ItemStack(Material.AIR); // null outside the window: an empty slot
		if(event.getInventory().getName().equals(MainClass.Global.InvAvailableTools.getName())) {
			if(clicked.getType() == Material.COMPASS) {
				player.closeInventory();
				event.setCancelled(true);
			} else if(clicked.getType() == Material.PAPER) {
				String name = clicked.getItemMeta().getDisplayName();
				name = ChatColor.stripColor(name);
				// The last word is the page number, so a name ending in " 12" opens page 12.
				name = name.substring(name.lastIndexOf(" ") + 1);
				int page = Integer.parseInt(name);
				event.setCancelled(true);
				// Every page holds offers of one material from slot 0 on.
				AvailableTools.Open(player, event.getInventory().getItem(0).getType().name(), page);
			} else if(clicked.getType() == Material.GOLD_INGOT) {
				event.setCancelled(true);
			} else if(clicked.getType() != Material.AIR) {
				player.closeInventory();
				event.setCancelled(true);
				String item = clicked.getType().toString();
				List<String> lore = clicked.getItemMeta().getLore();
				String line = lore.get(1);
				String args[] = line.split(" ");			
				int ID = Integer.parseInt(ChatColor.stripColor(args[args.length - 1]));
				
				line = lore.get(5);
				args = line.split(" ");
				String rentedby = ChatColor.stripColor(args[args.length - 1]);				
				// "none" marks an offer that nobody is renting, so only then does RentItem open,
				// starting at 1.
				if(rentedby.equals("none")) {					
					RentItem.Open(player, item, ID, 1);
				} else {
					MainClass.tell(player, "AlreadyRented");
				}
			}
		}
		
	}

}
