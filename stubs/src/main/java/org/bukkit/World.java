// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
// A world is only its blocks here, all air until set, and the items dropped on it.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {

	private final Map<List<Integer>, Material> blocks = new HashMap<>();
	private final List<ItemStack> dropped = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getType(int x, int y, int z) {
		return blocks.getOrDefault(Arrays.asList(x, y, z), Material.AIR);
	}

	public void setType(int x, int y, int z, Material type) {
		blocks.put(Arrays.asList(x, y, z), type);
	}

	public void dropItemNaturally(Location location, ItemStack item) {
		dropped.add(item);
	}

	/** Stand-in only: the items dropped since the list was last emptied. */
	public List<ItemStack> getDropped() {
		return dropped;
	}
}
