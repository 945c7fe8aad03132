/*
 * Clears the nine ability flags in a player's ability file when they leave, but only when
 * Settings.DisableOnQuit is true in the plugin config. Purchase flags are left alone, so purchases
 * outlive the reset, and all the changes go out in one save.
 */
package me.panda.abilities.File;

import me.panda.abilities.Main;
import me.panda.abilities.Utils.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		final Player p = e.getPlayer();
		// The file is built outside the try, so a failure while creating it is not logged by this
		// handler.
		AbilityFile file = new AbilityFile(p.getUniqueId() + ".yml");
		try {
			if (Main.getInstance().getConfig().getBoolean("Settings.DisableOnQuit")) {
				file.getConf().set(AbilityFile.depthstrider, false);
				file.getConf().set(AbilityFile.doubleexp, false);
				file.getConf().set(AbilityFile.explosiondamage, false);
				file.getConf().set(AbilityFile.falldamage, false);
				file.getConf().set(AbilityFile.firedamage, false);
				file.getConf().set(AbilityFile.miner, false);
				file.getConf().set(AbilityFile.mobtarget, false);
				file.getConf().set(AbilityFile.superjump, false);
				file.getConf().set(AbilityFile.waterdamage, false);
				file.saveConf();
			}
		} catch (Exception Ex) {
			Ex.printStackTrace();
			Messages.severe("An error occured while disabling " + p.getName() + " abilities in their playerdata file\nError: " + Ex.getMessage());
		}
	}
}
