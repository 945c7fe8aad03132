// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit.block;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {

	private final World world;
	private final int x, y, z;
	private int dropAmount = 1;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return world.getType(x, y, z);
	}

	public void setType(Material type) {
		world.setType(x, y, z, type);
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	/** Every block drops one stack of its own material here, whatever the tool: one item unless set. */
	public Collection<ItemStack> getDrops(ItemStack tool) {
		return Collections.singletonList(new ItemStack(getType(), dropAmount));
	}

	/** Stand-in only: how many items the block drops. */
	public void setDropAmount(int dropAmount) {
		this.dropAmount = dropAmount;
	}
}
