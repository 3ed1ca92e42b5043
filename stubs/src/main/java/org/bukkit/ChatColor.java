// Stand-in for Bukkit.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only three of Bukkit's colours exist here.
	 */
	GOLD, GREEN, DARK_RED;

	public String toString() {
		return "§" + "6a4".charAt(ordinal());
	}

	public static String stripColor(String text) {
		return text.replaceAll("(?i)§[0-9a-fk-or]", "");
	}

	public static String translateAlternateColorCodes(char alt, String text) {
		return text.replaceAll("(?i)\\Q" + alt + "\\E([0-9a-fk-or])", "§$1");
	}
}
