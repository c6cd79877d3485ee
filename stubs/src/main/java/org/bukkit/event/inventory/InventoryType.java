package org.bukkit.event.inventory;

/**
 * Stand-in for the Bukkit API's InventoryType: the kinds of inventory windows.
 */
public enum InventoryType {
	CHEST, DISPENSER, DROPPER, FURNACE, WORKBENCH, CRAFTING, ENCHANTING, BREWING, PLAYER, CREATIVE, MERCHANT,
	ENDER_CHEST, ANVIL, BEACON, HOPPER
}
