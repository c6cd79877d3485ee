package org.bukkit;

/**
 * Stand-in for the Bukkit API's Material: the item types that the plug-in and its Tools.yml name,
 * with the durability of those that wear, and DIRT as a plain item.
 */
public enum Material {
	AIR, DIRT, COMPASS, EYE_OF_ENDER, STAINED_GLASS_PANE, GOLD_INGOT, PAPER, EMERALD, EMERALD_BLOCK, REDSTONE,
	REDSTONE_BLOCK, ENCHANTED_BOOK, SKULL_ITEM,
	WOOD_SWORD(59), WOOD_AXE(59), WOOD_PICKAXE(59), WOOD_HOE(59), WOOD_SPADE(59),
	STONE_SWORD(131), STONE_AXE(131), STONE_PICKAXE(131), STONE_HOE(131), STONE_SPADE(131),
	IRON_SWORD(250), IRON_AXE(250), IRON_PICKAXE(250), IRON_HOE(250), IRON_SPADE(250),
	GOLD_SWORD(32), GOLD_AXE(32), GOLD_PICKAXE(32), GOLD_HOE(32), GOLD_SPADE(32),
	DIAMOND_SWORD(1561), DIAMOND_AXE(1561), DIAMOND_PICKAXE(1561), DIAMOND_HOE(1561), DIAMOND_SPADE(1561),
	BOW(384),
	LEATHER_HELMET(55), LEATHER_CHESTPLATE(80), LEATHER_LEGGINGS(75), LEATHER_BOOTS(65),
	CHAINMAIL_HELMET(165), CHAINMAIL_CHESTPLATE(240), CHAINMAIL_LEGGINGS(225), CHAINMAIL_BOOTS(195),
	IRON_HELMET(165), IRON_CHESTPLATE(240), IRON_LEGGINGS(225), IRON_BOOTS(195),
	GOLD_HELMET(77), GOLD_CHESTPLATE(112), GOLD_LEGGINGS(105), GOLD_BOOTS(91),
	DIAMOND_HELMET(363), DIAMOND_CHESTPLATE(528), DIAMOND_LEGGINGS(495), DIAMOND_BOOTS(429),
	FLINT_AND_STEEL(64), FISHING_ROD(64), SHEARS(238);

	private final short maxDurability;

	Material() {
		this(0);
	}

	Material(int maxDurability) {
		this.maxDurability = (short) maxDurability;
	}

	/** 0 for items that do not wear. */
	public short getMaxDurability() {
		return maxDurability;
	}

	/** The material of that exact name, or null. */
	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
