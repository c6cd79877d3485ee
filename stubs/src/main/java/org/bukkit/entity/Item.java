package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Bukkit API's Item: an item stack lying on the ground.
 */
public interface Item extends Entity {
	ItemStack getItemStack();
}
