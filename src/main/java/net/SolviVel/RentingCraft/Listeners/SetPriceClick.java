/*
 * Adjusts the price of the tool a player is pricing in the SetPrice window. PriceSetting maps the
 * player's name to "<type>#<id>", so "DIAMOND_PICKAXE#3" reads and writes
 * Tools.DIAMOND_PICKAXE.3.price. Each price button writes the new value, saves and reloads the
 * config, then reopens SetPrice so the window shows it. Every click in the window is cancelled.
 */
package net.SolviVel.RentingCraft.Listeners;

import net.SolviVel.RentingCraft.GUI.SetPrice;
import net.SolviVel.RentingCraft.MainClass;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class SetPriceClick implements Listener{
	
	public static Plugin plugin;
	public SetPriceClick(MainClass instance) {
	    plugin = instance;
	  }
	
	@EventHandler
	public void onSetPriceClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem() != null ? event.getCurrentItem() : new ItemStack(Material.AIR); // null outside the window: an empty slot
		if(event.getInventory().getName().equals(MainClass.Global.InvSetPrice.getName())) {
			// There must be an entry for this player; without one ItemId is null and the split
			// throws.
			String ItemId = MainClass.Global.PriceSetting.get(player.getName());
			String args[] = ItemId.split("#");
			String item = args[0]; int id = Integer.parseInt(args[1]);
			int price = MainClass.Global.GLPlayers.getPlayers().getInt("Tools." + item + "." + id + ".price");
			// Redstone lowers the price by 1 and a redstone block by 5, to no less than 1. Emerald
			// raises it by 1 and an emerald block by 5.
			if(clicked.getType() == Material.COMPASS) {
				player.closeInventory();
				event.setCancelled(true);
			} else if(clicked.getType() == Material.REDSTONE) {
				price = Math.max(price - 1, 1);
				MainClass.Global.GLPlayers.getPlayers().set("Tools." + item + "." + id + ".price", price);
				MainClass.Global.GLPlayers.savePlayers();
				MainClass.Global.GLPlayers.reloadPlayers();
				SetPrice.Open(player);
				event.setCancelled(true);
			} else if(clicked.getType() == Material.REDSTONE_BLOCK) {
				// Example: price 3 gives max(3 - 5, 1) = 1, so the floor holds even for the block.
				price = Math.max(price - 5, 1);
				MainClass.Global.GLPlayers.getPlayers().set("Tools." + item + "." + id + ".price", price);
				MainClass.Global.GLPlayers.savePlayers();
				MainClass.Global.GLPlayers.reloadPlayers();
				SetPrice.Open(player);
				event.setCancelled(true);
			} else if(clicked.getType() == Material.EMERALD) {
				price += 1;
				MainClass.Global.GLPlayers.getPlayers().set("Tools." + item + "." + id + ".price", price);
				MainClass.Global.GLPlayers.savePlayers();
				MainClass.Global.GLPlayers.reloadPlayers();
				SetPrice.Open(player);
				event.setCancelled(true);
			} else if(clicked.getType() == Material.EMERALD_BLOCK) {
				// There is no upper limit on the price.
				price += 5;
				MainClass.Global.GLPlayers.getPlayers().set("Tools." + item + "." + id + ".price", price);
				MainClass.Global.GLPlayers.savePlayers();
				MainClass.Global.GLPlayers.reloadPlayers();
				SetPrice.Open(player);
				event.setCancelled(true);
			} else {
				event.setCancelled(true);
			}
		}
	}

}
