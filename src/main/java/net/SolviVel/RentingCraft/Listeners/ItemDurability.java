package net.SolviVel.RentingCraft.Listeners;

import java.util.List;

import net.SolviVel.RentingCraft.MainClass;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class ItemDurability implements Listener{
	
	/**
	 * Static, so each new instance overwrites the value for all of them.
	 */
	public static Plugin plugin;
    public ItemDurability(MainClass instance) {
        plugin = instance;
      }
    
	@EventHandler
	public void onBreak(BlockBreakEvent event) {
		if(event.getPlayer() != null) {
			// Only materials named in ToolsList are charged; cancelling on a false result means
			// the final use does not break the block.
			if(MainClass.Global.ToolsList.contains(event.getPlayer().getItemInHand().getType().toString())) {
				ItemStack item = event.getPlayer().getItemInHand();
				if(!UpdateItem(event.getPlayer(), item)) event.setCancelled(true);
			}			
		}		
	}
	
	@EventHandler
	public void onDamaged(EntityDamageEvent event) {
		if(event.getEntity() instanceof Player) {
			Player player = (Player) event.getEntity();
			// Carries over between pieces, so a listed piece whose name holds none of the four
			// words reuses the previous slot, or "" at first, which matches no slot in
			// UpdateArmor.
			String armorslot = "";
			for(ItemStack item : player.getInventory().getArmorContents()) {
				// Empty armor slots can be null, hence the check before reading the type.
				if(item != null && MainClass.Global.ToolsList.contains(item.getType().toString())) {
					String type = item.getType().toString();
					if(type.contains("HELMET")) {
						armorslot = "HELMET";
				    } else if(type.contains("CHESTPLATE")) {
				    	armorslot = "CHESTPLATE";
				    } else if(type.contains("LEGGINGS")) {
				    	armorslot = "LEGGINGS";
				    } else if(type.contains("BOOTS")) {
				    	armorslot = "BOOTS";
				    }
					// Called for each listed worn piece on every damage event, but UpdateArmor
					// only charges a use when that piece's durability went up.
					UpdateArmor(player, item, armorslot);
				}
			}
		}
	}
	
	@EventHandler
	public void onHit(EntityDamageByEntityEvent event) {
		if(event.getDamager() instanceof Player) {
			Player player = (Player) event.getDamager();
			// Only the attacker's held item is charged; damage from non-players is ignored here.
			if(MainClass.Global.ToolsList.contains(player.getItemInHand().getType().toString())) {
				ItemStack item = player.getItemInHand();
				if(!UpdateItem(player, item)) event.setCancelled(true);
			}			
		}
	}
	
	@EventHandler
	public void onLaunch(EntityShootBowEvent event) {
		if(event.getEntity() instanceof Player) {
			Player player = (Player) event.getEntity();
			// Unlike the other handlers there is no ToolsList check; items with fewer than seven
			// lore lines or no lore make UpdateItem return true, so the shot goes ahead.
			ItemStack item = player.getItemInHand();
			if(!UpdateItem(player, item)) event.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		// Only right-clicks on a block with flint and steel or a hoe, which such a click wears, charge
		// the tool, and they go through UpdateFlint.
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			String type = event.getPlayer().getItemInHand().getType().toString();
			if(MainClass.Global.ToolsList.contains(type) && (type.equals("FLINT_AND_STEEL") || type.endsWith("_HOE"))) {
				ItemStack item = event.getPlayer().getItemInHand();
				UpdateFlint(event.getPlayer(), item);
			}
		}		
	}
	
	@EventHandler
	public void onShear(PlayerShearEntityEvent event) {
		if(MainClass.Global.ToolsList.contains(event.getPlayer().getItemInHand().getType().toString())) {
			Player player = event.getPlayer();
			ItemStack item = event.getPlayer().getItemInHand();
			if(!UpdateItem(player, item)) event.setCancelled(true);			
		}
	}
	
	@EventHandler
	public void onFish(PlayerFishEvent event) {
		if(MainClass.Global.ToolsList.contains(event.getPlayer().getItemInHand().getType().toString())) {
			Player player = event.getPlayer();
			ItemStack item = event.getPlayer().getItemInHand();
			if(!UpdateItem(player, item)) event.setCancelled(true);			
		}
	}
	
	public boolean UpdateItem(Player player, ItemStack item)
	{
		// Missing meta or lore throws NullPointerException, which is caught and counts as "keep
		// going". A last word that is not a number throws NumberFormatException, which is not
		// caught.
		try {
		ItemMeta im = item.getItemMeta();
		List<String> lore = im.getLore();
		if(lore.size() < 7) return true;
		String line = lore.get(6);
		String[] args = line.split(" ");
		String uses = ChatColor.stripColor(args[args.length - 1]);
		int intUses = Integer.parseInt(uses);
		
		line = lore.get(1);
		args = line.split(" ");		
		int ID = Integer.parseInt(ChatColor.stripColor(args[args.length - 1]));
		
		String type = item.getType().toString();
		int slot = player.getInventory().getHeldItemSlot();
		int dur = item.getDurability();
		int OldDur = MainClass.Global.GLPlayers.getPlayers().getInt("Tools." + type + "." + ID +".durability");
		// A use is charged only once the durability passes the recorded mark, and the mark then
		// moves up to the new value.
		if(dur > OldDur) {
			intUses -= 1;
			if(intUses > 0) {	        
		        lore.set(6, ChatColor.DARK_BLUE + "Uses left: " + ChatColor.DARK_GREEN + intUses);
		        im.setLore(lore);
		        item.setItemMeta(im);
		        item.setDurability((short) dur);
		        MainClass.Global.GLPlayers.getPlayers().set("Tools." + type + "." + ID +".durability", dur);
		        MainClass.Global.GLPlayers.getPlayers().set("Tools." + type + "." + ID +".usesLeft", intUses);
		        MainClass.Global.GLPlayers.savePlayers();
		        MainClass.Global.GLPlayers.reloadPlayers();
		        // Writes the changed stack back to the held slot so the new lore shows.
		        player.getInventory().setItem(slot, item);
		        player.updateInventory();
		        
			}else {
				MainClass.Global.GLPlayers.getPlayers().set("Tools." + type + "." + ID +".durability", dur);
		        MainClass.Global.GLPlayers.getPlayers().set("Tools." + type + "." + ID +".usesLeft", intUses);	        
		        // The spent tool leaves the inventory, and rentedBy "none" frees the tool's
		        // record.
		        player.getInventory().remove(item);
		        player.updateInventory();	        
		        MainClass.Global.GLPlayers.getPlayers().set("Tools." + type + "." + ID +".rentedBy", "none");
				MainClass.Global.GLPlayers.savePlayers();
		        MainClass.Global.GLPlayers.reloadPlayers();
		        return false;
			}
		}
		} catch(NullPointerException e) {
			return true;
		}
		return true;
	}
	
	/**
	 * Same steps as UpdateItem, but the durability is raised by 1 before the comparison and stored
	 * as such. Example: item 10, stored 10, so 11 is greater than 10 and a use is charged. It
	 * returns nothing, so the click is never cancelled, even on the last use.
	 */
	public void UpdateFlint(Player player, ItemStack item) {
		try {
		ItemMeta im = item.getItemMeta();
		List<String> lore = im.getLore();
		if(lore.size() < 7) return;
		String line = lore.get(6);
		String[] args = line.split(" ");
		String uses = ChatColor.stripColor(args[args.length - 1]);
		int intUses = Integer.parseInt(uses);
		
		line = lore.get(1);
		args = line.split(" ");		
		int ID = Integer.parseInt(ChatColor.stripColor(args[args.length - 1]));
		
		String type = item.getType().toString();
		int slot = player.getInventory().getHeldItemSlot();
		int dur = item.getDurability();
		// The click is charged as if it had already worn the tool by one point, and that value is
		// also set on the item.
		dur += 1;
		int OldDur = MainClass.Global.GLPlayers.getPlayers().getInt("Tools." + type + "." + ID +".durability");
		if(dur > OldDur) {
			intUses -= 1;
			if(intUses > 0) {	        
		        lore.set(6, ChatColor.DARK_BLUE + "Uses left: " + ChatColor.DARK_GREEN + intUses);
		        im.setLore(lore);
		        item.setItemMeta(im);
		        item.setDurability((short) dur);
		        MainClass.Global.GLPlayers.getPlayers().set("Tools." + type + "." + ID +".durability", dur);
		        MainClass.Global.GLPlayers.getPlayers().set("Tools." + type + "." + ID +".usesLeft", intUses);
		        MainClass.Global.GLPlayers.savePlayers();
		        MainClass.Global.GLPlayers.reloadPlayers();
		        player.getInventory().setItem(slot, item);
		        player.updateInventory();
		        
			}else {
				MainClass.Global.GLPlayers.getPlayers().set("Tools." + type + "." + ID +".durability", dur);
		        MainClass.Global.GLPlayers.getPlayers().set("Tools." + type + "." + ID +".usesLeft", intUses);	        
		        player.getInventory().remove(item);
		        player.updateInventory();	        
		        MainClass.Global.GLPlayers.getPlayers().set("Tools." + type + "." + ID +".rentedBy","none");
				MainClass.Global.GLPlayers.savePlayers();
		        MainClass.Global.GLPlayers.reloadPlayers();		        
			}
		}		} catch(NullPointerException e) {
			return;
		}
	}
	
	/**
	 * Checks for null lore explicitly instead of catching the exception, and puts the piece back
	 * into its armor slot by name rather than into the held slot.
	 */
	public void UpdateArmor(Player player, ItemStack item, String armorSlot ) {
		ItemMeta im = item.getItemMeta();
		List<String> lore = im.getLore();
		if(lore == null || lore.size() < 7) return;
		String line = lore.get(6);
		String[] args = line.split(" ");
		String uses = ChatColor.stripColor(args[args.length - 1]);
		int intUses = Integer.parseInt(uses);
		
		line = lore.get(1);
		args = line.split(" ");		
		int ID = Integer.parseInt(ChatColor.stripColor(args[args.length - 1]));
		
		String type = item.getType().toString();
		
		int dur = item.getDurability();
		int OldDur = MainClass.Global.GLPlayers.getPlayers().getInt("Tools." + type + "." + ID +".durability");
		if(dur > OldDur) {
			intUses -= 1;
			if(intUses > 0) {	        
		        lore.set(6, ChatColor.DARK_BLUE + "Uses left: " + ChatColor.DARK_GREEN + intUses);
		        im.setLore(lore);
		        item.setItemMeta(im); 
		        MainClass.Global.GLPlayers.getPlayers().set("Tools." + type + "." + ID +".durability", dur);
		        MainClass.Global.GLPlayers.getPlayers().set("Tools." + type + "." + ID +".usesLeft", intUses);
		        MainClass.Global.GLPlayers.savePlayers();
		        MainClass.Global.GLPlayers.reloadPlayers();
		        // If armorSlot matches none of the four names, the updated piece is not written
		        // back to the player.
		        if(armorSlot.equals("HELMET")) {
		        	player.getInventory().setHelmet(item);
		        } else if(armorSlot.equals("CHESTPLATE")) {
		        	player.getInventory().setChestplate(item);
		        } else if(armorSlot.equals("LEGGINGS")) {
		        	player.getInventory().setLeggings(item);
		        } else if(armorSlot.equals("BOOTS")) {
		        	player.getInventory().setBoots(item);
		        }
		        
			}else {
				MainClass.Global.GLPlayers.getPlayers().set("Tools." + type + "." + ID +".durability", dur);
		        MainClass.Global.GLPlayers.getPlayers().set("Tools." + type + "." + ID +".usesLeft", intUses);	      
		        if(armorSlot.equals("HELMET")) {
		        	// An AIR stack empties the slot, which takes off the spent armor piece.
		        	player.getInventory().setHelmet(new ItemStack(Material.AIR, 1));
		        } else if(armorSlot.equals("CHESTPLATE")) {
		        	player.getInventory().setChestplate(new ItemStack(Material.AIR, 1));
		        } else if(armorSlot.equals("LEGGINGS")) {
		        	player.getInventory().setLeggings(new ItemStack(Material.AIR, 1));
		        } else if(armorSlot.equals("BOOTS")) {
		        	player.getInventory().setBoots(new ItemStack(Material.AIR, 1));
		        }	        
		        MainClass.Global.GLPlayers.getPlayers().set("Tools." + type + "." + ID +".rentedBy", "none");
				MainClass.Global.GLPlayers.savePlayers();
		        MainClass.Global.GLPlayers.reloadPlayers();		        
			}
		}		
	}

}
