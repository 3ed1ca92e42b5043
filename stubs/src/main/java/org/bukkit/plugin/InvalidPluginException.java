// Stand-in for Bukkit.
package org.bukkit.plugin;

public class InvalidPluginException extends Exception {
	/**
	 * Only Bukkit's cause-taking constructor exists here.
	 */
	public InvalidPluginException(Throwable cause) {
		super(cause);
	}
}
