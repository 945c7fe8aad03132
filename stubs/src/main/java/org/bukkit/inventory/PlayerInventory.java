// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/** The stacks given to a player, in the order given. */
public class PlayerInventory {

	private final List<ItemStack> contents = new ArrayList<>();

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			contents.add(item);
		}
	}

	public List<ItemStack> getContents() {
		return contents;
	}
}
