/*
 * Fills the shared Global.ToolsList with the item names whose setting in the tools configuration
 * reads exactly "true". Each of 49 fixed names, from wooden tools through armour to shears, is
 * looked up under the same name as its key, and matches are appended in the order written here.
 * These 49 names are the same ones that UsesLeft.getMax gives a nonzero value, so every entry
 * added here has a value there. The configuration behind Global.GLTools must be available before
 * Load runs, because every check reads it.
 */
package net.SolviVel.RentingCraft.Procedures;

import net.SolviVel.RentingCraft.MainClass.Global;

public class LoadTools 
{
	/**
	 * Load only appends and never clears Global.ToolsList, so names added by an earlier call stay
	 * in place. getTools() is fetched anew for every key, so each check reads whatever that call
	 * returns at that moment.
	 */
	public static void Load() 
	{	
		// The comparison is exact and case-sensitive: a value of "true" adds WOOD_SWORD, while
		// "TRUE", "yes" or "false" leave it out. equals is called on the looked-up value, so a
		// null result throws NullPointerException and ends the load, keeping only the names added
		// before it.
		if(Global.GLTools.getTools().getString("WOOD_SWORD").equals("true")) Global.ToolsList.add("WOOD_SWORD");
		if(Global.GLTools.getTools().getString("WOOD_AXE").equals("true")) Global.ToolsList.add("WOOD_AXE");
		if(Global.GLTools.getTools().getString("WOOD_PICKAXE").equals("true")) Global.ToolsList.add("WOOD_PICKAXE");
		if(Global.GLTools.getTools().getString("WOOD_HOE").equals("true")) Global.ToolsList.add("WOOD_HOE");
		if(Global.GLTools.getTools().getString("WOOD_SPADE").equals("true")) Global.ToolsList.add("WOOD_SPADE");
		
		// Each material group repeats the same five tool names (sword, axe, pickaxe, hoe and
		// spade) and changes only the prefix.
		if(Global.GLTools.getTools().getString("STONE_SWORD").equals("true")) Global.ToolsList.add("STONE_SWORD");
		if(Global.GLTools.getTools().getString("STONE_AXE").equals("true")) Global.ToolsList.add("STONE_AXE");
		if(Global.GLTools.getTools().getString("STONE_PICKAXE").equals("true")) Global.ToolsList.add("STONE_PICKAXE");
		if(Global.GLTools.getTools().getString("STONE_HOE").equals("true")) Global.ToolsList.add("STONE_HOE");
		if(Global.GLTools.getTools().getString("STONE_SPADE").equals("true")) Global.ToolsList.add("STONE_SPADE");
		
		if(Global.GLTools.getTools().getString("IRON_SWORD").equals("true")) Global.ToolsList.add("IRON_SWORD");
		if(Global.GLTools.getTools().getString("IRON_AXE").equals("true")) Global.ToolsList.add("IRON_AXE");
		if(Global.GLTools.getTools().getString("IRON_PICKAXE").equals("true")) Global.ToolsList.add("IRON_PICKAXE");
		if(Global.GLTools.getTools().getString("IRON_HOE").equals("true")) Global.ToolsList.add("IRON_HOE");
		if(Global.GLTools.getTools().getString("IRON_SPADE").equals("true")) Global.ToolsList.add("IRON_SPADE");
		
		if(Global.GLTools.getTools().getString("GOLD_SWORD").equals("true")) Global.ToolsList.add("GOLD_SWORD");
		if(Global.GLTools.getTools().getString("GOLD_AXE").equals("true")) Global.ToolsList.add("GOLD_AXE");
		if(Global.GLTools.getTools().getString("GOLD_PICKAXE").equals("true")) Global.ToolsList.add("GOLD_PICKAXE");
		if(Global.GLTools.getTools().getString("GOLD_HOE").equals("true")) Global.ToolsList.add("GOLD_HOE");
		if(Global.GLTools.getTools().getString("GOLD_SPADE").equals("true")) Global.ToolsList.add("GOLD_SPADE");
		
		if(Global.GLTools.getTools().getString("DIAMOND_SWORD").equals("true")) Global.ToolsList.add("DIAMOND_SWORD");
		if(Global.GLTools.getTools().getString("DIAMOND_AXE").equals("true")) Global.ToolsList.add("DIAMOND_AXE");
		if(Global.GLTools.getTools().getString("DIAMOND_PICKAXE").equals("true")) Global.ToolsList.add("DIAMOND_PICKAXE");
		if(Global.GLTools.getTools().getString("DIAMOND_HOE").equals("true")) Global.ToolsList.add("DIAMOND_HOE");
		if(Global.GLTools.getTools().getString("DIAMOND_SPADE").equals("true")) Global.ToolsList.add("DIAMOND_SPADE");
		
		// BOW stands alone between the hand tools and the armour, and its place here fixes its
		// position in the list.
		if(Global.GLTools.getTools().getString("BOW").equals("true")) Global.ToolsList.add("BOW");
	
		
		// Armour follows with four pieces per material, in the order helmet, chestplate, leggings
		// and boots, from leather up to diamond.
		if(Global.GLTools.getTools().getString("LEATHER_HELMET").equals("true")) Global.ToolsList.add("LEATHER_HELMET");
		if(Global.GLTools.getTools().getString("LEATHER_CHESTPLATE").equals("true")) Global.ToolsList.add("LEATHER_CHESTPLATE");
		if(Global.GLTools.getTools().getString("LEATHER_LEGGINGS").equals("true")) Global.ToolsList.add("LEATHER_LEGGINGS");
		if(Global.GLTools.getTools().getString("LEATHER_BOOTS").equals("true")) Global.ToolsList.add("LEATHER_BOOTS");
		
		if(Global.GLTools.getTools().getString("CHAINMAIL_HELMET").equals("true")) Global.ToolsList.add("CHAINMAIL_HELMET");
		if(Global.GLTools.getTools().getString("CHAINMAIL_CHESTPLATE").equals("true")) Global.ToolsList.add("CHAINMAIL_CHESTPLATE");
		if(Global.GLTools.getTools().getString("CHAINMAIL_LEGGINGS").equals("true")) Global.ToolsList.add("CHAINMAIL_LEGGINGS");
		if(Global.GLTools.getTools().getString("CHAINMAIL_BOOTS").equals("true")) Global.ToolsList.add("CHAINMAIL_BOOTS");
		
		if(Global.GLTools.getTools().getString("IRON_HELMET").equals("true")) Global.ToolsList.add("IRON_HELMET");
		if(Global.GLTools.getTools().getString("IRON_CHESTPLATE").equals("true")) Global.ToolsList.add("IRON_CHESTPLATE");
		if(Global.GLTools.getTools().getString("IRON_LEGGINGS").equals("true")) Global.ToolsList.add("IRON_LEGGINGS");
		if(Global.GLTools.getTools().getString("IRON_BOOTS").equals("true")) Global.ToolsList.add("IRON_BOOTS");
		
		if(Global.GLTools.getTools().getString("GOLD_HELMET").equals("true")) Global.ToolsList.add("GOLD_HELMET");
		if(Global.GLTools.getTools().getString("GOLD_CHESTPLATE").equals("true")) Global.ToolsList.add("GOLD_CHESTPLATE");
		if(Global.GLTools.getTools().getString("GOLD_LEGGINGS").equals("true")) Global.ToolsList.add("GOLD_LEGGINGS");
		if(Global.GLTools.getTools().getString("GOLD_BOOTS").equals("true")) Global.ToolsList.add("GOLD_BOOTS");
		
		if(Global.GLTools.getTools().getString("DIAMOND_HELMET").equals("true")) Global.ToolsList.add("DIAMOND_HELMET");
		if(Global.GLTools.getTools().getString("DIAMOND_CHESTPLATE").equals("true")) Global.ToolsList.add("DIAMOND_CHESTPLATE");
		if(Global.GLTools.getTools().getString("DIAMOND_LEGGINGS").equals("true")) Global.ToolsList.add("DIAMOND_LEGGINGS");
		if(Global.GLTools.getTools().getString("DIAMOND_BOOTS").equals("true")) Global.ToolsList.add("DIAMOND_BOOTS");
		
		
		// The last three items close the list. A new item needs both a check here and a matching
		// entry in UsesLeft.getMax, or its value there stays 0.
		if(Global.GLTools.getTools().getString("FLINT_AND_STEEL").equals("true")) Global.ToolsList.add("FLINT_AND_STEEL");
		if(Global.GLTools.getTools().getString("FISHING_ROD").equals("true")) Global.ToolsList.add("FISHING_ROD");
		if(Global.GLTools.getTools().getString("SHEARS").equals("true")) Global.ToolsList.add("SHEARS");
	}
}
