package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Bukkit API's Enchantment: the enchantments by their API names.
 */
public abstract class Enchantment {
	private static final Map<String, Enchantment> BY_NAME = new HashMap<String, Enchantment>();

	public static final Enchantment PROTECTION_ENVIRONMENTAL = register("PROTECTION_ENVIRONMENTAL");
	public static final Enchantment PROTECTION_FIRE = register("PROTECTION_FIRE");
	public static final Enchantment PROTECTION_FALL = register("PROTECTION_FALL");
	public static final Enchantment PROTECTION_EXPLOSIONS = register("PROTECTION_EXPLOSIONS");
	public static final Enchantment PROTECTION_PROJECTILE = register("PROTECTION_PROJECTILE");
	public static final Enchantment OXYGEN = register("OXYGEN");
	public static final Enchantment WATER_WORKER = register("WATER_WORKER");
	public static final Enchantment THORNS = register("THORNS");
	public static final Enchantment DAMAGE_ALL = register("DAMAGE_ALL");
	public static final Enchantment DAMAGE_UNDEAD = register("DAMAGE_UNDEAD");
	public static final Enchantment DAMAGE_ARTHROPODS = register("DAMAGE_ARTHROPODS");
	public static final Enchantment KNOCKBACK = register("KNOCKBACK");
	public static final Enchantment FIRE_ASPECT = register("FIRE_ASPECT");
	public static final Enchantment LOOT_BONUS_MOBS = register("LOOT_BONUS_MOBS");
	public static final Enchantment DIG_SPEED = register("DIG_SPEED");
	public static final Enchantment SILK_TOUCH = register("SILK_TOUCH");
	public static final Enchantment DURABILITY = register("DURABILITY");
	public static final Enchantment LOOT_BONUS_BLOCKS = register("LOOT_BONUS_BLOCKS");
	public static final Enchantment ARROW_DAMAGE = register("ARROW_DAMAGE");
	public static final Enchantment ARROW_KNOCKBACK = register("ARROW_KNOCKBACK");
	public static final Enchantment ARROW_FIRE = register("ARROW_FIRE");
	public static final Enchantment ARROW_INFINITE = register("ARROW_INFINITE");
	public static final Enchantment LUCK = register("LUCK");
	public static final Enchantment LURE = register("LURE");

	private final String name;

	/**
	 * Bukkit's constructor also takes a numeric id, and getById finds it; this stub has neither.
	 */
	protected Enchantment(String name) {
		this.name = name;
	}

	/**
	 * Each constant here is an empty subclass that holds a name only, unlike Bukkit's, which also
	 * answer getMaxLevel, getStartLevel and canEnchantItem.
	 */
	private static Enchantment register(String name) {
		Enchantment enchantment = new Enchantment(name) {};
		BY_NAME.put(name, enchantment);
		return enchantment;
	}

	public String getName() {
		return name;
	}

	/** The enchantment of that name, or null for an unknown name. */
	public static Enchantment getByName(String name) {
		return BY_NAME.get(name);
	}
}
