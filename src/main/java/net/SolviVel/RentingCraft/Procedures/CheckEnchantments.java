/*
 * Turns a map from enchantments to levels into a list of "NAME:level" strings, one for each of 24
 * fixed Enchantment constants that the map contains. The constants are tested one after another in
 * a fixed sequence, so the output order follows that sequence and not the map's iteration order.
 * Any key outside those 24 is left out, and the map itself is only read.
 */
package net.SolviVel.RentingCraft.Procedures;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.SolviVel.RentingCraft.MainClass;

import org.bukkit.enchantments.Enchantment;

public class CheckEnchantments extends MainClass
{
	/**
	 * Builds a new list on each call, so the caller may change it freely. For the map
	 * {SILK_TOUCH=1, DURABILITY=3} the checks reach DURABILITY first, and the result is
	 * ["DURABILITY:3", "SILK_TOUCH:1"]. An empty map gives an empty list, and a null map throws
	 * NullPointerException at the first containsKey.
	 */
	public static List<String> check(Map<Enchantment, Integer> ench)
	{
		List<String> list = new ArrayList<>();
		
		// containsKey is checked first because get returns null for an absent key. A key that is
		// present with a null value still throws NullPointerException as it is unboxed. The level is
		// written as stored, so a level of 3 gives "ARROW_DAMAGE:3".
		if (ench.containsKey(Enchantment.ARROW_DAMAGE))
		{
			int level = ench.get(Enchantment.ARROW_DAMAGE);
			list.add("ARROW_DAMAGE:" + level);
		}
		
		if (ench.containsKey(Enchantment.ARROW_FIRE))
		{
			int level = ench.get(Enchantment.ARROW_FIRE);
			list.add("ARROW_FIRE:" + level);
		}
		
		if (ench.containsKey(Enchantment.ARROW_INFINITE))
		{
			int level = ench.get(Enchantment.ARROW_INFINITE);
			list.add("ARROW_INFINITE:" + level);
		}
		
		if (ench.containsKey(Enchantment.ARROW_KNOCKBACK))
		{
			int level = ench.get(Enchantment.ARROW_KNOCKBACK);
			list.add("ARROW_KNOCKBACK:" + level);
		}
		
		// The label text is written out by hand in each block rather than taken from the constant,
		// so a new block needs its label and its constant kept in step.
		if (ench.containsKey(Enchantment.DAMAGE_ALL))
		{
			int level = ench.get(Enchantment.DAMAGE_ALL);
			list.add("DAMAGE_ALL:" + level);
		}
		
		if (ench.containsKey(Enchantment.DAMAGE_ARTHROPODS))
		{
			int level = ench.get(Enchantment.DAMAGE_ARTHROPODS);
			list.add("DAMAGE_ARTHROPODS:" + level);
		}
		
		if (ench.containsKey(Enchantment.DAMAGE_UNDEAD))
		{
			int level = ench.get(Enchantment.DAMAGE_UNDEAD);
			list.add("DAMAGE_UNDEAD:" + level);
		}
		
		if (ench.containsKey(Enchantment.DIG_SPEED))
		{
			int level = ench.get(Enchantment.DIG_SPEED);
			list.add("DIG_SPEED:" + level);
		}
	
		if (ench.containsKey(Enchantment.DURABILITY))
		{
			int level = ench.get(Enchantment.DURABILITY);
			list.add("DURABILITY:" + level);
		}
	
		if (ench.containsKey(Enchantment.FIRE_ASPECT))
		{
			int level = ench.get(Enchantment.FIRE_ASPECT);
			list.add("FIRE_ASPECT:" + level);
		}
	
		if (ench.containsKey(Enchantment.KNOCKBACK))
		{
			int level = ench.get(Enchantment.KNOCKBACK);
			list.add("KNOCKBACK:" + level);
		}
	
		if (ench.containsKey(Enchantment.LOOT_BONUS_BLOCKS))
		{
			int level = ench.get(Enchantment.LOOT_BONUS_BLOCKS);
			list.add("LOOT_BONUS_BLOCKS:" + level);
		}
	
		if (ench.containsKey(Enchantment.LOOT_BONUS_MOBS))
		{
			int level = ench.get(Enchantment.LOOT_BONUS_MOBS);
			list.add("LOOT_BONUS_MOBS:" + level);
		}
	
		// Each block stands alone: a miss skips only that block and the next test still runs, so
		// one absent enchantment never stops the ones after it.
		if (ench.containsKey(Enchantment.LUCK))
		{
			int level = ench.get(Enchantment.LUCK);
			list.add("LUCK:" + level);
		}	
	
		if (ench.containsKey(Enchantment.LURE))
		{
			int level = ench.get(Enchantment.LURE);
			list.add("LURE:" + level);
		}
	
		if (ench.containsKey(Enchantment.OXYGEN))
		{
			int level = ench.get(Enchantment.OXYGEN);
			list.add("OXYGEN:" + level);
		}
	
		if (ench.containsKey(Enchantment.PROTECTION_ENVIRONMENTAL))
		{
			int level = ench.get(Enchantment.PROTECTION_ENVIRONMENTAL);
			list.add("PROTECTION_ENVIRONMENTAL:" + level);
		}	
	
		if (ench.containsKey(Enchantment.PROTECTION_EXPLOSIONS))
		{
			int level = ench.get(Enchantment.PROTECTION_EXPLOSIONS);
			list.add("PROTECTION_EXPLOSIONS:" + level);
		}
	
		if (ench.containsKey(Enchantment.PROTECTION_FALL))
		{
			int level = ench.get(Enchantment.PROTECTION_FALL);
			list.add("PROTECTION_FALL:" + level);
		}
	
		if (ench.containsKey(Enchantment.PROTECTION_FIRE))
		{
			int level = ench.get(Enchantment.PROTECTION_FIRE);
			list.add("PROTECTION_FIRE:" + level);
		}	
	
		if (ench.containsKey(Enchantment.PROTECTION_PROJECTILE))
		{
			int level = ench.get(Enchantment.PROTECTION_PROJECTILE);
			list.add("PROTECTION_PROJECTILE:" + level);
		}	
	
		if (ench.containsKey(Enchantment.SILK_TOUCH))
		{
			int level = ench.get(Enchantment.SILK_TOUCH);
			list.add("SILK_TOUCH:" + level);
		}
	
		if (ench.containsKey(Enchantment.THORNS))
		{
			int level = ench.get(Enchantment.THORNS);
			list.add("THORNS:" + level);
		}
	
		if (ench.containsKey(Enchantment.WATER_WORKER))
		{
			int level = ench.get(Enchantment.WATER_WORKER);
			list.add("WATER_WORKER:" + level);
		}	
	
		// The list holds at most 24 entries, one per block above, and never two for the same
		// enchantment, since each key is tested once.
		return list;
	}	
}
