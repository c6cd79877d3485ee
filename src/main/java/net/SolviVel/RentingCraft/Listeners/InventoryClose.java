package net.SolviVel.RentingCraft.Listeners;

import net.SolviVel.RentingCraft.MainClass;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class InventoryClose implements Listener{
	public static Plugin plugin;
	
	public InventoryClose(MainClass instance){
		plugin = instance;  
	}  
	
	@EventHandler
	public void onClose(InventoryCloseEvent event){
		// Closing the add-tool menu in any way hands whatever is in slot 4 back to the player.
		if(event.getInventory().getName().equals(MainClass.Global.InvAddTool.getName())){ //If inv name is right
			if(event.getInventory().getItem(4) != null){ //If there is an item in the inv
				ItemStack item = event.getInventory().getItem(4); //Get item
				MainClass.give(event.getPlayer(), item); //Give item back; what finds no room falls at the player's feet
				event.getPlayer().sendMessage("Inv tool item added");
			}
		}
	}
}
