/*
 * Cancels drowning damage for players whose AirBubble flag, set by AirBubblecmd, is true.
 * Otherwise the damage applies, and when Settings.WaterDamage is on the player is told how much
 * they took.
 */
package me.panda.abilities.Abilities.AirBubble;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class WaterDamage implements Listener{
@EventHandler
public void onDamage(EntityDamageEvent e) {
	if (e.getEntity() instanceof Player) {
		if (e.getCause() == DamageCause.DROWNING) {
		Player p = (Player) e.getEntity();
		AbilityFile file = new AbilityFile(p.getUniqueId() + ".yml");
		if (file.getConf().getBoolean("AirBubble")) {
			e.setCancelled(true);
		} else {
			if (Main.getInstance().getConfig().getBoolean("Settings.WaterDamage")) {
			// #hp# becomes the raw damage as a double, so a hit of 2 points shows as 2.0.
			p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.AirBubble.Damage").replaceAll("#hp#", String.valueOf(e.getDamage())))));
		}
		}
	}
	}
}
}
