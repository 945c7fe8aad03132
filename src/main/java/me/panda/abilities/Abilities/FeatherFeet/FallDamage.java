/*
 * Cancels fall damage for players whose FeatherFeet flag, set by FeatherFeetcmd, is true.
 * Otherwise the damage applies, and when Settings.FallDamage is on the player is told the amount.
 */
package me.panda.abilities.Abilities.FeatherFeet;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class FallDamage implements Listener{
@EventHandler
public void onDamage(EntityDamageEvent e) {
	if (e.getEntity() instanceof Player) {
		if (e.getCause() == DamageCause.FALL) {
			Player p = (Player) e.getEntity();
			AbilityFile file = new AbilityFile(p.getUniqueId() + ".yml");
			// A missing key reads as false, so players who never toggled take fall damage
			// normally.
			if (file.getConf().getBoolean("FeatherFeet")) {
				e.setCancelled(true);
			} else {
				if (Main.getInstance().getConfig().getBoolean("Settings.FallDamage")) {
					p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FeatherFeet.Damage").replaceAll("#hp#", String.valueOf(e.getDamage())))));
		}
		}
	}
	}
}
}
