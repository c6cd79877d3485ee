/*
 * Handles clicks in the tool selection window: the compass closes it, paper turns the page, and
 * any other item opens AvailableTools for that item's material. Page numbers come from the paper's
 * display name, so the page buttons must end their names with the number.
 */
package net.SolviVel.RentingCraft.Listeners;

import net.SolviVel.RentingCraft.GUI.AvailableTools;
import net.SolviVel.RentingCraft.GUI.ToolSelect;
import net.SolviVel.RentingCraft.MainClass;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class ToolSelectClick implements Listener{
	
	public static Plugin plugin;
	
    public ToolSelectClick(MainClass instance) {
        plugin = instance;
    }
    
    
    @EventHandler
	public void OnInventoryClick(InventoryClickEvent event){
    	
		Player player = (Player)event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem() != null ? event.getCurrentItem() : new ItemStack(Material.AIR); // null outside the window: an empty slot
    	
    	if (event.getInventory().getName().equals(MainClass.Global.InvSelectTool.getName())){
    		if(clicked.getType() == Material.COMPASS){  
    			player.closeInventory();
                event.setCancelled(true);
            }else if(clicked.getType() == Material.PAPER){  
            	
            	String name = clicked.getItemMeta().getDisplayName();
    			name = ChatColor.stripColor(name);
    			String[] args = name.split(" ");
    			// Colours are stripped first, so a name ending in a coloured 3 opens page 3.
    			int pageID = Integer.parseInt(args[args.length-1]);
    	    	
            	event.setCancelled(true);
                ToolSelect.Open(player, pageID);
            }else if(clicked.getType() != Material.AIR){
                player.closeInventory();
                event.setCancelled(true);
                
                String item = clicked.getType().name();
                
                // The material's enum name is passed, and the list starts at page 1.
                AvailableTools.Open(player, item, 1);
            }
    	}
	}
}
