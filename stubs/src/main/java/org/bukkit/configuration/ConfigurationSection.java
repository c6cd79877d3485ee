package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Bukkit API's ConfigurationSection: one section of a configuration, read and
 * written by dotted paths.
 */
public interface ConfigurationSection {
	Set<String> getKeys(boolean deep);

	Object get(String path);

	String getString(String path);

	int getInt(String path);

	List<String> getStringList(String path);

	ConfigurationSection getConfigurationSection(String path);

	void set(String path, Object value);
}
