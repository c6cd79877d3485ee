package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit API's Player: a player who is online.
 */
public interface Player extends HumanEntity, OfflinePlayer, CommandSender {
	@Override
	String getName();

	void updateInventory();
}
