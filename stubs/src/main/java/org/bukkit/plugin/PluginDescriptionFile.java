package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API's PluginDescriptionFile: what a plug-in's plugin.yml says.
 */
public final class PluginDescriptionFile {
	private final String name;
	private final String version;
	private final String main;
	private final List<String> depend = new ArrayList<String>();
	private final Set<String> commands = new LinkedHashSet<String>();

	public PluginDescriptionFile(InputStream stream) {
		Map<?, ?> map = new Yaml().load(stream);
		// A missing key becomes the string "null" here; Bukkit rejects the file with
		// InvalidDescriptionException.
		name = String.valueOf(map.get("name"));
		version = String.valueOf(map.get("version"));
		main = String.valueOf(map.get("main"));
		if (map.get("depend") instanceof List) {
			for (Object plugin : (List<?>) map.get("depend")) {
				depend.add(String.valueOf(plugin));
			}
		}
		if (map.get("commands") instanceof Map) {
			for (Object command : ((Map<?, ?>) map.get("commands")).keySet()) {
				commands.add(String.valueOf(command));
			}
		}
	}

	public PluginDescriptionFile(String name, String version, String main) {
		this.name = name;
		this.version = version;
		this.main = main;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	public List<String> getDepend() {
		return depend;
	}

	/**
	 * Bukkit returns a map of each command's settings, not only the names.
	 */
	public Set<String> getCommands() {
		return commands;
	}
}
