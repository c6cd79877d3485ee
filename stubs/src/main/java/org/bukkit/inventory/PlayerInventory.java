package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API's PlayerInventory: 36 slots, a held hotbar slot and four armour
 * slots.
 */
public interface PlayerInventory extends Inventory {
	/** Boots, leggings, chestplate, helmet; an empty armour slot is an AIR stack. */
	ItemStack[] getArmorContents();

	void setHelmet(ItemStack helmet);

	void setChestplate(ItemStack chestplate);

	void setLeggings(ItemStack leggings);

	void setBoots(ItemStack boots);

	int getHeldItemSlot();

	void setHeldItemSlot(int slot);

	/** The stack in the held slot, an AIR stack when it is empty. */
	ItemStack getItemInHand();
}
