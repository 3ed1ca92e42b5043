// Stand-in for Bukkit.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	/**
	 * Unlike Bukkit, the stub grants every permission by default.
	 */
	default boolean hasPermission(String permission) {
		return true;
	}
}
