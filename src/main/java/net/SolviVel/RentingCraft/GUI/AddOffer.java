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
 * Builds the add-offer menu, a new one for each opening. Slot 0 confirms, slot 8 cancels, slots 1-3 and 5-7 are filler
 * panes, and slot 4 is left empty for the tool being offered.
 */
public class AddOffer extends MainClass{

	
	@SuppressWarnings("deprecation")
	public static void open(Player player) {
		MainClass.Global.InvAddTool = Bukkit.createInventory(null, 9, MainClass.Global.InvAddTool.getName());
		ItemStack stack = new ItemStack(Material.COMPASS, 1);
		ItemMeta im = stack.getItemMeta();
		im.setDisplayName(ChatColor.RED + MainClass.getMessage("Cancel"));
		List<String> lore = Arrays.asList(MainClass.getMessage("CancelOffer"));
		im.setLore(lore);
		stack.setItemMeta(im);
		MainClass.Global.InvAddTool.setItem(8, stack);		
		
		stack = new ItemStack(Material.EYE_OF_ENDER, 1);
		im.setDisplayName(ChatColor.GREEN + MainClass.getMessage("Confirm"));
		lore = Arrays.asList(MainClass.getMessage("ConfirmOffer"));
		im.setLore(lore);
		stack.setItemMeta(im);
		MainClass.Global.InvAddTool.setItem(0, stack);
		
		stack = new ItemStack(Material.STAINED_GLASS_PANE, 1);
		im.setDisplayName(ChatColor.GREEN + " ");
		lore = Arrays.asList(" ");
		im.setLore(lore);
		stack.setItemMeta(im);
		MainClass.Global.InvAddTool.setItem(1, stack);
		MainClass.Global.InvAddTool.setItem(2, stack);
		MainClass.Global.InvAddTool.setItem(3, stack);
		MainClass.Global.InvAddTool.setItem(5, stack);
		MainClass.Global.InvAddTool.setItem(6, stack);
		MainClass.Global.InvAddTool.setItem(7, stack);
		
		// Slot 4 starts empty; each player's menu is their own, so no one else's tool is there.
		stack = new ItemStack(Material.AIR);
		MainClass.Global.InvAddTool.setItem(4, stack);
		
		player.openInventory(MainClass.Global.InvAddTool);
	}
	
}
