// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The stacks given to a player, in the order given; it holds 36 stacks of 64, whatever the material. */
public class PlayerInventory {

	private static final int ROOM = 36 * 64;
	private final List<ItemStack> contents = new ArrayList<>();

	/** Gives what fits and returns what does not, keyed by the index of its item among the arguments. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int fits = Math.min(items[i].getAmount(), ROOM - contents.stream().mapToInt(ItemStack::getAmount).sum());
			if (fits > 0) {
				contents.add(new ItemStack(items[i].getType(), fits));
			}
			if (fits < items[i].getAmount()) {
				left.put(i, new ItemStack(items[i].getType(), items[i].getAmount() - fits));
			}
		}
		return left;
	}

	public List<ItemStack> getContents() {
		return contents;
	}
}
