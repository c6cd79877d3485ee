package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit API's Plugin: a plug-in that the server loads.
 */
public interface Plugin {
	/** plugins/&lt;name&gt;/ */
	File getDataFolder();

	PluginDescriptionFile getDescription();

	Logger getLogger();

	Server getServer();

	/** Copies a file from the plug-in's jar into its data folder. */
	void saveResource(String resourcePath, boolean replace);

	void onEnable();

	void onDisable();

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
