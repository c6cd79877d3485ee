/*
 * Handles clicks in the rent window, where a player picks how many uses to rent an offered tool
 * for and then pays. The offer sits in slot 4 with its ID in its lore, the chosen count is in slot
 * 31's name and the price is in slot 10's name. The count buttons reopen the window through
 * RentItem.Open with a new count, so the window itself carries the state between clicks.
 * Confirming checks that the offer is still free and that the count fits the tool's wear. It then
 * withdraws from the renter, records the rent in the players file, pays the owner and hands over
 * the item.
 */
package net.SolviVel.RentingCraft.Listeners;

import java.util.List;

import net.SolviVel.RentingCraft.GUI.RentItem;
import net.SolviVel.RentingCraft.MainClass;
import net.SolviVel.RentingCraft.Procedures.UsesLeft;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class SetUsesAndConfirm implements Listener{
	
	public static Plugin plugin;
	
	    public SetUsesAndConfirm(MainClass instance) {
	        plugin = instance;
	    }
	    
	    @EventHandler
		public void OnInventoryClick(InventoryClickEvent event){
    		Player player = (Player)event.getWhoClicked();
    		ItemStack clicked = event.getCurrentItem() != null ? event.getCurrentItem() : new ItemStack(Material.AIR); // null outside the window: an empty slot
    		
    		if (event.getInventory().getName().equals(MainClass.Global.InvRentTool.getName())){
    	    	
    	    	ItemStack itemrent = player.getOpenInventory().getTopInventory().getItem(4);
    	  		List<String> lore = itemrent.getItemMeta().getLore();
    	  		String line = lore.get(1);
    	  		String[] args = line.split(" ");
    	  		int ID = Integer.parseInt(ChatColor.stripColor(args[args.length-1]));
    	  		
    	  		ItemStack item = player.getOpenInventory().getTopInventory().getItem(31);
    	  		String name = item.getItemMeta().getDisplayName();
	  			args = name.split(" ");
	  			// The count's last word is parsed without stripping colours, so it must be plain
	  			// digits.
	  			int uses = Integer.parseInt(args[args.length-1]);
    	  		
    	  		if (clicked.getType() == Material.COMPASS){
    	  			player.closeInventory();
    	  			event.setCancelled(true);
    	  		}else if (clicked.getType() == Material.REDSTONE){
    	  			event.setCancelled(true);
    	  			
    	  			// No bound is kept here, so the count may reach zero or below; the confirm
    	  			// step answers NegativeUses for anything under 1.
    	  			RentItem.Open(player, itemrent.getType().name(), ID, uses - 1);
    	  		}else if (clicked.getType() == Material.REDSTONE_BLOCK){
    	  			event.setCancelled(true);
    	  			
    	  			RentItem.Open(player, itemrent.getType().name(), ID, uses - 5);
    	  		}else if (clicked.getType() == Material.EMERALD){
    	  			event.setCancelled(true);
    	  			
    	  			RentItem.Open(player, itemrent.getType().name(), ID, uses + 1);
    	  		}else if (clicked.getType() == Material.EMERALD_BLOCK){
    	  			event.setCancelled(true);

    	  			RentItem.Open(player, itemrent.getType().name(), ID, uses + 5);
    	  		}else if (clicked.getType() == Material.EYE_OF_ENDER){
    	  			// Another player may have rented the offer, or its owner stopped it, since this
    	  			// window opened.
    	  			if (!"none".equals(MainClass.Global.GLPlayers.getPlayers().getString("Tools." + itemrent.getType().toString() + "." + ID + ".rentedBy"))){
    	  				MainClass.tell(player, "AlreadyRented");
    	  				player.closeInventory();
    	  			}else if (uses > 0){
    	  				int MaxUses = UsesLeft.getMax(itemrent.getType().toString());
        	  			int dur = MainClass.Global.GLPlayers.getPlayers().getInt("Tools." + itemrent.getType().toString() + "." + ID + ".durability");
        	  			// The rent must leave at least two uses below the tool's maximum after
        	  			// wear and rented uses: with a maximum of 60 and durability 10, 20 uses
        	  			// gives 29 and passes, while 49 gives 0 and is refused.
        	  			if (MaxUses - uses - dur - 1 > 0){
        	  				
	        	  				if (itemrent.getType() == Material.FISHING_ROD){
	    	  						// Only the stored and shown count is doubled; the price read
	    	  						// below is not changed by it.
	    	  						uses = uses * 2;
	    	  					}
	        	  				
	        	  				double money = MainClass.econ.getBalance(player.getName());
	        	  				
	        	  				ItemStack is = event.getInventory().getItem(10);
	        	  				String nameIS = is.getItemMeta().getDisplayName();
	        	  				String[] argsIS = nameIS.split(" ");
	        	  				// The price is the last word of slot 10's name with its first
	        	  				// character dropped, parsed as a whole number; any other form
	        	  				// throws.
	        	  				String sPrice = argsIS[argsIS.length-1].substring(1);
	        	  				double price = Integer.parseInt(sPrice);
	        	  				
	        	  			if (price <= money){
	        	  				
	        	  			// Nothing has been recorded yet when the withdrawal fails, so
	        	  			// returning here leaves the offer untouched.
	        	  			EconomyResponse r = MainClass.econ.withdrawPlayer(player, price);
	        	  			if(!r.transactionSuccess()) {
	        	  			    player.sendMessage(String.format("An error occured: %s", r.errorMessage));
	        	  			    player.closeInventory();
	        	  			    event.setCancelled(true);
	        	  			    return;
	        	  			}
	        	  				
	        	  			ItemMeta im = itemrent.getItemMeta();
	  				    	lore.set(5, ChatColor.DARK_BLUE + MainClass.getMessage("RentedBy") + ChatColor.DARK_GREEN + player.getName());
	  				        lore.set(6, ChatColor.DARK_BLUE + MainClass.getMessage("UsesLeft") + ChatColor.DARK_GREEN + uses);
	  				       
	  				        im.setLore(lore);
	  						itemrent.setItemMeta(im);
	  						
	  						MainClass.Global.GLPlayers.getPlayers().set("Tools." + itemrent.getType().toString() + "."+ ID + ".rentedBy", player.getName());
	  						MainClass.Global.GLPlayers.getPlayers().set("Tools." + itemrent.getType().toString() + "." + ID + ".usesLeft", uses);
	  						
	  						// Saving before reloading keeps the new fields, since the reload reads
	  						// the stored file again; the owner is then read from the reloaded
	  						// data.
	  						MainClass.Global.GLPlayers.savePlayers();
	  						MainClass.Global.GLPlayers.reloadPlayers();
	  								    								  						
	  						String owner = MainClass.Global.GLPlayers.getPlayers().getString("Tools."+ itemrent.getType().toString() +"." + ID + ".player");
	  				
		  						// The owner is paid only after the rent is recorded; a failed
		  						// deposit is reported to the renter, and the rent still goes
		  						// ahead.
		  						EconomyResponse r1 = MainClass.econ.depositPlayer(owner, price);
		  						if(!r1.transactionSuccess()) {
		  						    player.sendMessage(String.format("An error occured: %s", r1.errorMessage));
		  						}
	  						
	        	  				// What finds no room in the inventory falls at the renter's feet.
	        	  				MainClass.give(player, itemrent);
	        	  				player.closeInventory();
	        	  				
	        	  				MainClass.tell(player, "SuccesfullRent");
	        	  			}else{
	        	  				MainClass.tell(player, "NotEnoughMoney");
	        	  				player.closeInventory();
	        	  			}
        	  			}else{
        	  				MainClass.tell(player, "NotEnoughUsesLeft");
        	  				player.closeInventory();
        	  			}
    	  			}else{
    	  				MainClass.tell(player, "NegativeUses");
    	  				player.closeInventory();
    	  			}
    	  			// Every confirm outcome cancels the click, so the button cannot be taken.
    	  			event.setCancelled(true);
    	  		}else{
    	  			// Any other click is cancelled too, so nothing can be moved while this window
    	  			// is open.
    	  			event.setCancelled(true);
    	  		}
    			
    		}
			
	    }
	
}
