package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.MemorySection;

/**
 * Stand-in for the Bukkit API's FileConfiguration: a configuration with defaults that is saved to a
 * file.
 */
public abstract class FileConfiguration extends MemorySection {
	private final MemorySection defaults = new MemorySection();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	/** The default answers get while the path is absent. */
	public void addDefault(String path, Object value) {
		defaults.set(path, value);
	}

	@Override
	public Object get(String path) {
		Object value = super.get(path);
		return value != null ? value : defaults.get(path);
	}

	public FileConfigurationOptions options() {
		return options;
	}

	/**
	 * A null file fails here with NullPointerException; Bukkit checks it first and throws
	 * IllegalArgumentException.
	 */
	public void save(File file) throws IOException {
		if (options.copyDefaults()) {
			for (String path : defaults.getKeys(true)) {
				if (!(defaults.get(path) instanceof MemorySection) && super.get(path) == null) {
					set(path, defaults.get(path));
				}
			}
		}
		if (file.getAbsoluteFile().getParentFile() != null) {
			file.getAbsoluteFile().getParentFile().mkdirs();
		}
		try (Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
			writer.write(saveToString());
		}
	}

	public abstract String saveToString();
}
