// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	/** Runs the task on the server's main thread, soon. */
	BukkitTask runTask(Plugin plugin, Runnable task);
}
