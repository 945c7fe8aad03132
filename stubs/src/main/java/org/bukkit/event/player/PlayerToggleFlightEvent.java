// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleFlightEvent extends PlayerEvent {

	private final boolean flying;

	public PlayerToggleFlightEvent(Player player, boolean flying) {
		super(player);
		this.flying = flying;
	}

	/** True when the player tries to start flying, false when they try to stop. */
	public boolean isFlying() {
		return flying;
	}
}
