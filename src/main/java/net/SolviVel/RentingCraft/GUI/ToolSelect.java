/*
 * Builds a 54-slot chest menu and opens it for the player. Each material name in Global.ToolsList
 * becomes a green-named item with the configured select-tool lore, and a compass close button goes
 * in slot 49. Page 1 takes list indexes 0-44 into slots 0-44, and when the list holds 45 or more
 * names it also gets a paper in slot 53 leading to page 2. Page 2 puts index 45 onward at slot
 * index minus 45, with a paper in slot 45 leading back to page 1. Each page replaces the shared
 * Global.InvSelectTool and copies the title of the inventory it held before, so that field must
 * already hold an inventory on the first call.
 */
package net.SolviVel.RentingCraft.GUI;

import java.util.Arrays;
import java.util.List;

import net.SolviVel.RentingCraft.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the tool-selection menu, a new one for each page opened, so that players browsing at once
 * keep their own page: tool slots first, then the compass at 49 and the page paper at 53 or 45.
 */
public class ToolSelect extends MainClass {

	/**
	 * Any PageId other than 1 or 2 builds nothing and reopens whatever Global.InvSelectTool
	 * already holds.
	 */
	public static void Open(Player player, int PageId) {
		if (PageId == 1) {
			// Under 45 names, all fit in slots 0-44 with no page paper. With exactly 45, the else
			// branch fills the same slots and still adds the page-2 paper, and that page then
			// shows only the compass and the back paper.
			if (Global.ToolsList.size() < 45) {
				//Only one page should be created
				Global.InvSelectTool = Bukkit.createInventory(null, 54, Global.InvSelectTool.getName());
				
				for (int t = 0; t <= Global.ToolsList.size() - 1; t++) {
					String Tool = Global.ToolsList.get(t);
					// Material.getMaterial looks up the exact enum name, so list entries must be
					// material names such as DIAMOND_PICKAXE.
					ItemStack stack = new ItemStack(Material.getMaterial(Tool), 1);
					ItemMeta im = stack.getItemMeta();
					im.setDisplayName(ChatColor.GREEN + Tool);
					List<String> lore = Arrays.asList(getMessage("SelectToolLore"));
					im.setLore(lore);
					stack.setItemMeta(im);
					Global.InvSelectTool.setItem(t, stack);
				}
				ItemStack stack = new ItemStack(Material.COMPASS, 1);
				ItemMeta im = stack.getItemMeta();
				im.setDisplayName(ChatColor.RED + getMessage("CloseMenu"));
				List<String> lore = Arrays.asList(getMessage("CloseMenuMessage"));
				im.setLore(lore);
				stack.setItemMeta(im);
				Global.InvSelectTool.setItem(49, stack);
			} else {
				//The first page should be created
				Global.InvSelectTool = Bukkit.createInventory(null, 54, Global.InvSelectTool.getName());
				
				// A fixed 45 entries fill slots 0-44, leaving the bottom row 45-53 for the compass
				// and page papers.
				for (int t = 0; t <= 44; t++) {
					String Tool = Global.ToolsList.get(t);
					ItemStack stack = new ItemStack(Material.getMaterial(Tool), 1);
					ItemMeta im = stack.getItemMeta();
					im.setDisplayName(ChatColor.GREEN + Tool);
					List<String> lore = Arrays.asList(getMessage("SelectToolLore"));
					im.setLore(lore);
					stack.setItemMeta(im);
					Global.InvSelectTool.setItem(t, stack);
				}
				ItemStack stack = new ItemStack(Material.COMPASS, 1);
				ItemMeta im = stack.getItemMeta();
				im.setDisplayName(ChatColor.RED + getMessage("CloseMenu"));
				List<String> lore = Arrays.asList(getMessage("CloseMenuMessage"));
				im.setLore(lore);
				stack.setItemMeta(im);
				Global.InvSelectTool.setItem(49, stack);
				
				stack = new ItemStack(Material.PAPER, 1);
				im = stack.getItemMeta();
				im.setDisplayName(ChatColor.GREEN + getMessage("Page") + " 2");
				lore = Arrays.asList(getMessage("NextPage"));
				im.setLore(lore);
				stack.setItemMeta(im);
				Global.InvSelectTool.setItem(53, stack);
			}
		} else if (PageId == 2) {
			//The second page should be created
			Global.InvSelectTool = Bukkit.createInventory(null, 54, Global.InvSelectTool.getName());

			// Index 45 goes to slot 0, index 50 to slot 5, and so on, so page 2 starts filling
			// from the top-left slot again.
			for (int t = 45; t <= Global.ToolsList.size() - 1; t++) {
				String Tool = Global.ToolsList.get(t);
				ItemStack stack = new ItemStack(Material.getMaterial(Tool), 1);
				ItemMeta im = stack.getItemMeta();
				im.setDisplayName(ChatColor.GREEN + Tool);
				List<String> lore = Arrays.asList(getMessage("SelectToolLore"));
				im.setLore(lore);
				stack.setItemMeta(im);
				Global.InvSelectTool.setItem(t - 45, stack);
			}
			ItemStack stack = new ItemStack(Material.COMPASS, 1);
			ItemMeta im = stack.getItemMeta();
			im.setDisplayName(ChatColor.RED + getMessage("CloseMenu"));
			List<String> lore = Arrays.asList(getMessage("CloseMenuMessage"));
			im.setLore(lore);
			stack.setItemMeta(im);
			Global.InvSelectTool.setItem(49, stack);
			
			stack = new ItemStack(Material.PAPER, 1);
			im = stack.getItemMeta();
			im.setDisplayName(ChatColor.GREEN + getMessage("Page") + " 1");
			lore = Arrays.asList(getMessage("PreviousPage"));
			im.setLore(lore);
			stack.setItemMeta(im);
			Global.InvSelectTool.setItem(45, stack);
		}
		player.openInventory(Global.InvSelectTool);
		
	}
	
}
