package net.SolviVel.RentingCraft.Files;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Single shared instance backing Tools.yml, which enables each tool that can be offered; setup must
 * run before getTools, which returns null until then.
 */
public class Tools {
		private Tools() {}
		
		static Tools instance = new Tools();
		
		FileConfiguration Tools;
		File dTools;
		
		public static Tools getInstance() {
			return instance;
		}
		
		public void setup(Plugin plugin) {
			dTools = new File(plugin.getDataFolder(), "Tools.yml");
			// Writes the bundled file, with every tool enabled, on first run; an existing file is
			// kept.
			if(!dTools.exists() ) {
				plugin.saveResource("Tools.yml", false);
			}
			
			Tools = YamlConfiguration.loadConfiguration(dTools);
		}
		
		public FileConfiguration getTools() {
			
			return Tools;
			
		}

}
