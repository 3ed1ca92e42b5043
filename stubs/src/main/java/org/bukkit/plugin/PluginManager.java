// Stand-in for Bukkit.
package org.bukkit.plugin;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Set<JavaPlugin> enabled = new HashSet<>();

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Collection<JavaPlugin> getPlugins() {
		return plugins.values();
	}

	public JavaPlugin loadPlugin(File jar) throws InvalidPluginException, InvalidDescriptionException {
		try {
			var loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
			// Only name and main are read, whereas Bukkit also requires a version.
			Map<String, String> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getConstructor().newInstance();
			plugin.dataFolder = new File(jar.getParentFile(), description.get("name"));
			plugins.put(description.get("name"), plugin);
			return plugin;
		} catch (Exception e) {
			throw new InvalidPluginException(e);
		}
	}

	public void enablePlugin(JavaPlugin plugin) {
		if (enabled.add(plugin)) {
			plugin.onEnable();
		}
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (enabled.remove(plugin)) {
			plugin.onDisable();
		}
	}

	public void disablePlugins() {
		// Disables in load order; Bukkit goes in reverse.
		getPlugins().forEach(this::disablePlugin);
	}

	public boolean isPluginEnabled(JavaPlugin plugin) {
		return enabled.contains(plugin);
	}
}
