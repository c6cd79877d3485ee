package org.bukkit;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit API's OfflinePlayer: a player known by name, online or not.
 */
public interface OfflinePlayer {
	String getName();

	/** The player when online, else null. */
	Player getPlayer();
}
