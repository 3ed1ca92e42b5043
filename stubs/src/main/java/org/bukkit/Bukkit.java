// Stand-in for Bukkit, and a console server.
package org.bukkit;

import java.io.*;
import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return new CommandSender() {
			public void sendMessage(String message) {
				System.out.println(message);
			}

			public boolean hasPermission(String permission) {
				return true;
			}
		};
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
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
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> {
			try {
				if (!dispatchCommand(getConsoleSender(), line)) {
					System.out.println("Unknown command or wrong arguments.");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		pluginManager.disablePlugins();
	}
}
