/*
 * Gives a player whose per-player YAML file has Abilities.DoubleJump set a second jump in mid-air.
 * The move handler allows flight whenever the block under the player is not air. Pressing jump
 * again in the air then fires a flight toggle, which the toggle handler cancels and replaces with
 * a launch along the player's look direction.
 */
package me.panda.abilities.Abilities.SuperJump;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

public class DoubleJump implements Listener {
	/**
	 * Both launch values are read once, when the listener is constructed, so config edits made
	 * later only take effect for a new instance.
	 */
	double Y = Main.getInstance().getConfig().getDouble("Settings.SuperJump.VelocityY");
	int multipliers = Main.getInstance().getConfig().getInt("Settings.SuperJump.MultiplierVelocity");

	@EventHandler
	public void onPlayerToggleFlight(PlayerToggleFlightEvent e){
	    Player p = e.getPlayer();
	    if(new AbilityFile(p.getUniqueId() + ".yml").getConf().getBoolean("Abilities.DoubleJump")){
			if(p.getGameMode().equals(GameMode.CREATIVE) || p.getGameMode().equals(GameMode.SPECTATOR)) return;
			if(e.isFlying()){
				p.setFlying(false);
				p.setVelocity(p.getLocation().getDirection().multiply(multipliers).setY(Y));
				p.playSound(p.getLocation(), Sound.ENTITY_BAT_TAKEOFF, 1,-5);
				p.playEffect(p.getLocation(), Effect.BLAZE_SHOOT, 15);
				e.setCancelled(true);
			}
		}
	}

   @EventHandler
	public void onPlayerMove(PlayerMoveEvent e){
	    Player p = e.getPlayer();
	    if(new AbilityFile(p.getUniqueId() + ".yml").getConf().getBoolean("Abilities.DoubleJump")){
            if(p.getGameMode() == GameMode.CREATIVE) return;
            if(p.getLocation().subtract(0.0D, 1.0D, 0.0D).getBlock().getType() != Material.AIR)
                if(!p.isFlying()) p.setAllowFlight(true);
        }
	}
}
