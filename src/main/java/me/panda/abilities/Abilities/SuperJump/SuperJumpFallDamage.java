/*
 * Handles fall damage to players whose superjump flag is on: the player's file is read on each
 * fall, and the damage is either cancelled or let through with a message giving the health held
 * just before it.
 */
package me.panda.abilities.Abilities.SuperJump;

import me.panda.abilities.Commands.Messages;
import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Cancels a super-jumper's fall damage unless Settings.SuperJump.FallDamageEnabled is true.
 */
public class SuperJumpFallDamage implements Listener {

	@EventHandler
	public void onEntityDamage(EntityDamageEvent event)
	{
		if (event.getEntity() instanceof Player)
		{
			Player player = (Player)event.getEntity();
			// Read before the fall damage is applied, so the message shows health from before the
			// landing.
			double health = player.getHealth();
			if (event.getCause() == EntityDamageEvent.DamageCause.FALL) {
                // The file is loaded from disk for every fall, so a toggle saved by a command
                // counts at the next landing.
                if (new AbilityFile(event.getEntity().getUniqueId() + ".yml").getConf().getBoolean(AbilityFile.superjump)) {
                    if (!Main.getInstance().getConfig().getBoolean("Settings.SuperJump.FallDamageEnabled")) {
                        event.setCancelled(true);
                    } else {
                        // The %hp% swap runs before colour codes are translated; with 20 health
                        // the text gets 20.0.
                        player.sendMessage(Messages.messages(ChatColor.translateAlternateColorCodes('&',
                                Main.getInstance().getConfig().getString("Messages.SuperJump.Health").
                                        replaceAll("%hp%", String.valueOf(health)))));
                    }
                }
            }
		}
	}
}
