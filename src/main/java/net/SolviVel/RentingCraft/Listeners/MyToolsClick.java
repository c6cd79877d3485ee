package net.SolviVel.RentingCraft.Listeners;

import net.SolviVel.RentingCraft.GUI.MyTools;
import net.SolviVel.RentingCraft.GUI.StopOffer;
import net.SolviVel.RentingCraft.MainClass;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class MyToolsClick implements Listener{
	
	public static Plugin plugin;
	public MyToolsClick(MainClass instance) {
	    plugin = instance;
	  }
	/**
	 * Every click in the My Tools window except on AIR is cancelled. The compass closes the
	 * window, paper turns the page, and any other item in the window opens StopOffer for it; an
	 * item in the player's own inventory below is no offer of theirs.
	 */
	@EventHandler
	public void OnInventoryClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem() != null ? event.getCurrentItem() : new ItemStack(Material.AIR); // null outside the window: an empty slot
		if(event.getInventory().getName().equals(MainClass.Global.InvMyTools.getName())) {
			if(clicked.getType() == Material.COMPASS) {
				player.closeInventory();
				event.setCancelled(true);
			} else if(clicked.getType() == Material.PAPER) {
				event.setCancelled(true);
				String name = ChatColor.stripColor(clicked.getItemMeta().getDisplayName());
				String args[] = name.split(" ");
				// The page is the last word of the paper's name, so a name ending in " 3" opens
				// page 3.
				int pageID = Integer.parseInt(args[args.length - 1]);
				MyTools.Open(player, pageID);	
			} else if(clicked.getType() != Material.AIR) {
				if(event.getRawSlot() < event.getInventory().getSize()) StopOffer.open(player, clicked);
				event.setCancelled(true);
			}
		}
		
	}

}
