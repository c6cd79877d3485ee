/*
 * Keeps Players.yml as one shared YAML configuration. setup must run first: it creates an empty
 * file when none exists and loads it. Callers then edit the in-memory configuration through
 * getPlayers and call savePlayers to write it to disk.
 */
package net.SolviVel.RentingCraft.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

@SuppressWarnings("unused")
public class PlayerInfo {
		private PlayerInfo() {}
		
		static PlayerInfo instance = new PlayerInfo();
		
		Plugin plugin;
		
		FileConfiguration Players;
		File dPlayers;
		
		public static PlayerInfo getInstance() {
			return instance;
		}
		
		public void setup(Plugin plugin) {
			dPlayers = new File(plugin.getDataFolder(), "Players.yml");
			if(!dPlayers.exists() ) {
				try {
					dPlayers.createNewFile();
				} catch (IOException e) {
					Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not correctly create the Players.yml file");
				}
			}
			
			Players = YamlConfiguration.loadConfiguration(dPlayers);
		}
		
		public FileConfiguration getPlayers() {
			
			return Players;
			
		}
		
		public void savePlayers() {
			try {
				Players.save(dPlayers);
			} catch (IOException e) {
				Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save Players.yml!");
			}
		}
		
		public void reloadPlayers() {
			
			// Re-reads the file, so any changes made in memory but not yet saved are discarded.
			Players = YamlConfiguration.loadConfiguration(dPlayers);
			
		}

}
