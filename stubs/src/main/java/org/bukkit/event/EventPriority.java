// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit.event;

/** Handlers run from the first to the last of these. */
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
