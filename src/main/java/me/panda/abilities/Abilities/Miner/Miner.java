/*
 * Multiplies block drops for players whose ability file has the miner flag on and who break a
 * block with a pickaxe. On each break it reads the multiplier from the plugin config and checks
 * the flag in the breaker's own ability file. It then hands the multiplied drops to the player's
 * inventory instead of letting them fall.
 */
package me.panda.abilities.Abilities.Miner;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;
import me.panda.abilities.Utils.Messages;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class Miner implements Listener {

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		Player player = event.getPlayer();
		Material itemHand = player.getItemInHand().getType();
		int multiplier = Main.getInstance().getConfig().getInt("Settings.Miner.Multiplier");
		try {
			// The flag is read from the breaker's file on every break; when it is off, the event
			// is left untouched and the normal drops happen.
			if (!new AbilityFile(player.getUniqueId() + ".yml").getConf().getBoolean(AbilityFile.miner))
				return;
			if (itemHand.equals(Material.DIAMOND_PICKAXE) || itemHand.equals(Material.GOLDEN_PICKAXE) || itemHand.equals(Material.IRON_PICKAXE) || itemHand.equals(Material.STONE_PICKAXE) || itemHand.equals(Material.WOODEN_PICKAXE))
				for (ItemStack i : event.getBlock().getDrops(player.getItemInHand())) {
					// Turning off the block's own drops keeps them from adding to the items given
					// here. It only runs when the held pickaxe yields at least one drop.
					event.setDropItems(false);
					// Each drop's amount is multiplied by the configured multiplier. For example,
					// multiplier 3 and a drop of 2 redstone gives 6 redstone.
					ItemStack drops = new ItemStack(i.getType(), i.getAmount() * multiplier);
					// What a full inventory cannot hold drops at the block instead.
					for (ItemStack left : player.getInventory().addItem(drops).values())
						event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), left);
				}
		} catch (Exception Ex) {
			Messages.severe("An error occured by: " + player.getName() + ", blockbreakevent in Miner,\nError: " + Ex.getMessage());
			Ex.printStackTrace();
		}
	}
}
