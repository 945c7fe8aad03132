// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit;

public enum Sound {
	BLOCK_ANVIL_PLACE, ENTITY_BAT_TAKEOFF
}
