package net.SolviVel.RentingCraft.Procedures;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.SolviVel.RentingCraft.MainClass;

import org.bukkit.enchantments.Enchantment;

/**
 * Turns an enchantment map into "NAME:level" strings. It reads no state from the class it extends.
 */
public class CheckEnchantments extends MainClass
{
	/**
	 * Returns a new list on each call. Only the enchantments tested below are reported, and any
	 * other key in the map is dropped. An empty map gives an empty list. The output follows the
	 * order of the tests here, not the map's iteration order, so reordering the blocks changes the
	 * order callers see.
	 */
	public static List<String> check(Map<Enchantment, Integer> ench)
	{
		List<String> list = new ArrayList<>();
		
		// containsKey is checked first because get returns null for an absent key. A key that is
		// present with a null value still throws NullPointerException at intValue. The level is
		// written as stored, so a level of 3 gives "ARROW_DAMAGE:3".
		if (ench.containsKey(Enchantment.ARROW_DAMAGE))
		{
			int level = ench.get(Enchantment.ARROW_DAMAGE).intValue();
			// The text before the colon is exactly what lands in the list. Changing a prefix
			// changes the string every reader of this list has to match.
			list.add(new StringBuilder("ARROW_DAMAGE:").append(level).toString());
		}
		
		if (ench.containsKey(Enchantment.ARROW_FIRE))
		{
			int level = ench.get(Enchantment.ARROW_FIRE).intValue();
			list.add(new StringBuilder("ARROW_FIRE:").append(level).toString());
		}
		
		if (ench.containsKey(Enchantment.ARROW_INFINITE))
		{
			int level = ench.get(Enchantment.ARROW_INFINITE).intValue();
			list.add(new StringBuilder("ARROW_INFINITE:").append(level).toString());
		}
		
		if (ench.containsKey(Enchantment.ARROW_KNOCKBACK))
		{
			int level = ench.get(Enchantment.ARROW_KNOCKBACK).intValue();
			list.add(new StringBuilder("ARROW_KNOCKBACK:").append(level).toString());
		}
		
		if (ench.containsKey(Enchantment.DAMAGE_ALL))
		{
			int level = ench.get(Enchantment.DAMAGE_ALL).intValue();
			list.add(new StringBuilder("DAMAGE_ALL:").append(level).toString());
		}
		
		if (ench.containsKey(Enchantment.DAMAGE_ARTHROPODS))
		{
			int level = ench.get(Enchantment.DAMAGE_ARTHROPODS).intValue();
			list.add(new StringBuilder("DAMAGE_ARTHROPODS:").append(level).toString());
		}
		
		if (ench.containsKey(Enchantment.DAMAGE_UNDEAD))
		{
			int level = ench.get(Enchantment.DAMAGE_UNDEAD).intValue();
			list.add(new StringBuilder("DAMAGE_UNDEAD:").append(level).toString());
		}
		
		if (ench.containsKey(Enchantment.DIG_SPEED))
		{
			int level = ench.get(Enchantment.DIG_SPEED).intValue();
			list.add(new StringBuilder("DIG_SPEED:").append(level).toString());
		}
	
		if (ench.containsKey(Enchantment.DURABILITY))
		{
			int level = ench.get(Enchantment.DURABILITY).intValue();
			list.add(new StringBuilder("DURABILITY:").append(level).toString());
		}
	
		if (ench.containsKey(Enchantment.FIRE_ASPECT))
		{
			int level = ench.get(Enchantment.FIRE_ASPECT).intValue();
			list.add(new StringBuilder("FIRE_ASPECT:").append(level).toString());
		}
	
		if (ench.containsKey(Enchantment.KNOCKBACK))
		{
			int level = ench.get(Enchantment.KNOCKBACK).intValue();
			list.add(new StringBuilder("KNOCKBACK:").append(level).toString());
		}
	
		if (ench.containsKey(Enchantment.LOOT_BONUS_BLOCKS))
		{
			int level = ench.get(Enchantment.LOOT_BONUS_BLOCKS).intValue();
			list.add(new StringBuilder("LOOT_BONUS_BLOCKS:").append(level).toString());
		}
	
		if (ench.containsKey(Enchantment.LOOT_BONUS_MOBS))
		{
			int level = ench.get(Enchantment.LOOT_BONUS_MOBS).intValue();
			list.add(new StringBuilder("LOOT_BONUS_MOBS:").append(level).toString());
		}
	
		if (ench.containsKey(Enchantment.LUCK))
		{
			int level = ench.get(Enchantment.LUCK).intValue();
			list.add(new StringBuilder("LUCK:").append(level).toString());
		}	
	
		if (ench.containsKey(Enchantment.LURE))
		{
			int level = ench.get(Enchantment.LURE).intValue();
			list.add(new StringBuilder("LURE:").append(level).toString());
		}
	
		if (ench.containsKey(Enchantment.OXYGEN))
		{
			int level = ench.get(Enchantment.OXYGEN).intValue();
			list.add(new StringBuilder("OXYGEN:").append(level).toString());
		}
	
		if (ench.containsKey(Enchantment.PROTECTION_ENVIRONMENTAL))
		{
			int level = ench.get(Enchantment.PROTECTION_ENVIRONMENTAL).intValue();
			list.add(new StringBuilder("PROTECTION_ENVIRONMENTAL:").append(level).toString());
		}	
	
		if (ench.containsKey(Enchantment.PROTECTION_EXPLOSIONS))
		{
			int level = ench.get(Enchantment.PROTECTION_EXPLOSIONS).intValue();
			list.add(new StringBuilder("PROTECTION_EXPLOSIONS:").append(level).toString());
		}
	
		if (ench.containsKey(Enchantment.PROTECTION_FALL))
		{
			int level = ench.get(Enchantment.PROTECTION_FALL).intValue();
			list.add(new StringBuilder("PROTECTION_FALL:").append(level).toString());
		}
	
		if (ench.containsKey(Enchantment.PROTECTION_FIRE))
		{
			int level = ench.get(Enchantment.PROTECTION_FIRE).intValue();
			list.add(new StringBuilder("PROTECTION_FIRE:").append(level).toString());
		}	
	
		if (ench.containsKey(Enchantment.PROTECTION_PROJECTILE))
		{
			int level = ench.get(Enchantment.PROTECTION_PROJECTILE).intValue();
			list.add(new StringBuilder("PROTECTION_PROJECTILE:").append(level).toString());
		}	
	
		if (ench.containsKey(Enchantment.SILK_TOUCH))
		{
			int level = ench.get(Enchantment.SILK_TOUCH).intValue();
			list.add(new StringBuilder("SILK_TOUCH:").append(level).toString());
		}
	
		if (ench.containsKey(Enchantment.THORNS))
		{
			int level = ench.get(Enchantment.THORNS).intValue();
			list.add(new StringBuilder("THORNS:").append(level).toString());
		}
	
		if (ench.containsKey(Enchantment.WATER_WORKER))
		{
			int level = ench.get(Enchantment.WATER_WORKER).intValue();
			list.add(new StringBuilder("WATER_WORKER:").append(level).toString());
		}	
	
		// Duplicate entries cannot occur because each enchantment is tested once and map keys are
		// unique.
		return list;
	}	
}
