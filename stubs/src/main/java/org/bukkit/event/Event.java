// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit.event;

/** Every event here can be cancelled; only the server's handling of it tells whether that counts. */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
