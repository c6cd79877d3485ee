package org.bukkit.configuration.file;

/**
 * Stand-in for the Bukkit API's FileConfigurationOptions: whether save writes the defaults too.
 */
public class FileConfigurationOptions {
	private boolean copyDefaults;

	public boolean copyDefaults() {
		return copyDefaults;
	}

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
