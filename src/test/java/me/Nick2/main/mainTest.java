/*
 * Drives the plugin class me.Nick2.main.main through the stub server, with the test itself as
 * command sender. Each test packs a jar holding only a plugin.yml naming that class, loads and
 * enables it, and dispatches command lines. Replies pile up in one string and every permission
 * check answers with one flag.
 */
package me.Nick2.main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.junit.*;

public class mainTest implements CommandSender {
	PluginManager manager = Bukkit.getPluginManager();
	String said = "";
	boolean allowed = true;

	public void sendMessage(String message) {
		said += message;
	}

	public boolean hasPermission(String permission) {
		return allowed;
	}

	boolean send(String line) {
		return Bukkit.dispatchCommand(this, line);
	}

	JavaPlugin enabled(String name) throws Exception {
		// Disabled first, since dispatch tries every enabled plugin and one left from another test
		// would also answer.
		manager.disablePlugins();
		File jar = new File("target/" + name + ".jar");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(jar))) {
			out.putNextEntry(new ZipEntry("plugin.yml"));
			// The stub puts the data folder at target/<name>, so config.yml lands there.
			out.write(("name: " + name + "\nmain: me.Nick2.main.main").getBytes());
		}
		JavaPlugin plugin = manager.loadPlugin(jar);
		manager.enablePlugin(plugin);
		return plugin;
	}

	@Test
	public void reloadAndDisableUseTheSavedConfig() throws Exception {
		JavaPlugin plugin = enabled("Re");
		Path config = Path.of("target/Re/config.yml");
		Files.writeString(config, "Config.DMessage: '&c%plugin% off'");
		send("ReloadPlugin Re");
		assertTrue(Files.readString(config).matches("(?s).*off.*Reloaded.*Geladen.*"));
		send("DisablePlugin Re");
		assertFalse(manager.isPluginEnabled(plugin));
		assertEquals("§aRe wurde Reloaded!§cRe off", said);
	}

	@Test
	public void loadPluginAndEveryRefusal() throws Exception {
		JavaPlugin plugin = enabled("Load");
		assertFalse(send("LoadPlugin"));
		send("LoadPlugin ../Load");
		send("LoadPlugin X");
		send("LoadPlugin Load");
		send("ReloadPlugin X");
		send("DisablePlugin X");
		JavaPlugin loaded = manager.getPlugin("Load");
		// A successful LoadPlugin registers a fresh instance under the same name.
		assertTrue(loaded != plugin && manager.isPluginEnabled(loaded));
		allowed = false;
		send("ReloadPlugin Load");
		send("LoadPlugin Load");
		send("DisablePlugin Load");
		assertTrue(said.matches(".*folder!§aLoad wurde Geladen!(§cUnknown plugin!){2}(§cYou dont have.*){3}"));
	}
}
