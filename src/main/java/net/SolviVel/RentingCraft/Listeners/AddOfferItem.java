/*
 * Handles clicks in the add-offer window, which is recognised by its title matching
 * Global.InvAddTool. Clicking the eye of ender takes the item in slot 4 and checks that it is a
 * single item whose material name is in Global.ToolsList. A passing item is recorded as a rentable
 * offer in the players file under Tools.<material>.<id> and listed under Players.<name>, and
 * "material#id" is stored in Global.PriceSetting for that player. The shared counter Global.NextID
 * picks the id and is saved to Info.NextID. The compass closes the window, and the glass panes are
 * locked in place.
 */
package net.SolviVel.RentingCraft.Listeners;

import java.util.List;
import java.util.Map;

import net.SolviVel.RentingCraft.MainClass;
import net.SolviVel.RentingCraft.Procedures.CheckEnchantments;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class AddOfferItem implements Listener {
	
	/**
	 * Static, so every instance shares it, and each construction replaces the value.
	 */
	public static Plugin plugin;
	public AddOfferItem(MainClass instance){
		plugin = instance;
	}
	
@EventHandler
	
		public void onAddOfferItem (InventoryClickEvent event){
			Player player = (Player) event.getWhoClicked();
			ItemStack clicked = event.getCurrentItem() != null ? event.getCurrentItem() : new ItemStack(Material.AIR); // null outside the window: an empty slot
			// Only the title is compared, so any inventory carrying the same title is handled as
			// this window.
			if (event.getInventory().getName().equals(MainClass.Global.InvAddTool.getName())){
				if (clicked.getType() == Material.EYE_OF_ENDER){
					if (event.getInventory().getItem(4) != null){
						ItemStack item = event.getInventory().getItem(4);
						String name = item.getType().name();
						// name is the Material enum name, e.g. DIAMOND_PICKAXE, the same form
						// ToolsList holds.
						if (MainClass.Global.ToolsList.contains(name)){
							if (item.getAmount() == 1){
								Map<Enchantment, Integer> ench = item.getEnchantments();
								String playername = player.getName();
								int damage = item.getDurability();
								// New offers start at the configured default price rather than one
								// chosen by the player.
								int price = MainClass.Global.AutoPrice;
								Boolean bln = true;
								// Skip IDs that are already taken for this tool
								while (bln){
									// NextID is shared by all tools, but only this tool's path is
									// probed. For example, if Tools.<name>.7 exists and 8 is free,
									// NextID goes from 7 to 8.
									if (!(MainClass.Global.GLPlayers.getPlayers().get("Tools." + name + "." + MainClass.Global.NextID) == null)){
										MainClass.Global.NextID++;
									} else bln = false;
								}
								List<String> list = CheckEnchantments.check(ench);
								MainClass.Global.GLPlayers.getPlayers().set("Tools." + name + "." + MainClass.Global.NextID + ".player", playername);
								MainClass.Global.GLPlayers.getPlayers().set("Tools." + name + "." + MainClass.Global.NextID + ".enchantments", list);
								MainClass.Global.GLPlayers.getPlayers().set("Tools." + name + "." + MainClass.Global.NextID + ".durability", damage);
								MainClass.Global.GLPlayers.getPlayers().set("Tools." + name + "." + MainClass.Global.NextID + ".price", price);
								MainClass.Global.GLPlayers.getPlayers().set("Tools." + name + "." + MainClass.Global.NextID + ".rentedBy", "none");
								MainClass.Global.GLPlayers.getPlayers().set("Tools." + name + "." + MainClass.Global.NextID + ".usesLeft", 0);
								// The order here is material#id, while the Players list below
								// stores id#material.
								MainClass.Global.PriceSetting.put(playername, name + "#" + MainClass.Global.NextID);
								list = MainClass.Global.GLPlayers.getPlayers().getStringList("Players." + playername);
								list.add(MainClass.Global.NextID + "#" + name);
								MainClass.Global.GLPlayers.getPlayers().set("Players." + playername, list);
								// Advanced past the id just used, then written to Info.NextID so
								// the counter survives a restart.
								MainClass.Global.NextID++;
								MainClass.Global.GLPlayers.getPlayers().set("Info.NextID", MainClass.Global.NextID);
								// Saved to disk before reloading, so the reload reads back the
								// entries just written.
								MainClass.Global.GLPlayers.savePlayers();
								MainClass.Global.GLPlayers.reloadPlayers();
								// The offered item leaves the window, so InventoryClose has nothing
								// to hand back.
								event.getInventory().setItem(4, null);
								// Cancelling keeps the clicked eye of ender in its slot.
								event.setCancelled(true);
								player.closeInventory();
								MainClass.tell(player, "AddedOffer");
							} else {
								// On every rejection InventoryClose hands the slot-4 item back to
								// the player as the menu closes.
								event.setCancelled(true);
								player.closeInventory();
								MainClass.tell(player, "Max1Item");
							}
							} else {
								event.setCancelled(true);
								player.closeInventory();
								MainClass.tell(player, "ToolInactive");
							}
						} else {
							event.setCancelled(true);
							player.closeInventory();
							MainClass.tell(player, "OfferAir");
						}
					} else if (clicked.getType() == Material.COMPASS){
						event.setCancelled(true);
						player.closeInventory();
					} else if (clicked.getType() == Material.STAINED_GLASS_PANE){
						// Cancelled without closing, so the panes can't be taken and the window
						// stays open.
						event.setCancelled(true);
					}
				}
			}

}
