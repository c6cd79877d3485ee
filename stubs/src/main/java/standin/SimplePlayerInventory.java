package standin;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Part of the stand-in game server: a player's 36 slots, held slot and armour (boots, leggings,
 * chestplate, helmet).
 */
class SimplePlayerInventory extends SimpleInventory implements PlayerInventory {
	final ItemStack[] armor = new ItemStack[4];
	private int held;

	SimplePlayerInventory(String owner) {
		super(36, owner, InventoryType.PLAYER);
	}

	@Override
	public ItemStack[] getArmorContents() {
		ItemStack[] worn = new ItemStack[4];
		for (int i = 0; i < 4; i++) {
			worn[i] = armor[i] == null ? new ItemStack(Material.AIR) : armor[i];
		}
		return worn;
	}

	@Override
	public void setBoots(ItemStack boots) {
		armor[0] = copy(boots);
	}

	@Override
	public void setLeggings(ItemStack leggings) {
		armor[1] = copy(leggings);
	}

	@Override
	public void setChestplate(ItemStack chestplate) {
		armor[2] = copy(chestplate);
	}

	@Override
	public void setHelmet(ItemStack helmet) {
		armor[3] = copy(helmet);
	}

	@Override
	public int getHeldItemSlot() {
		return held;
	}

	@Override
	public void setHeldItemSlot(int slot) {
		// A slot outside 0 to 8 throws IndexOutOfBoundsException here, where Bukkit throws
		// IllegalArgumentException. No client is told of the change.
		if (slot < 0 || slot > 8) {
			throw new IndexOutOfBoundsException("Held slot " + slot);
		}
		held = slot;
	}

	@Override
	public ItemStack getItemInHand() {
		return slots[held] == null ? new ItemStack(Material.AIR) : slots[held];
	}
}
