package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;

/**
 * Stand-in for the Bukkit API's Inventory: numbered slots of item stacks, null where empty.
 */
public interface Inventory {
	int getSize();

	String getName();

	InventoryType getType();

	ItemStack getItem(int index);

	/** Stores a copy; null or AIR empties the slot. */
	void setItem(int index, ItemStack item);

	/** Stores a copy of each in the first free slot; what finds no room comes back by argument index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	/** Removes that many of a similar stack for each; what was not found comes back by argument index. */
	HashMap<Integer, ItemStack> removeItem(ItemStack... items);

	/** Removes every stack equal to the item. */
	void remove(ItemStack item);

	ItemStack[] getContents();

	void clear();
}
