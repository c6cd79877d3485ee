package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

/**
 * Stand-in for the Bukkit API's Server: the game server that runs the plug-ins.
 */
public interface Server {
	Logger getLogger();

	PluginManager getPluginManager();

	ServicesManager getServicesManager();

	/** An inventory of type CHEST whose name is the title. */
	Inventory createInventory(InventoryHolder owner, int size, String title);

	Collection<? extends Player> getOnlinePlayers();

	OfflinePlayer getOfflinePlayer(String name);
}
