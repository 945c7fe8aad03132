/*
 * Applies the fire-damage rule to LAVA damage. Players with the fire-damage flag set have the hit
 * cancelled; others take it and may be told the amount, controlled by the shared FireDamageMessage
 * setting.
 */
package me.panda.abilities.Abilities.FireDamage;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;
import me.panda.abilities.Utils.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class LavaDamage implements Listener {

	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			if (e.getCause() == EntityDamageEvent.DamageCause.LAVA) {
				Player p = (Player) e.getEntity();
				AbilityFile abilityFile = new AbilityFile(p.getUniqueId() + ".yml");
				if (abilityFile.getConf().getBoolean(AbilityFile.firedamage)) {
					e.setCancelled(true);
				}else {
					if (Main.getInstance().getConfig().getBoolean("Settings.HealthMessage.FireDamageMessage")) {
						// The %hp% placeholder shows getDamage as a double, so a hit of 4 appears
						// as "4.0".
						p.sendMessage(Messages.FireDamagedamage.replaceAll("%hp%", String.valueOf(e.getDamage())));
					}
				}
			}
		}
	}
}
