/*
 * Builds the 54-slot rent screen for one stored tool and opens it for the player. The tool is
 * rebuilt from its Tools.<material>.<ID> entries, with the same lore lines as the tool list. It
 * sits above buttons that change the number of uses, confirm or cancel. The uses count comes from
 * the caller and drives both the total price and the uses line.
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

/**
 * Fills Global.InvRentTool, a new one for each call, for renting one tool, given by material name
 * and ID.
 */
public class RentItem extends MainClass {
	/**
	 * Both item, a material name, and ID must match a stored entry. Global.InvRentTool must
	 * already hold an inventory, because its title is copied into the new one.
	 */
	public static void Open(Player player, String item, int ID, int uses)
	{
		// Only fixed slots are written (4, 10, 16, 29-33, 45, 53), in a new inventory for each call,
		// so players renting at once do not share the tool, price, balance and uses.
		Global.InvRentTool = Bukkit.createInventory(null, 54, Global.InvRentTool.getName());
		// The stored name must match a Material constant exactly, since getMaterial looks it up by
		// name.
		ItemStack itemstack = new ItemStack(Material.getMaterial(item), 1);
		int e;
		String enchs, owner, renter;
		String[] enchArgs;
		ItemMeta im;
		List<String> ench, lore;
		// Owner and renter are printed as stored. A missing key comes back as null, and string
		// concatenation shows it as the text null.
		owner = Global.GLPlayers.getPlayers().getString("Tools."+item+"."+ID+".player");
		ench = Global.GLPlayers.getPlayers().getStringList("Tools."+item+"."+ID+".enchantments");
		int price = Global.GLPlayers.getPlayers().getInt("Tools."+item+"."+ID+".price");
		renter = Global.GLPlayers.getPlayers().getString("Tools."+item+"."+ID+".rentedBy");
		// Each entry is NAME:LEVEL; for example, DURABILITY:3 adds that enchantment at level 3.
		// Bukkit's addEnchantment throws for an enchantment or level the material cannot take.
		for(e=0;e<ench.size();e++)
		{
			enchs = ench.get(e);
			enchArgs = enchs.split(":");
			itemstack.addEnchantment(Enchantment.getByName(enchArgs[0]), Integer.parseInt(enchArgs[1]));
		}
		// The stored int is cast to short, so values above 32767 wrap.
		itemstack.setDurability((short) Global.GLPlayers.getPlayers().getInt("Tools."+item+"."+ID+".durability"));
		im = itemstack.getItemMeta();
		// Lore index 5 is the rented-by line and index 6 the uses line. Here the uses line shows
		// the requested uses, not the stored usesLeft.
		lore = Arrays.asList(" ", ChatColor.DARK_BLUE+"ID: "+ChatColor.DARK_GREEN+ID, " ", ChatColor.DARK_BLUE+getMessage("Owner")+ChatColor.DARK_GREEN+owner, ChatColor.DARK_BLUE+getMessage("Price")+ChatColor.DARK_GREEN+Global.Currency+" "+price+" /"+getMessage("Use"), ChatColor.DARK_BLUE+getMessage("RentedBy")+ChatColor.DARK_GREEN+renter, ChatColor.DARK_BLUE+getMessage("UsesLeft")+ChatColor.DARK_GREEN+uses);
		im.setLore(lore);
		itemstack.setItemMeta(im);
		Global.InvRentTool.setItem(4, itemstack);
		ItemStack stack = new ItemStack(Material.COMPASS, 1);
		im = stack.getItemMeta();
		im.setDisplayName(ChatColor.RED+getMessage("Cancel"));
		lore = Arrays.asList(getMessage("CancelUse"));
		im.setLore(lore);
		stack.setItemMeta(im);
		Global.InvRentTool.setItem(53, stack);
		stack = new ItemStack(Material.GOLD_INGOT, 1);
		int cost = Global.GLPlayers.getPlayers().getInt("Tools."+item+"."+ID+".price");
		// The total is the per-use price times the uses; for example, price 3 and 4 uses shows 12.
		im.setDisplayName(ChatColor.GOLD+getMessage("CurrentPrice")+Global.Currency+(cost*uses));
		lore = Arrays.asList(" ");
		im.setLore(lore);
		stack.setItemMeta(im);
		Global.InvRentTool.setItem(10, stack);
		// The balance is looked up by player name through the economy hook and shown as a double.
		double money = econ.getBalance(player.getName());
		stack = new ItemStack(Material.GOLD_INGOT, 1);
		im.setDisplayName(ChatColor.GOLD+getMessage("YourMoney")+Global.Currency+money);
		lore = Arrays.asList(" ");
		im.setLore(lore);
		stack.setItemMeta(im);
		Global.InvRentTool.setItem(16, stack);
		stack = new ItemStack(Material.EMERALD, 1);
		im.setDisplayName(ChatColor.GREEN+getMessage("Add")+" 1");
		lore = Arrays.asList(getMessage("Add1Use"));
		im.setLore(lore);
		stack.setItemMeta(im);
		Global.InvRentTool.setItem(29, stack);
		stack = new ItemStack(Material.EMERALD_BLOCK, 1);
		im.setDisplayName(ChatColor.GREEN+getMessage("Add")+" 5");
		lore = Arrays.asList(getMessage("Add5Use"));
		im.setLore(lore);
		stack.setItemMeta(im);
		Global.InvRentTool.setItem(30, stack);
		stack = new ItemStack(Material.ENCHANTED_BOOK, 1);
		// Slot 31 shows the uses count between the add buttons (29, 30) and the remove buttons
		// (32, 33).
		im.setDisplayName(ChatColor.GREEN+getMessage("AmountUses")+uses);
		lore = Arrays.asList(" ");
		im.setLore(lore);
		stack.setItemMeta(im);
		Global.InvRentTool.setItem(31, stack);
		stack = new ItemStack(Material.REDSTONE, 1);
		im.setDisplayName(ChatColor.RED+getMessage("Remove")+" 1");
		lore = Arrays.asList(getMessage("Remove1Use"));
		im.setLore(lore);
		stack.setItemMeta(im);
		Global.InvRentTool.setItem(32, stack);
		stack = new ItemStack(Material.REDSTONE_BLOCK, 1);
		im.setDisplayName(ChatColor.RED+getMessage("Remove")+" 5");
		lore = Arrays.asList(getMessage("Remove5Use"));
		im.setLore(lore);
		stack.setItemMeta(im);
		Global.InvRentTool.setItem(33, stack);
		stack = new ItemStack(Material.EYE_OF_ENDER, 1);
		im.setDisplayName(ChatColor.GREEN+getMessage("Confirm"));
		lore = Arrays.asList(getMessage("ConfirmRent"));
		im.setLore(lore);
		stack.setItemMeta(im);
		Global.InvRentTool.setItem(45, stack);
		player.openInventory(Global.InvRentTool);
	}
}
