/*
 * Lets a command sender reload, load or disable other plugins at runtime through three commands,
 * each needing exactly one argument and its own permission. onEnable runs cfg first, so the three
 * message templates exist before any command reads them. Each command puts the argument in place
 * of %plugin% in its template and turns & codes into chat colours.
 */
package me.Nick2.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.UnknownDependencyException;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	
	public void onEnable() {
		cfg();
		Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "[PluginReloader]" + ChatColor.GREEN + " Plugin has been enabled!");
	}
	
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "[PluginReloader]" + ChatColor.DARK_RED + " Plugin has been disabled!");
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("ReloadPlugin")) {
			// Any other argument count falls through to the final return false, which Bukkit
			// treats as a failed command and answers with the command's usage.
			if(args.length == 1) {
				if(sender.hasPermission("PluginReloader.reload")) {
					String msg = getConfig().getString("Config.RLMessage");
					msg = msg.replace("%plugin%", ChatColor.stripColor(args[0]));
					msg = ChatColor.translateAlternateColorCodes('&', msg);
					// The lookup goes by registered plugin name and returns null when none
					// matches, so unknown names stop here.
					if(Bukkit.getPluginManager().getPlugin(args[0]) == null) {
						sender.sendMessage("§cUnknown plugin!");
						return true;
					}
					// Disabling and then enabling reuses the plugin instance already loaded,
					// rather than reading its jar again.
					Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin(args[0]));
					Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().getPlugin(args[0]));
					sender.sendMessage(msg);
					return true;
				}else {
					sender.sendMessage("§cYou dont have permissions to reload Plugins!");
					return true;
				}
			}
		
	}else if(command.getName().equalsIgnoreCase("LoadPlugin")) {
			if(args.length == 1) {
				if(sender.hasPermission("PluginReloader.load")) {
					String msg = getConfig().getString("Config.LMessage");
					msg = msg.replace("%plugin%", ChatColor.stripColor(args[0]));
					msg = ChatColor.translateAlternateColorCodes('&', msg);
					File pluginsFolder = getDataFolder().getParentFile();
					// The argument Foo becomes plugins/Foo.jar, while ../Foo points outside the
					// folder and is refused by the check below.
					File jarFile = new File(pluginsFolder + "/" + args[0] + ".jar");
					if(!isInFolder(pluginsFolder, jarFile)) {
						sender.sendMessage("§cThe plugin file has to be inside the plugins folder!");
						return true;
					}
					try {
						// If loading or enabling throws one of the caught exceptions, the stack
						// trace is printed and no message is sent, yet the command still returns
						// true.
						Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().loadPlugin(jarFile));
						sender.sendMessage(msg);
					} catch (UnknownDependencyException e) {
						e.printStackTrace();
					} catch (InvalidPluginException e) {
						e.printStackTrace();
					} catch (InvalidDescriptionException e) {
						e.printStackTrace();
					}
					return true;
				}else {
					sender.sendMessage("§cYou dont have permissions to load Plugins!");
					return true;
				}
			}
	}else if(command.getName().equalsIgnoreCase("DisablePlugin")) {
		if(args.length == 1) {
			if(sender.hasPermission("PluginReloader.disable")) {
				if(Bukkit.getPluginManager().getPlugin(args[0]) == null) {
					sender.sendMessage("§cUnknown plugin!");
					return true;
				}
				Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin(args[0]));
				String msg = getConfig().getString("Config.DMessage");
				msg = msg.replace("%plugin%", ChatColor.stripColor(args[0]));
				msg = ChatColor.translateAlternateColorCodes('&', msg);
				sender.sendMessage(msg);
				return true;
			}else {
				sender.sendMessage("§cYou dont have permissions to disable Plugins!");
				return false;
			}
		}
	}
			return false;
	}
	
	/**
	 * Canonical paths resolve .. segments and symbolic links, and Path.startsWith compares whole
	 * name elements. An IOException counts as outside.
	 */
	private static boolean isInFolder(File folder, File file) {
		try {
			return file.getCanonicalFile().toPath().startsWith(folder.getCanonicalFile().toPath());
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * reloadConfig reads the file first, so the defaults only fill in missing keys and saveConfig
	 * keeps messages the user has edited.
	 */
	public void cfg() {
		reloadConfig();
		getConfig().addDefault("Config.RLMessage", "&a%plugin% wurde Reloaded!");
		getConfig().addDefault("Config.LMessage", "&a%plugin% wurde Geladen!");
		getConfig().addDefault("Config.DMessage", "&a%plugin% wurde Deaktiviert!");
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	}
