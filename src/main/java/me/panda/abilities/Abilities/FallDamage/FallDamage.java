/*
 * Cancels fall damage for players whose per-player ability file enables the fall-damage flag, and
 * otherwise may tell them the damage taken.
 */
package me.panda.abilities.Abilities.FallDamage;

import me.panda.abilities.Commands.Messages;
import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class FallDamage implements Listener
{

    @EventHandler
    public void onDamage(EntityDamageEvent e)
    {
        if(e.getEntity() instanceof Player)
        {
            if(e.getCause() == EntityDamageEvent.DamageCause.FALL)
            {
                Player p = (Player)e.getEntity();
                // A new file object is built from the player's UUID on each fall event.
                AbilityFile file = new AbilityFile(p.getUniqueId() + ".yml");
                if(file.getConf().getBoolean(AbilityFile.falldamage))
                {
                    e.setCancelled(true);
                }else{
                    // The message is sent only when enabled; %hp% becomes the raw double damage,
                    // e.g. "4.0", before colour codes are translated.
                    if(Main.getInstance().getConfig().getBoolean("Settings.HealthMessage.FallDamageMessage"))
                    p.sendMessage(Messages.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FallDamage.Damage").replaceAll("%hp%", String.valueOf(e.getDamage())))));
                }
            }
        }
    }
}
