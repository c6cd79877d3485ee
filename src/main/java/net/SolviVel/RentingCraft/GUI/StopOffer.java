/*
 * Opens a 9-slot confirm screen for ending one offer, with confirm in slot 0, the given tool in
 * slot 4 and cancel in slot 8. The renter's name is read back from the tool's lore; when it is not
 * none, a player head naming the renter, with two info lines, goes in slot 5.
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

public class StopOffer extends MainClass {
	public static void open(Player player, ItemStack item)
	{
		// A new inventory for each opening: the confirm click reads slot 4, so owners stopping at
		// once must not share it, and slot 5 (set only when rented) starts empty.
		Global.InvStopOffer = Bukkit.createInventory(null, 9, Global.InvStopOffer.getName());
		ItemStack stack = new ItemStack(Material.COMPASS, 1);
		ItemMeta im = stack.getItemMeta();
		im.setDisplayName(ChatColor.RED+getMessage("Cancel"));
		List<String> lore = Arrays.asList(getMessage("CancelStop"));
		im.setLore(lore);
		stack.setItemMeta(im);
		Global.InvStopOffer.setItem(8, stack);
		stack = new ItemStack(Material.EYE_OF_ENDER, 1);
		im.setDisplayName(ChatColor.GREEN+getMessage("Confirm"));
		lore = Arrays.asList(getMessage("ConfirmStop"));
		im.setLore(lore);
		stack.setItemMeta(im);
		Global.InvStopOffer.setItem(0, stack);
		Global.InvStopOffer.setItem(4, item);
		lore = item.getItemMeta().getLore();
		// Lore index 5 is the rented-by line as the tool list builds it. The name is its third
		// space-separated word with colour codes stripped, so the item must carry that lore
		// layout.
		String line = lore.get(5);
		String[] args = line.split(" ");
		String renter = ChatColor.stripColor(args[2]);
		if(!renter.equals("none"))
		{
			stack = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			im = stack.getItemMeta();
			im.setDisplayName(ChatColor.GREEN+getMessage("RentedByStop")+renter);
			lore.clear();
			lore.add(getMessage("StopRentInfo1"));
			lore.add(getMessage("StopRentInfo2"));
			im.setLore(lore);
			stack.setItemMeta(im);
			Global.InvStopOffer.setItem(5, stack);
		}
		player.openInventory(Global.InvStopOffer);
	}
}
