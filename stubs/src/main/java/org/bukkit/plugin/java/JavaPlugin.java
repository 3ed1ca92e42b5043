// Stand-in for Bukkit.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public File dataFolder;
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		// Null until reloadConfig runs; Bukkit loads the file on first call instead.
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration();
		try {
			config.values.putAll(new Yaml().load(Files.readString(new File(dataFolder, "config.yml").toPath())));
		} catch (NoSuchFileException e) {
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveConfig() {
		dataFolder.mkdirs();
		try {
			Files.writeString(new File(dataFolder, "config.yml").toPath(), new Yaml().dumpAsMap(config.values));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
