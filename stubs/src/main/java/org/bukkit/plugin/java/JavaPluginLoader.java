package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for the Bukkit API's JavaPluginLoader: creates a plug-in from a jar, or a folder of
 * classes, that holds its plugin.yml.
 */
public final class JavaPluginLoader {
	private JavaPluginLoader() {}

	/** Creates the plug-in's main class, in a class loader of its own, with plugins/&lt;name&gt;/ as its data folder. */
	public static JavaPlugin loadPlugin(File source, File pluginsFolder) throws Exception {
		PluginClassLoader loader = new PluginClassLoader(source, pluginsFolder);
		return (JavaPlugin) Class.forName(loader.description.getMain(), true, loader).getDeclaredConstructor()
				.newInstance();
	}

	/** Looks in the plug-in's own jar first, so each load gets its classes and static state anew. */
	static final class PluginClassLoader extends URLClassLoader {
		final PluginDescriptionFile description;
		final File dataFolder;

		PluginClassLoader(File source, File pluginsFolder) throws IOException {
			super(new URL[] { source.toURI().toURL() }, JavaPluginLoader.class.getClassLoader());
			URL yml = findResource("plugin.yml");
			if (yml == null) {
				throw new IOException(source + " holds no plugin.yml");
			}
			try (InputStream in = yml.openStream()) {
				description = new PluginDescriptionFile(in);
			}
			dataFolder = new File(pluginsFolder, description.getName());
		}

		@Override
		protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			Class<?> found = findLoadedClass(name);
			if (found == null) {
				try {
					found = findClass(name);
				} catch (ClassNotFoundException e) {
					found = getParent().loadClass(name);
				}
			}
			if (resolve) {
				resolveClass(found);
			}
			return found;
		}

		@Override
		public URL getResource(String name) {
			URL url = findResource(name);
			return url != null ? url : super.getResource(name);
		}
	}
}
