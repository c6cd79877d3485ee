/*
 * Loads the message strings for the chosen language from the plugin data folder into one shared
 * YAML configuration. setup must run after MainClass.Global.Language is set, and getMessages then
 * hands the loaded configuration to callers.
 */
package net.SolviVel.RentingCraft.Files;

import java.io.File;

import net.SolviVel.RentingCraft.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

@SuppressWarnings("unused")
public class Messages {
	private Messages() {}
	
	static Messages instance = new Messages();
	
	Plugin plugin;
	
	FileConfiguration Messages;
	File dMessages;
	
	public static Messages getInstance() {
		return instance;
	}
	
	public void setup(Plugin plugin) {
		dMessages = new File(plugin.getDataFolder(), "Messages_" + MainClass.Global.Language + ".yml");
		if(!dMessages.exists() ) {
				Bukkit.getServer().getLogger().severe(MainClass.Global.prefix + "Could not correctly load the Messages" + MainClass.Global.Language + ".yml file!");
				Bukkit.getServer().getLogger().severe(MainClass.Global.prefix + "Loaded default english messages!");
				MainClass.Global.Language = "EN";
				dMessages = new File(plugin.getDataFolder(), "Messages_" + MainClass.Global.Language + ".yml");
		}
		
		// If even the English file is missing, Bukkit's loader yields an empty configuration, so
		// every lookup on it returns null.
		Messages = YamlConfiguration.loadConfiguration(dMessages);
		
	}
	
	public FileConfiguration getMessages() {
		
		return Messages;
		
	}
	
}
