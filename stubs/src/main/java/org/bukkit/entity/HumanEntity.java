package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for the Bukkit API's HumanEntity: a human with an inventory and an open window.
 */
public interface HumanEntity extends Entity, InventoryHolder, CommandSender {
	String getName();

	@Override
	PlayerInventory getInventory();

	ItemStack getItemInHand();

	/** The open window; with none open, the player's own crafting view. */
	InventoryView getOpenInventory();

	/** Opens the window, replacing one that is open. */
	InventoryView openInventory(Inventory inventory);

	/** Closes the open window, firing InventoryCloseEvent at once. */
	void closeInventory();

	Location getLocation();

	World getWorld();
}
