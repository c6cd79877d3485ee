package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API's InventoryView: the window a player has open.
 */
public abstract class InventoryView {
	public abstract Inventory getTopInventory();
}
