/*
 * On every player move, reads the player's own ability file and, if its depth strider flag is set,
 * gives a speed effect while the destination block is water and removes speed otherwise.
 */
package me.panda.abilities.Abilities.DepthStrider;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;
import me.panda.abilities.Utils.Messages;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class WaterSpeed implements Listener{
	
	@EventHandler
	public void swimSpeed(PlayerMoveEvent e) {
		int speed = Main.getInstance().getConfig().getInt("Settings.DepthStrider.Speed");
		Player player = e.getPlayer();
		try {	
			if (new AbilityFile(player.getUniqueId() + ".yml").getConf().getBoolean(AbilityFile.depthstrider)) {
				Material type = e.getTo().getBlock().getType();
				if (type.equals(Material.WATER)) {
					// The 20-tick effect lasts about one second, so it stays on only while moves
					// in water keep renewing it; the config Speed value is used as the effect
					// amplifier.
					player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20, speed), true);
				}else {
				player.removePotionEffect(PotionEffectType.SPEED);
				}
			}
			}catch (Exception Ex) {
				Messages.severe("An error occured by: " + player.getName() + ", playermoveevent in DepthStider,\nError: " + Ex.getMessage() );
				Ex.printStackTrace();
			}
	}
	
}
