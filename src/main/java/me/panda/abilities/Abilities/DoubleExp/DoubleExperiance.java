/*
 * Adds bonus experience for players whose ability file has the double-experience flag set. On each
 * experience change it gives an extra amount equal to the event amount times a configured
 * multiplier, and it can tell the player how much was added.
 */
package me.panda.abilities.Abilities.DoubleExp;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;
import me.panda.abilities.Utils.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerExpChangeEvent;

public class DoubleExperiance implements Listener {

	@EventHandler
	public void doubleExperience(PlayerExpChangeEvent e) {
		Player player = e.getPlayer();
		AbilityFile abilityFile = new AbilityFile(player.getUniqueId() + ".yml");
		if (abilityFile.getConf().getBoolean(AbilityFile.doubleexp)) {
			int multiplier = Main.getInstance().getConfig().getInt("Settings.DoubleExp.ExperianceMultiplier");
			int amount = e.getAmount();
			// The bonus comes on top of the event's own amount. With a multiplier of 1, a gain of
			// 5 gives 5 extra, so 10 in all. A missing multiplier setting reads as 0 and adds
			// nothing.
			int extra = amount * multiplier;
			player.giveExp(extra);
			if (Main.getInstance().getConfig().getBoolean("Settings.DoubleExp.Message")) {
				player.sendMessage(Messages.DoubleExpamount.replaceAll("%exp%", String.valueOf(extra)));
			}
		}
	}
}
