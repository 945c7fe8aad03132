/*
 * Cancels lava damage for players whose FireMan flag is true. When the flag is false the hit lands
 * and, if Settings.FireDamage is on, the Messages.FireMan.Damage text reports it.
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

public class LavaDamage implements Listener{
@EventHandler
public void onDamage(EntityDamageEvent e) {
	if (e.getEntity() instanceof Player) {
		if (e.getCause() == DamageCause.LAVA) {
		Player p = (Player) e.getEntity();
		AbilityFile file = new AbilityFile(p.getUniqueId() + ".yml");
		if (file.getConf().getBoolean("FireMan")) {
			e.setCancelled(true);
		} else {
			if (Main.getInstance().getConfig().getBoolean("Settings.FireDamage")) {
	    	// The fire handlers' switch and template apply here too, so lava hits are reported
	    	// with the same wording, for example 4.0 for four points.
	    	p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FireMan.Damage").replaceAll("#hp#", String.valueOf(e.getDamage())))));
		}
		}
	}
	}
}
}
