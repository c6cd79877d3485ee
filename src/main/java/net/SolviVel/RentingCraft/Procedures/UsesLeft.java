/*
 * Returns a fixed whole number for each of 49 item names, the same set that LoadTools may place in
 * Global.ToolsList, and 0 for any other name.
 */
package net.SolviVel.RentingCraft.Procedures;

public class UsesLeft
{
	/**
	 * Every comparison runs on each call, since none is followed by else. The names are distinct,
	 * so at most one matches and sets uses. A null item throws NullPointerException at the first
	 * equals.
	 */
	public static int getMax(String item)
	{
		// 0 is the result for any unlisted or differently cased name: "IRON_SWORD" gives 251,
		// while "iron_sword" gives 0.
		int uses = 0;
		
		if(item.equals("WOOD_SWORD")) uses = 60;
		if(item.equals("WOOD_AXE")) uses = 60;
		if(item.equals("WOOD_PICKAXE")) uses = 60;
		if(item.equals("WOOD_HOE")) uses = 60;
		if(item.equals("WOOD_SPADE")) uses = 60;
		
		if(item.equals("STONE_SWORD")) uses = 132;
		if(item.equals("STONE_AXE")) uses = 132;
		if(item.equals("STONE_PICKAXE")) uses = 132;
		if(item.equals("STONE_HOE")) uses = 132;
		if(item.equals("STONE_SPADE")) uses = 132;
		
		if(item.equals("IRON_SWORD")) uses = 251;
		if(item.equals("IRON_AXE")) uses = 251;
		if(item.equals("IRON_PICKAXE")) uses = 251;
		if(item.equals("IRON_HOE")) uses = 251;
		if(item.equals("IRON_SPADE")) uses = 251;
		
		if(item.equals("GOLD_SWORD")) uses = 33;
		if(item.equals("GOLD_AXE")) uses = 33;
		if(item.equals("GOLD_PICKAXE")) uses = 33;
		if(item.equals("GOLD_HOE")) uses = 33;
		if(item.equals("GOLD_SPADE")) uses = 33;
		
		if(item.equals("DIAMOND_SWORD")) uses = 1562;
		if(item.equals("DIAMOND_AXE")) uses = 1562;
		if(item.equals("DIAMOND_PICKAXE")) uses = 1562;
		if(item.equals("DIAMOND_HOE")) uses = 1562;
		if(item.equals("DIAMOND_SPADE")) uses = 1562;
		
		if(item.equals("BOW")) uses = 385;
		
		if(item.equals("LEATHER_HELMET")) uses = 56;
		if(item.equals("LEATHER_CHESTPLATE")) uses = 81;
		if(item.equals("LEATHER_LEGGINGS")) uses = 76;
		if(item.equals("LEATHER_BOOTS")) uses = 66;
		
		// Chainmail and iron armour share the same four values, for example 166 for either helmet.
		if(item.equals("CHAINMAIL_HELMET")) uses = 166;
		if(item.equals("CHAINMAIL_CHESTPLATE")) uses = 241;
		if(item.equals("CHAINMAIL_LEGGINGS")) uses = 226;
		if(item.equals("CHAINMAIL_BOOTS")) uses = 196;
		
		
		if(item.equals("IRON_HELMET")) uses = 166;
		if(item.equals("IRON_CHESTPLATE")) uses = 241;
		if(item.equals("IRON_LEGGINGS")) uses = 226;
		if(item.equals("IRON_BOOTS")) uses = 196;
		
		if(item.equals("GOLD_HELMET")) uses = 78;
		if(item.equals("GOLD_CHESTPLATE")) uses = 113;
		if(item.equals("GOLD_LEGGINGS")) uses = 106;
		if(item.equals("GOLD_BOOTS")) uses = 92;

		if(item.equals("DIAMOND_HELMET")) uses = 364;
		if(item.equals("DIAMOND_CHESTPLATE")) uses = 529;
		if(item.equals("DIAMOND_LEGGINGS")) uses = 496;
		if(item.equals("DIAMOND_BOOTS")) uses = 430;
		
		if(item.equals("FLINT_AND_STEEL")) uses = 65;
		if(item.equals("FISHING_ROD")) uses = 65;
		if(item.equals("SHEARS")) uses = 239;
		
		return uses;
	}
}
