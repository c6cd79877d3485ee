package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Bukkit API's World: where players stand and items lie on the ground.
 */
public interface World {
	/** Drops a copy of the item on the ground at the location. */
	Item dropItemNaturally(Location location, ItemStack item);
}
