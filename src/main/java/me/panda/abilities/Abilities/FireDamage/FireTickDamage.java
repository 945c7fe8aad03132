/*
 * Applies the fire-damage rule to damage from being on fire (FIRE_TICK). A set fire-damage flag
 * cancels the hit; otherwise an optional damage message is sent, controlled by the same config
 * setting as fire and lava.
 */
package me.panda.abilities.Abilities.FireDamage;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;
import me.panda.abilities.Utils.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class FireTickDamage implements Listener {
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			if (e.getCause() == EntityDamageEvent.DamageCause.FIRE_TICK) {
				Player p = (Player) e.getEntity();
				AbilityFile abilityFile = new AbilityFile(p.getUniqueId() + ".yml");
				// A true flag means immunity: the event is cancelled and no message goes out. A
				// missing flag reads as false, so the player takes the damage.
				if (abilityFile.getConf().getBoolean(AbilityFile.firedamage)) {
					e.setCancelled(true);
				}else {
					if (Main.getInstance().getConfig().getBoolean("Settings.HealthMessage.FireDamageMessage")) {
						p.sendMessage(Messages.FireDamagedamage.replaceAll("%hp%", String.valueOf(e.getDamage())));
					}
				}
			}
		}
	}
}
