/*
 * Cancels FIRE_TICK damage, taken while a player keeps burning, when their FireMan flag is true.
 * Otherwise Settings.FireDamage decides whether they are told the amount.
 */
package me.panda.abilities.Abilities.FireMan;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class FireTickDamage implements Listener{
@EventHandler
public void onDamage(EntityDamageEvent e) {
	if (e.getEntity() instanceof Player) {
		if (e.getCause() == DamageCause.FIRE_TICK) {
		Player p = (Player) e.getEntity();
		AbilityFile file = new AbilityFile(p.getUniqueId() + ".yml");
		// It shares the FireMan key with FireDamage and LavaDamage, so one toggle protects against
		// all three causes.
		if (file.getConf().getBoolean("FireMan")) {
			e.setCancelled(true);
		} else {
			if (Main.getInstance().getConfig().getBoolean("Settings.FireDamage")) {
	    	p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FireMan.Damage").replaceAll("#hp#", String.valueOf(e.getDamage())))));
		}
		}
	}
	}
}
}
