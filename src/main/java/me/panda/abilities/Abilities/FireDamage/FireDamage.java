/*
 * Cancels fire-block damage to players whose ability file has the fire-damage flag set. Otherwise,
 * when the config allows it, the player is told the damage taken. The FIRE_TICK and LAVA listeners
 * apply the same rule with the same flag and setting.
 */
package me.panda.abilities.Abilities.FireDamage;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;
import me.panda.abilities.Utils.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class FireDamage implements Listener {

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			if (e.getCause() == EntityDamageEvent.DamageCause.FIRE) {
				Player p = (Player) e.getEntity();
				AbilityFile abilityFile = new AbilityFile(p.getUniqueId() + ".yml");
				if (abilityFile.getConf().getBoolean(AbilityFile.firedamage)) {
					e.setCancelled(true);
				}else {
					if (Main.getInstance().getConfig().getBoolean("Settings.HealthMessage.FireDamageMessage")) {
						// getDamage is a double, so a hit of 1 shows as "1.0" in the %hp%
						// placeholder.
						p.sendMessage(Messages.FireDamagedamage.replaceAll("%hp%", String.valueOf(e.getDamage())));
					}
				}
			}
		}
	}
}
