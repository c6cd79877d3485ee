package org.bukkit.plugin;

import org.bukkit.event.Listener;

/**
 * Stand-in for the Bukkit API's PluginManager: the loaded plug-ins and their listeners.
 */
public interface PluginManager {
	/** Registers each @EventHandler method of the listener. */
	void registerEvents(Listener listener, Plugin plugin);

	/** The loaded or enabled plug-in of that name, or null. */
	Plugin getPlugin(String name);

	void disablePlugin(Plugin plugin);
}
