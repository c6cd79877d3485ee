package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API's InventoryHolder: whatever owns an inventory.
 */
public interface InventoryHolder {
	Inventory getInventory();
}
