/*
 * Opens a 9-slot screen for changing the price of the tool a player has chosen, but only when
 * Global.PriceSetting has an entry under that player's name. The entry names the material and ID;
 * the tool is rebuilt from Tools.<material>.<id> with its enchantments and durability and shown in
 * slot 0, with the stored price in slot 1. Slots 3 to 6 hold add and remove buttons for 1 and 5,
 * slot 8 cancels, and slots 2 and 7 stay empty.
 */
package net.SolviVel.RentingCraft.GUI;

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

public class SetPrice extends MainClass
{
	public static void Open(Player player)
	{
		// With no entry for the player, the method returns without opening anything or telling the
		// player.
		if(Global.PriceSetting.get(player.getName()) != null)
		{
			String ItemId = Global.PriceSetting.get(player.getName());
			// Each opening gets its own inventory, showing only this player's tool and price.
			Global.InvSetPrice = Bukkit.createInventory(null, 9, Global.InvSetPrice.getName());
			// The key is material first, then ID, the reverse of the tool list entries. For
			// example, DIAMOND_PICKAXE#12 gives item DIAMOND_PICKAXE and id 12, and a non-numeric
			// second part makes parseInt throw.
			String[] args = ItemId.split("#");
			String item = args[0];
			int id = Integer.parseInt(args[1]);
			int t;
			String enchs;
			String[] enchArgs;
			ItemMeta im;
			List<String> ench, lore;
			ItemStack stack, itemstack = new ItemStack(Material.getMaterial(item), 1);
			ench = Global.GLPlayers.getPlayers().getStringList("Tools."+item+"."+id+".enchantments");
			// Enchantments are stored as NAME:LEVEL and added in stored order.
			for(t=0;t<ench.size();t++)
			{
				enchs = ench.get(t);
				enchArgs = enchs.split(":");
				itemstack.addEnchantment(Enchantment.getByName(enchArgs[0]), Integer.parseInt(enchArgs[1]));
			}
			itemstack.setDurability((short) Global.GLPlayers.getPlayers().getInt("Tools."+item+"."+id+".durability"));
			im = itemstack.getItemMeta();
			im.setDisplayName(ChatColor.GREEN+getMessage("YourItem"));
			itemstack.setItemMeta(im);
			Global.InvSetPrice.setItem(0, itemstack);
			stack = new ItemStack(Material.COMPASS, 1);
			im = stack.getItemMeta();
			im.setDisplayName(ChatColor.RED+getMessage("Cancel"));
			lore = Arrays.asList(getMessage("CancelPrice"));
			im.setLore(lore);
			stack.setItemMeta(im);
			Global.InvSetPrice.setItem(8, stack);
			stack = new ItemStack(Material.GOLD_INGOT, 1);
			// The price shown is the stored per-use value, not a total.
			int price = Global.GLPlayers.getPlayers().getInt("Tools."+item+"."+id+".price");
			im.setDisplayName(ChatColor.GOLD+getMessage("CurrentPrice")+Global.Currency+price);
			lore = Arrays.asList(" ");
			im.setLore(lore);
			stack.setItemMeta(im);
			Global.InvSetPrice.setItem(1, stack);
			stack = new ItemStack(Material.EMERALD, 1);
			im.setDisplayName(ChatColor.GREEN+getMessage("Add")+" 1");
			lore = Arrays.asList(getMessage("Add1"));
			im.setLore(lore);
			stack.setItemMeta(im);
			Global.InvSetPrice.setItem(3, stack);
			stack = new ItemStack(Material.EMERALD_BLOCK, 1);
			im.setDisplayName(ChatColor.GREEN+getMessage("Add")+" 5");
			lore = Arrays.asList(getMessage("Add5"));
			im.setLore(lore);
			stack.setItemMeta(im);
			Global.InvSetPrice.setItem(4, stack);
			stack = new ItemStack(Material.REDSTONE, 1);
			im.setDisplayName(ChatColor.RED+getMessage("Remove")+" 1");
			lore = Arrays.asList(getMessage("Remove1"));
			im.setLore(lore);
			stack.setItemMeta(im);
			Global.InvSetPrice.setItem(5, stack);
			stack = new ItemStack(Material.REDSTONE_BLOCK, 1);
			im.setDisplayName(ChatColor.RED+getMessage("Remove")+" 5");
			lore = Arrays.asList(getMessage("Remove5"));
			im.setLore(lore);
			stack.setItemMeta(im);
			Global.InvSetPrice.setItem(6, stack);
			player.openInventory(Global.InvSetPrice);
		}
	}
}
