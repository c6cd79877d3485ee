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
 * Builds the paged tool list in Global.InvMyTools, a new one for each opening. Slots 0-44 hold up to 45 tools per
 * page, and the bottom row holds the previous page (45), close (49) and next page (53) buttons.
 */
public class MyTools extends MainClass
{
	/**
	 * PageID is 1-based. Each entry under "Players.<name>" is "ID#MATERIAL", and that tool's data
	 * lives under "Tools.<MATERIAL>.<ID>".
	 */
	public static void Open(Player player, int PageID)
	{
		List<String> list = Global.GLPlayers.getPlayers().getStringList("Players."+player.getName()); // Get Tools from the player: ID + Tool-Name
		if(!list.isEmpty()) // If the player has offers
		{
			// Each opening gets its own inventory, so players do not see or click each other's
			// tools, and nothing of an earlier page stays.
			Global.InvMyTools = Bukkit.createInventory(null, 54, Global.InvMyTools.getName()); // A new inventory
			int t, j, ID, price, e, usesLeft;
			String enchs, item, owner, renter;
			String[] Args, enchArgs;
			List<String> ench, lore;
			ItemStack stack, itemstack;
			ItemMeta im;
			if(PageID != 1) // If not on Page No 1 - with more than 45 items
			{
				int k = PageID - 1; // Zero-based page index
				// Example: page 3 with 100 entries shows entries 90..99 with j = 100. With 140
				// entries, j stops at 135.
				if(list.size() >= 45*PageID) // If Page is not the last one
					j = 45*PageID; // Max from this Page (for t)
				else
					j = list.size(); // Max (for t)
				for(t=45*k; t < j; t++) // Loop all players offers
				{
					// Args[0] must parse as an int and Args[1] must be a Material name, or this
					// entry throws.
					Args = list.get(t).split("#"); // Splits string
					ID = Integer.parseInt(Args[0]); // Item ID
					item = Args[1]; // Item name
					itemstack = new ItemStack(Material.getMaterial(item), 1);
					owner = Global.GLPlayers.getPlayers().getString("Tools."+item+"."+ID+".player"); // Offer owner
					ench = Global.GLPlayers.getPlayers().getStringList("Tools."+item+"."+ID+".enchantments"); // Enchantments
					price = Global.GLPlayers.getPlayers().getInt("Tools."+item+"."+ID+".price"); // Price
					renter = Global.GLPlayers.getPlayers().getString("Tools."+item+"."+ID+".rentedBy"); // Rented by
					usesLeft = Global.GLPlayers.getPlayers().getInt("Tools."+item+"."+ID+".usesLeft"); // Uses left
					for(e=0;e<ench.size();e++) // Loops all enchantments
					{
						enchs = ench.get(e); // gets an enchantment
						// Enchantments are stored as "NAME:LEVEL". addEnchantment refuses an
						// enchantment or level that does not fit the material.
						enchArgs = enchs.split(":"); // Splits the string
						itemstack.addEnchantment(Enchantment.getByName(enchArgs[0]), Integer.parseInt(enchArgs[1])); // Puts the enchantment on the item
					}
					// The stored durability is cut to a short, so values above 32767 wrap.
					itemstack.setDurability((short) Global.GLPlayers.getPlayers().getInt("Tools."+item+"."+ID+".durability")); // sets the durability
					im = itemstack.getItemMeta();
					// StopOffer reads this lore by position and takes index 5 as the rented-by
					// line, so keep the seven lines in this order.
					lore = Arrays.asList(" ", ChatColor.DARK_BLUE+"ID: "+ChatColor.DARK_GREEN+ID, " ", ChatColor.DARK_BLUE+getMessage("Owner")+ChatColor.DARK_GREEN+owner, ChatColor.DARK_BLUE+getMessage("Price")+ChatColor.DARK_GREEN+Global.Currency+" "+price+" /"+getMessage("Use"), ChatColor.DARK_BLUE+getMessage("RentedBy")+ChatColor.DARK_GREEN+renter, ChatColor.DARK_BLUE+getMessage("UsesLeft")+ChatColor.DARK_GREEN+usesLeft);
					im.setLore(lore);
					itemstack.setItemMeta(im);
					// Entry index to slot: entry 95 on page 3 (k = 2) lands in slot 5.
					Global.InvMyTools.setItem(t-45*k, itemstack);
				}
				if(list.size() > 45*PageID) // If Page is not the last one, add a next page button
				{
					stack = new ItemStack(Material.PAPER, 1);
					im = stack.getItemMeta();
					im.setDisplayName(ChatColor.GREEN+getMessage("Page")+" "+(PageID+1));
					lore = Arrays.asList(getMessage("NextPage"));
					im.setLore(lore);
					stack.setItemMeta(im);
					Global.InvMyTools.setItem(53, stack);
				}
				stack = new ItemStack(Material.COMPASS, 1);
				im = stack.getItemMeta();
				im.setDisplayName(ChatColor.RED+getMessage("CloseMenu"));
				lore = Arrays.asList(getMessage("CloseMenuMessage"));
				im.setLore(lore);
				stack.setItemMeta(im);
				Global.InvMyTools.setItem(49, stack);
				stack = new ItemStack(Material.PAPER, 1);
				im = stack.getItemMeta();
				im.setDisplayName(ChatColor.GREEN+getMessage("Page")+" "+(PageID-1));
				lore = Arrays.asList(getMessage("PreviousPage"));
				im.setLore(lore);
				stack.setItemMeta(im);
				// Every page after the first gets a back button pointing at PageID-1.
				Global.InvMyTools.setItem(45, stack);
				player.openInventory(Global.InvMyTools);
			}
			else // Page 1
			{
				// Page 1 has no previous button. With up to 45 entries only those are drawn, and
				// no next button is added.
				if(list.size() <= 45) // Up to 45 items => loop `t` up to `list.size()`
				{
					for(t=0; t < list.size(); t++)
					{
						Args = list.get(t).split("#");
						ID = Integer.parseInt(Args[0]);
						item = Args[1];
						itemstack = new ItemStack(Material.getMaterial(item), 1);
						owner = Global.GLPlayers.getPlayers().getString("Tools."+item+"."+ID+".player");
						ench = Global.GLPlayers.getPlayers().getStringList("Tools."+item+"."+ID+".enchantments");
						price = Global.GLPlayers.getPlayers().getInt("Tools."+item+"."+ID+".price");
						renter = Global.GLPlayers.getPlayers().getString("Tools."+item+"."+ID+".rentedBy");
						usesLeft = Global.GLPlayers.getPlayers().getInt("Tools."+item+"."+ID+".usesLeft");
						for(e=0;e<ench.size();e++)
						{
							enchs = ench.get(e);
							enchArgs = enchs.split(":");
							itemstack.addEnchantment(Enchantment.getByName(enchArgs[0]), Integer.parseInt(enchArgs[1]));
						}
						itemstack.setDurability((short) Global.GLPlayers.getPlayers().getInt("Tools."+item+"."+ID+".durability"));
						im = itemstack.getItemMeta();
						lore = Arrays.asList(" ", ChatColor.DARK_BLUE+"ID: "+ChatColor.DARK_GREEN+ID, " ", ChatColor.DARK_BLUE+getMessage("Owner")+ChatColor.DARK_GREEN+owner, ChatColor.DARK_BLUE+getMessage("Price")+ChatColor.DARK_GREEN+Global.Currency+" "+price+" /"+getMessage("Use"), ChatColor.DARK_BLUE+getMessage("RentedBy")+ChatColor.DARK_GREEN+renter, ChatColor.DARK_BLUE+getMessage("UsesLeft")+ChatColor.DARK_GREEN+usesLeft);
						im.setLore(lore);
						itemstack.setItemMeta(im);
						Global.InvMyTools.setItem(t, itemstack);
					}
				}
				else // More than 45 items available
				{
					// More than 45 entries fill all 45 slots and add the button to page 2.
					for(t=0; t < 45; t++) // First page items
					{
						Args = list.get(t).split("#");
						ID = Integer.parseInt(Args[0]);
						item = Args[1];
						itemstack = new ItemStack(Material.getMaterial(item), 1);
						owner = Global.GLPlayers.getPlayers().getString("Tools."+item+"."+ID+".player");
						ench = Global.GLPlayers.getPlayers().getStringList("Tools."+item+"."+ID+".enchantments");
						price = Global.GLPlayers.getPlayers().getInt("Tools."+item+"."+ID+".price");
						renter = Global.GLPlayers.getPlayers().getString("Tools."+item+"."+ID+".rentedBy");
						usesLeft = Global.GLPlayers.getPlayers().getInt("Tools."+item+"."+ID+".usesLeft");
						for(e=0;e<ench.size();e++)
						{
							enchs = ench.get(e);
							enchArgs = enchs.split(":");
							itemstack.addEnchantment(Enchantment.getByName(enchArgs[0]), Integer.parseInt(enchArgs[1]));
						}
						itemstack.setDurability((short) Global.GLPlayers.getPlayers().getInt("Tools."+item+"."+ID+".durability"));
						im = itemstack.getItemMeta();
						lore = Arrays.asList(" ", ChatColor.DARK_BLUE+"ID: "+ChatColor.DARK_GREEN+ID, " ", ChatColor.DARK_BLUE+getMessage("Owner")+ChatColor.DARK_GREEN+owner, ChatColor.DARK_BLUE+getMessage("Price")+ChatColor.DARK_GREEN+Global.Currency+" "+price+" /"+getMessage("Use"), ChatColor.DARK_BLUE+getMessage("RentedBy")+ChatColor.DARK_GREEN+renter, ChatColor.DARK_BLUE+getMessage("UsesLeft")+ChatColor.DARK_GREEN+usesLeft);
						im.setLore(lore);
						itemstack.setItemMeta(im);
						Global.InvMyTools.setItem(t, itemstack);
					}
					stack = new ItemStack(Material.PAPER, 1);
					im = stack.getItemMeta();
					im.setDisplayName(ChatColor.GREEN+getMessage("Page")+" 2");
					lore = Arrays.asList(getMessage("NextPage"));
					im.setLore(lore);
					stack.setItemMeta(im);
					Global.InvMyTools.setItem(53, stack);
				}
				stack = new ItemStack(Material.COMPASS, 1);
				im = stack.getItemMeta();
				im.setDisplayName(ChatColor.RED+getMessage("CloseMenu"));
				lore = Arrays.asList(getMessage("CloseMenuMessage"));
				im.setLore(lore);
				stack.setItemMeta(im);
				Global.InvMyTools.setItem(49, stack);
				player.openInventory(Global.InvMyTools);
			}
		}
		else
			tell(player, "NoOffers");
	}
}
