package net.SolviVel.RentingCraft.Procedures;

import java.io.File;

import net.SolviVel.RentingCraft.MainClass;

import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

/**
 * Writes the bundled language files into the data folder, where Messages.setup looks for them.
 */
public class LoadLanguages implements Listener {
	
	public static Plugin plugin;
	public LoadLanguages(MainClass instance) {
		plugin = instance;
	}
	
	/**
	 * Needs the plugin handed to the constructor. A file already in the data folder is kept, so a
	 * server owner's edits stay.
	 */
	public static void Load() {
		if(!new File(plugin.getDataFolder(), "Messages_EN.yml").exists()) {
			plugin.saveResource("Messages_EN.yml", false);
		}
	}
}
