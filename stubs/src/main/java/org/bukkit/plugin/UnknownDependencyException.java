// Stand-in for Bukkit.
package org.bukkit.plugin;

public class UnknownDependencyException extends RuntimeException {
}
