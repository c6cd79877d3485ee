package net.SolviVel.RentingCraft.Listeners;

import java.util.List;

import net.SolviVel.RentingCraft.MainClass;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * Handles the screen where an owner ends an offer, refunding the renter for uses not yet spent.
 */
public class StopOfferClick implements Listener{
	
	public static Plugin plugin;
	
	public StopOfferClick(MainClass instance) {
		plugin = instance;
	}
		
	@EventHandler
	public void OnInventoryClick(InventoryClickEvent event){
		Player player = (Player)event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem() != null ? event.getCurrentItem() : new ItemStack(Material.AIR); // null outside the window: an empty slot
		
		if (event.getInventory().getName().equals(MainClass.Global.InvStopOffer.getName())){
			
			// Slot 4 holds the offer; the ID is the last word of lore line 1 with colours
			// stripped.
			ItemStack itemrent = player.getOpenInventory().getTopInventory().getItem(4);
			List<String> lore = itemrent.getItemMeta().getLore();
	  		String line = lore.get(1);
	  		String[] args = line.split(" ");
	  		int ID = Integer.parseInt(ChatColor.stripColor(args[args.length-1]));
	  		int uses = MainClass.Global.GLPlayers.getPlayers().getInt("Tools." + itemrent.getType().toString() + "." + ID + ".usesLeft");
	  		String renter = MainClass.Global.GLPlayers.getPlayers().getString("Tools." + itemrent.getType().toString() + "." + ID + ".rentedBy");
	  		int cost = MainClass.Global.GLPlayers.getPlayers().getInt("Tools." + itemrent.getType().toString() + "." + ID + ".price");
			
			if (clicked.getType() == Material.COMPASS){
				player.closeInventory();
				event.setCancelled(true);
			}else if (clicked.getType() == Material.EYE_OF_ENDER){
				if (uses > 0){
					
					// The refund is remaining uses times the stored per-use price, e.g. 3 uses at
					// 10 each costs the owner 30.
					int price = uses * cost;
					
					// The withdrawal comes first; if it fails, the offer stays intact and nothing
					// is removed.
					EconomyResponse r = MainClass.econ.withdrawPlayer(player.getName(), price);
					if(!r.transactionSuccess()) {
					    player.sendMessage(String.format("An error occured: %s", r.errorMessage));
					    player.closeInventory();
					    event.setCancelled(true);
					    return;
					}
					// A failed deposit to the renter gives the owner the money back, and the offer
					// stays intact, as when the withdrawal fails.
					EconomyResponse r1 = MainClass.econ.depositPlayer(renter, price);
					if(!r1.transactionSuccess()) {
					    player.sendMessage(String.format("An error occured: %s", r1.errorMessage));
					    MainClass.econ.depositPlayer(player.getName(), price);
					    player.closeInventory();
					    event.setCancelled(true);
					    return;
					}
				
					boolean online = false;
					
					for (Player p : Bukkit.getOnlinePlayers()){
						
						if (p.getName().equals(renter)){
							
							online = true;
							// The renter's stack has worn since Players.yml was read, so it is found
							// by its type and lore, which hold the offer's ID and uses left.
							for (ItemStack item : p.getInventory().getContents()){
								if (isListed(item, itemrent)){
									p.getInventory().remove(item);
								}
							}
							
							p.getInventory().getArmorContents();
	    					int t = 0;
	    					// -1 means the rented item is not worn as armor
	    					int y = -1;
	    						// getArmorContents lists boots, leggings, chestplate, helmet in
	    						// that order, so the index picks the slot to clear.
	    						for (ItemStack item : p.getInventory().getArmorContents()){ 
	    							if (isListed(item, itemrent)){
	    								y = t;
	    							}
	    							t++;    	    						
	    						}
	    					
	    					if (y == 0){
	    						p.getInventory().setBoots(new ItemStack(Material.AIR, 1));
	    					}else if (y == 1){
	    						p.getInventory().setLeggings(new ItemStack(Material.AIR, 1));
	    					}else if (y == 2){
	    						p.getInventory().setChestplate(new ItemStack(Material.AIR, 1));
	    					}else if (y == 3){
	    						p.getInventory().setHelmet(new ItemStack(Material.AIR, 1));
	    					}
	    					
						}
					}
					// If the renter is not online, the same removal goes through the
					// offline-player lookup, which finds no player while they are offline; an
					// offline renter keeps the item.
					if (!online && Bukkit.getOfflinePlayer(renter).getPlayer() != null){
						
						Bukkit.getOfflinePlayer(renter).getPlayer().getInventory().remove(itemrent);
						
						Bukkit.getOfflinePlayer(renter).getPlayer().getInventory().getArmorContents();
    					int t = 0;
    					int y = -1;
    						for (ItemStack item : Bukkit.getOfflinePlayer(renter).getPlayer().getInventory().getArmorContents()){ 
    							if (item.equals(itemrent)){
    								y = t;
    							}
    							t++;    	    						
    						}
    					
    					if (y == 0){
    						Bukkit.getOfflinePlayer(renter).getPlayer().getInventory().setBoots(new ItemStack(Material.AIR, 1));
    					}else if (y == 1){
    						Bukkit.getOfflinePlayer(renter).getPlayer().getInventory().setLeggings(new ItemStack(Material.AIR, 1));
    					}else if (y == 2){
    						Bukkit.getOfflinePlayer(renter).getPlayer().getInventory().setChestplate(new ItemStack(Material.AIR, 1));
    					}else if (y == 3){
    						Bukkit.getOfflinePlayer(renter).getPlayer().getInventory().setHelmet(new ItemStack(Material.AIR, 1));
    					}
						
					}
					
					ItemMeta im = itemrent.getItemMeta();
		  			
			    	// The item goes back to the owner with its lore wiped, dropping the rental
			    	// details.
			    	lore.clear();
			       
			        im.setLore(lore);
					itemrent.setItemMeta(im);
					MainClass.give(player, itemrent); // what finds no room falls at the owner's feet
	  				player.closeInventory();
		  			
		  			MainClass.tell(player, "SuccesfullStop");
					
				}else{
					ItemMeta im = itemrent.getItemMeta();
		  			
			    	lore.clear();
			       
			        im.setLore(lore);
					itemrent.setItemMeta(im);
					MainClass.give(player, itemrent); // what finds no room falls at the owner's feet
	  				player.closeInventory();
		  			
		  			MainClass.tell(player, "SuccesfullStop");
				}
				
				// Setting the path to null removes the whole tool entry, and /price no longer
				// points at it.
				MainClass.Global.GLPlayers.getPlayers().set("Tools." + itemrent.getType().toString() + "."+ ID , null);
				MainClass.Global.PriceSetting.remove(player.getName(), itemrent.getType().toString() + "#" + ID);
				
				List<String> list = MainClass.Global.GLPlayers.getPlayers().getStringList("Players." + player.getName());
		  		// The owner's list stores entries as ID#MATERIAL.
		  		list.remove(ID + "#" + itemrent.getType().toString());
		  		MainClass.Global.GLPlayers.getPlayers().set("Players." + player.getName(), list);
				
				// Saved, then reloaded, so later reads no longer see the offer.
				MainClass.Global.GLPlayers.savePlayers();
  				MainClass.Global.GLPlayers.reloadPlayers();
		  		
				event.setCancelled(true);
			}else{
				event.setCancelled(true);
			}
		}
	}
	
	private static boolean isListed(ItemStack item, ItemStack listed){
		return item != null && item.getType() == listed.getType() && listed.getItemMeta().getLore().equals(item.getItemMeta().getLore());
	}
}
