/*
 * Cancels damage from standing in fire for players whose FireMan flag is true. FireTickDamage and
 * LavaDamage check the same key, so the one flag set by FireMancmd covers all three causes.
 * Otherwise, with Settings.FireDamage on, the player is told the damage.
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

public class FireDamage implements Listener{
@EventHandler
public void onDamage(EntityDamageEvent e) {
	if (e.getEntity() instanceof Player) {
		if (e.getCause() == DamageCause.FIRE) {
		Player p = (Player) e.getEntity();
		AbilityFile file = new AbilityFile(p.getUniqueId() + ".yml");
		if (file.getConf().getBoolean("FireMan")) {
			e.setCancelled(true);
		} else {
			if (Main.getInstance().getConfig().getBoolean("Settings.FireDamage")) {
			// The damage is inserted as a double, so one point appears as 1.0.
			p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FireMan.Damage").replaceAll("#hp#", String.valueOf(e.getDamage())))));
		}
		}
	}
	}
}
}
