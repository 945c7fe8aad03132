// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

	UUID getUniqueId();
}
