// Stand-in for Bukkit, and a console server.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.plugin.*;

public class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return System.out::println;
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		// Unlike Bukkit, which routes by registered command name, every enabled plugin is tried
		// until one's onCommand returns true.
		return pluginManager.getPlugins().stream().anyMatch(plugin -> pluginManager.isPluginEnabled(plugin) && plugin.onCommand(sender, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length)));
	}

	public static void main(String[] args) {
		for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
			try {
				pluginManager.enablePlugin(pluginManager.loadPlugin(jar));
			} catch (Exception e) {
				System.out.println(jar + ": " + e);
			}
		}
		new BufferedReader(new InputStreamReader(System.in)).lines().filter(line -> !dispatchCommand(getConsoleSender(), line)).forEach(line -> System.out.println("Unknown command or wrong arguments."));
		pluginManager.disablePlugins();
	}
}
