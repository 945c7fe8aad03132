// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit.potion;

public final class PotionEffectType {

	public static final PotionEffectType SPEED = new PotionEffectType("SPEED");

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
