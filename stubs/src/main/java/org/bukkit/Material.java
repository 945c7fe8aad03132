// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
// The materials named by the plug-in, its config.yml and its tests.
package org.bukkit;

public enum Material {
	AIR, WATER, STONE, GRASS_BLOCK, DIAMOND_PICKAXE, GOLDEN_PICKAXE, IRON_PICKAXE, STONE_PICKAXE,
	WOODEN_PICKAXE, IRON_SHOVEL, DIAMOND_BOOTS, EXPERIENCE_BOTTLE, TNT, FEATHER, BLAZE_POWDER, ZOMBIE_HEAD,
	RABBIT_FOOT, WATER_BUCKET;

	/** The material of that name, ignoring case and a "minecraft:" prefix; null when there is none. */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase().replaceFirst("^MINECRAFT:", "").replaceAll("[ -]+", "_"));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
