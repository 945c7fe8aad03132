/*
 * Cancels drowning damage for players whose water damage flag is set, so the flag grants immunity.
 * Other players still take the damage and, when Settings.HealthMessage.WaterDamageMessage is true,
 * are told the amount.
 */
package me.panda.abilities.Abilities.WaterDamage;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;
import me.panda.abilities.Utils.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class WaterDamage implements Listener{
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if(e.getEntity() instanceof Player) {
			if (e.getCause() == EntityDamageEvent.DamageCause.DROWNING) {
				Player p = (Player) e.getEntity();
				if (new AbilityFile(p.getUniqueId()+".yml").getConf().getBoolean(AbilityFile.waterdamage)) {
					e.setCancelled(true);
				}else {
					if(Main.getInstance().getConfig().getBoolean("Settings.HealthMessage.WaterDamageMessage")) {
					// getDamage is a double, so 2 damage prints as 2.0.
					p.sendMessage(Messages.WaterDamagedamage.replaceAll("%hp%", String.valueOf(e.getDamage())));
					}
				}
			}
		}
	}

}
