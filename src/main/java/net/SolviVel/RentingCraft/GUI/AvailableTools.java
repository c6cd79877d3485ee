/*
 * Builds the 54-slot menu that lists every stored rental offer for one material. Each offer is
 * read from the "Tools.<item>" section of the players configuration and turned into an item
 * carrying its enchantments, durability and a lore with ID, owner, price per use, renter and uses
 * left. Offers fill slots 0-44, 45 per page. Slot 49 holds a close compass, slot 47 a gold ingot
 * with the viewer's balance, and slots 45 and 53 the previous- and next-page papers when they
 * apply. The menu is kept in the shared MainClass.Global.InvAvailableTools field, which must
 * already hold an inventory before the first call because its name becomes the new title.
 */
package net.SolviVel.RentingCraft.GUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.SolviVel.RentingCraft.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Extends MainClass so the inherited econ and tell can be used unqualified.
 */
public class AvailableTools extends MainClass{
	
	@SuppressWarnings("deprecation")
	public static void Open(Player player, String item, int PageID) {
		List<String> IDs = new ArrayList<String>();
		// A new inventory for each opening, so players browsing at once keep their own item, page
		// and balance, and nothing from a previous page or item type stays visible.
		MainClass.Global.InvAvailableTools = Bukkit.createInventory(null, 54, MainClass.Global.InvAvailableTools.getName());
		try {

			
			// getKeys(false) yields only the offer IDs directly under Tools.<item>, not their
			// fields. If that section is absent, getConfigurationSection returns null and this
			// call throws the NullPointerException caught at the end.
			for(String t : MainClass.Global.GLPlayers.getPlayers().getConfigurationSection("Tools." + item).getKeys(false)) {
				IDs.add(t);
			}
			
			// This runs only after the IDs were read, so when the section is missing the player's
			// current menu stays open while the message is sent.
			player.closeInventory();
			if(PageID == 1) {
				// Up to 45 offers fit on one page, so no next-page button is added. With more,
				// the first 45 are shown and a button to page 2 is added.
				if(IDs.size() <= 45) {
					for(int t = 0; t <IDs.size(); t++) {
						// Each offer gets its own stack of one item of the named material.
						ItemStack itemstack = new ItemStack(Material.getMaterial(item), 1);
						String owner = MainClass.Global.GLPlayers.getPlayers().getString("Tools." + item + "." + IDs.get(t) + ".player");
						List<String> ench = MainClass.Global.GLPlayers.getPlayers().getStringList("Tools." + item + "." + IDs.get(t) + ".enchantments");
						int price = MainClass.Global.GLPlayers.getPlayers().getInt("Tools." + item + "." + IDs.get(t) + ".price");
						String renter = MainClass.Global.GLPlayers.getPlayers().getString("Tools." + item + "." + IDs.get(t) + ".rentedBy");
						int usesLeft = MainClass.Global.GLPlayers.getPlayers().getInt("Tools." + item + "." + IDs.get(t) + ".usesLeft");
						for(int e =0; e < ench.size(); e++) {
							String enchs = ench.get(e);
							// Each enchantment entry is stored as "NAME:level"; for example
							// "NAME:3" splits into the name and level 3.
							String enchArgs[] = enchs.split(":");
							itemstack.addEnchantment(Enchantment.getByName(enchArgs[0]), Integer.parseInt(enchArgs[1]));							
							}
						// The stored durability is an int and is narrowed to short for
						// setDurability.
						itemstack.setDurability((short) MainClass.Global.GLPlayers.getPlayers().getInt("Tools." + item + "." + IDs.get(t) + ".durability"));
						
						ItemMeta im = itemstack.getItemMeta();
						// The lore is seven lines in order: blank, ID, blank, owner, price as
						// currency plus amount per use, renter, uses left.
						List<String> lore = Arrays.asList(" ", ChatColor.DARK_BLUE + "ID: " + ChatColor.DARK_GREEN + IDs.get(t), " ", ChatColor.DARK_BLUE + MainClass.getMessage("Owner") + ChatColor.DARK_GREEN + owner, ChatColor.DARK_BLUE + MainClass.getMessage("Price") + ChatColor.DARK_GREEN + MainClass.Global.Currency + " " + price + " /" + MainClass.getMessage("Use"), ChatColor.DARK_BLUE + MainClass.getMessage("RentedBy") + ChatColor.DARK_GREEN + renter, ChatColor.DARK_BLUE + MainClass.getMessage("UsesLeft") + ChatColor.DARK_GREEN + usesLeft);
						im.setLore(lore);
						itemstack.setItemMeta(im);
						MainClass.Global.InvAvailableTools.setItem(t, itemstack);
						}
					ItemStack stack = new ItemStack(Material.COMPASS, 1);
					ItemMeta im = stack.getItemMeta();
					im.setDisplayName(ChatColor.RED + MainClass.getMessage("CloseMenu"));
					List<String> lore = Arrays.asList(MainClass.getMessage("CloseMenuMessage"));
					im.setLore(lore);
					stack.setItemMeta(im);
					MainClass.Global.InvAvailableTools.setItem(49, stack);
					
					// The balance is read while the page is built, so the ingot shows the amount
					// at opening time.
					double money = econ.getBalance(player.getName());
					stack = new ItemStack(Material.GOLD_INGOT, 1);
					im.setDisplayName(ChatColor.GOLD + MainClass.getMessage("YourMoney") + MainClass.Global.Currency + money);
					lore= Arrays.asList(" ");
					im.setLore(lore);
					stack.setItemMeta(im);
					MainClass.Global.InvAvailableTools.setItem(47, stack);
					
				}else {
					// With more than 45 offers, only indexes 0-44 are shown here; the rest are
					// reached through the page-2 paper.
					for(int t = 0; t <45; t++) {
						ItemStack itemstack = new ItemStack(Material.getMaterial(item), 1);
						String owner = MainClass.Global.GLPlayers.getPlayers().getString("Tools." + item + "." + IDs.get(t) + ".player");
						List<String> ench = MainClass.Global.GLPlayers.getPlayers().getStringList("Tools." + item + "." + IDs.get(t) + ".enchantments");
						int price = MainClass.Global.GLPlayers.getPlayers().getInt("Tools." + item + "." + IDs.get(t) + ".price");
						String renter = MainClass.Global.GLPlayers.getPlayers().getString("Tools." + item + "." + IDs.get(t) + ".rentedBy");
						int usesLeft = MainClass.Global.GLPlayers.getPlayers().getInt("Tools." + item + "." + IDs.get(t) + ".usesLeft");
						for(int e =0; e < ench.size(); e++) {
							String enchs = ench.get(e);
							String enchArgs[] = enchs.split(":");
							itemstack.addEnchantment(Enchantment.getByName(enchArgs[0]), Integer.parseInt(enchArgs[1]));							
							}
						itemstack.setDurability((short) MainClass.Global.GLPlayers.getPlayers().getInt("Tools." + item + "." + IDs.get(t) + ".durability"));
						ItemMeta im = itemstack.getItemMeta();
						List<String> lore = Arrays.asList(" ", ChatColor.DARK_BLUE + "ID: " + ChatColor.DARK_GREEN + IDs.get(t), " ", ChatColor.DARK_BLUE + MainClass.getMessage("Owner") + ChatColor.DARK_GREEN + owner, ChatColor.DARK_BLUE + MainClass.getMessage("Price") + ChatColor.DARK_GREEN + MainClass.Global.Currency + " " + price + " /" + MainClass.getMessage("Use"), ChatColor.DARK_BLUE + MainClass.getMessage("RentedBy") + ChatColor.DARK_GREEN + renter, ChatColor.DARK_BLUE + MainClass.getMessage("UsesLeft") + ChatColor.DARK_GREEN + usesLeft);
						im.setLore(lore);
						itemstack.setItemMeta(im);
						MainClass.Global.InvAvailableTools.setItem(t, itemstack);
						}
					ItemStack stack = new ItemStack(Material.COMPASS, 1);
					ItemMeta im = stack.getItemMeta();
					im.setDisplayName(ChatColor.RED + MainClass.getMessage("CloseMenu"));
					List<String> lore = Arrays.asList(MainClass.getMessage("CloseMenuMessage"));
					im.setLore(lore);
					stack.setItemMeta(im);
					MainClass.Global.InvAvailableTools.setItem(49, stack);
					
					// The label names page 2 directly, since this branch runs only on page 1 with
					// more than 45 offers.
					stack = new ItemStack(Material.PAPER, 1);
					im = stack.getItemMeta();
					im.setDisplayName(ChatColor.GREEN + MainClass.getMessage("Page") + " " + (2));
					lore= Arrays.asList(MainClass.getMessage("NextPage"));
					im.setLore(lore);
					stack.setItemMeta(im);
					MainClass.Global.InvAvailableTools.setItem(53, stack);
					
					double money = econ.getBalance(player.getName());
					stack = new ItemStack(Material.GOLD_INGOT, 1);
					im.setDisplayName(ChatColor.GOLD + MainClass.getMessage("YourMoney") + MainClass.Global.Currency + money);
					lore= Arrays.asList(" ");
					im.setLore(lore);
					stack.setItemMeta(im);
					MainClass.Global.InvAvailableTools.setItem(47, stack);
				}
				}else {
					// 45 tools per page, shown from slot 0
					for(int t = Math.max(0, 45 * (PageID - 1)); t < 45 * PageID && t < IDs.size(); t++) {
						// For a PageID of 0 or below, the loop range is empty and no offers are
						// placed.
						ItemStack itemstack = new ItemStack(Material.getMaterial(item), 1);
						String owner = MainClass.Global.GLPlayers.getPlayers().getString("Tools." + item + "." + IDs.get(t) + ".player");
						List<String> ench = MainClass.Global.GLPlayers.getPlayers().getStringList("Tools." + item + "." + IDs.get(t) + ".enchantments");
						int price = MainClass.Global.GLPlayers.getPlayers().getInt("Tools." + item + "." + IDs.get(t) + ".price");
						String renter = MainClass.Global.GLPlayers.getPlayers().getString("Tools." + item + "." + IDs.get(t) + ".rentedBy");
						int usesLeft = MainClass.Global.GLPlayers.getPlayers().getInt("Tools." + item + "." + IDs.get(t) + ".usesLeft");
						for(int e =0; e < ench.size(); e++) {
							String enchs = ench.get(e);
							String enchArgs[] = enchs.split(":");
							itemstack.addEnchantment(Enchantment.getByName(enchArgs[0]), Integer.parseInt(enchArgs[1]));							
							}
						itemstack.setDurability((short) MainClass.Global.GLPlayers.getPlayers().getInt("Tools." + item + "." + IDs.get(t) + ".durability"));
						ItemMeta im = itemstack.getItemMeta();
						List<String> lore = Arrays.asList(" ", ChatColor.DARK_BLUE + "ID: " + ChatColor.DARK_GREEN + IDs.get(t), " ", ChatColor.DARK_BLUE + MainClass.getMessage("Owner") + ChatColor.DARK_GREEN + owner, ChatColor.DARK_BLUE + MainClass.getMessage("Price") + ChatColor.DARK_GREEN + MainClass.Global.Currency + " " + price + " /" + MainClass.getMessage("Use"), ChatColor.DARK_BLUE + MainClass.getMessage("RentedBy") + ChatColor.DARK_GREEN + renter, ChatColor.DARK_BLUE + MainClass.getMessage("UsesLeft") + ChatColor.DARK_GREEN + usesLeft);
						im.setLore(lore);
						itemstack.setItemMeta(im);
						// Subtracting the page's start index maps offers to slots 0-44; for
						// example, page 3 puts offer 90 in slot 0 and offer 134 in slot 44.
						MainClass.Global.InvAvailableTools.setItem(t - 45 * (PageID - 1), itemstack);
				
					}
					ItemStack stack = new ItemStack(Material.COMPASS, 1);
					ItemMeta im = stack.getItemMeta();
					im.setDisplayName(ChatColor.RED + MainClass.getMessage("CloseMenu"));
					List<String> lore = Arrays.asList(MainClass.getMessage("CloseMenuMessage"));
					im.setLore(lore);
					stack.setItemMeta(im);
					MainClass.Global.InvAvailableTools.setItem(49, stack);
					
					// The next-page button appears only when offers are left after this page. For
					// example, page 2 with 91 offers gets a "Page 3" button, but with 90 it does not.
					if(IDs.size() > 45 * PageID) {						
							stack = new ItemStack(Material.PAPER, 1);
							im = stack.getItemMeta();
							im.setDisplayName(ChatColor.GREEN + MainClass.getMessage("Page") + " " + (PageID + 1));
							lore= Arrays.asList(MainClass.getMessage("NextPage"));
							im.setLore(lore);
							stack.setItemMeta(im);
							MainClass.Global.InvAvailableTools.setItem(53, stack);
						}
					
					// Every page past the first gets a previous-page paper in slot 45 labelled
					// PageID - 1, so page 2 points back to page 1.
					stack = new ItemStack(Material.PAPER, 1);
					im = stack.getItemMeta();
					im.setDisplayName(ChatColor.GREEN + MainClass.getMessage("Page") + " " + (PageID - 1));
					lore= Arrays.asList(MainClass.getMessage("PreviousPage"));
					im.setLore(lore);
					stack.setItemMeta(im);
					MainClass.Global.InvAvailableTools.setItem(45, stack);
					
					double money = econ.getBalance(player.getName());
					stack = new ItemStack(Material.GOLD_INGOT, 1);
					im.setDisplayName(ChatColor.GOLD + MainClass.getMessage("YourMoney") + MainClass.Global.Currency + money);
					lore= Arrays.asList(" ");
					im.setLore(lore);
					stack.setItemMeta(im);
					MainClass.Global.InvAvailableTools.setItem(47, stack);
				}
			// A single open call serves all three branches, after every slot is filled.
			player.openInventory(MainClass.Global.InvAvailableTools);
		}catch(NullPointerException e) {
			// Reached whenever a step above throws NullPointerException, such as a missing
			// Tools.<item> section; no menu is opened then.
			tell(player, "NoItemAvailable");
		}
	}}
