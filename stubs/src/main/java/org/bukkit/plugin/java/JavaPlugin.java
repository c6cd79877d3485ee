package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for the Bukkit API's JavaPlugin: the base class of a plug-in's main class.
 */
public abstract class JavaPlugin implements Plugin {
	private final PluginDescriptionFile description;
	private final File dataFolder;
	private final Logger logger;
	private FileConfiguration config;

	/** For a main class that JavaPluginLoader loads. */
	public JavaPlugin() {
		ClassLoader loader = getClass().getClassLoader();
		if (!(loader instanceof JavaPluginLoader.PluginClassLoader)) {
			throw new IllegalStateException("JavaPlugin requires the plug-in class loader");
		}
		description = ((JavaPluginLoader.PluginClassLoader) loader).description;
		dataFolder = ((JavaPluginLoader.PluginClassLoader) loader).dataFolder;
		// This stub uses a plain logger of that name; Bukkit's PluginLogger also prefixes each
		// message with the plug-in's name.
		logger = Logger.getLogger(description.getName());
	}

	/** For a plug-in that the server itself provides. */
	protected JavaPlugin(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
		logger = Logger.getLogger(description.getName());
	}

	@Override
	public File getDataFolder() {
		return dataFolder;
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public Server getServer() {
		return Bukkit.getServer();
	}

	/** config.yml in the data folder, loaded on first use. */
	public FileConfiguration getConfig() {
		if (config == null) {
			// Only the file in the data folder is read; Bukkit also sets the jar's own config.yml
			// as the defaults.
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save config.yml", e);
		}
	}

	@Override
	public void saveResource(String resourcePath, boolean replace) {
		// Unlike Bukkit, this stub neither refuses an empty path nor turns backslashes into
		// slashes.
		File out = new File(dataFolder, resourcePath);
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
			if (in == null) {
				throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
			}
			if (out.exists() && !replace) {
				logger.warning("Could not save " + out.getName() + " to " + out + " because it already exists.");
				return;
			}
			out.getParentFile().mkdirs();
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save " + out.getName() + " to " + out, e);
		}
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
