package me.panda.abilities.Abilities.ExplosionDamage;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;
import me.panda.abilities.Utils.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Cancels block and entity explosion damage to a player whose explosiondamage flag is true.
 * Otherwise the player may be told the damage taken.
 */
public class ExplosionDamage implements Listener {

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			if (e.getCause() == EntityDamageEvent.DamageCause.BLOCK_EXPLOSION
					|| e.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION) {
				Player p = (Player) e.getEntity();
				AbilityFile abilityFile = new AbilityFile(p.getUniqueId() + ".yml");
				if (abilityFile.getConf().getBoolean(AbilityFile.explosiondamage)) {
					e.setCancelled(true);
				}else {
					if (Main.getInstance().getConfig().getBoolean("Settings.HealthMessage.ExplosionDamageMessage")) {
						p.sendMessage(Messages.ExplosionDamagedamage.replaceAll("%hp%", String.valueOf(e.getDamage())));
					}
				}
			}
		}
	}
}
