/*
 * Launches players whose ability file has the super jump flag set when they double-jump outside
 * creative and spectator mode. onPlayerMove allows flight while such a player is off cooldown and
 * stands on a non-air block. The flight toggle then reaches onPlayerToggleFlight, which cancels
 * it, applies the launch velocity and takes flight away again. A Countdown thread waits out the
 * cooldown, then clears the player from the shared list on the main thread.
 */
package me.panda.abilities.Abilities.SuperJump;

import java.util.ArrayList;
import java.util.List;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;
import me.panda.abilities.Utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

public class SuperJump implements Listener {
	static FileConfiguration config = Main.getInstance().getConfig();
	ArrayList<Player> cooldown = new ArrayList<>();
	Countdown cd = new Countdown();
	/**
	 * Taken as milliseconds: Countdown sleeps this long, and the chat message divides by
	 * millisPerSecond, so 3000 shows as 3 and 1500 shows as 1.
	 */
	int cooldownamount = config.getInt("Settings.SuperJump.Cooldown");
	int millisPerSecond = 1000;
	double Y = config.getDouble("Settings.SuperJump.VelocityY");
	int multipliers = config.getInt("Settings.SuperJump.VelocityMultiplier");

	@EventHandler
	public void onPlayerToggleFlight(PlayerToggleFlightEvent e) {
		Player p = e.getPlayer();
		try {
			if (new AbilityFile(p.getUniqueId() + ".yml").getConf().getBoolean(AbilityFile.superjump)) {
				if (!p.getGameMode().equals(GameMode.CREATIVE) && !p.getGameMode().equals(GameMode.SPECTATOR)) {
					if (e.isFlying()) {
						if (!cooldown.contains(p)) {
							// The look direction is scaled by the integer multiplier and its
							// vertical part is replaced by Y: looking along x with multiplier 2
							// and Y 1.0 gives a velocity of (2, 1.0, 0).
							p.setVelocity(p.getLocation().getDirection().multiply(multipliers).setY(Y));
							p.playSound(p.getLocation(), Sound.ENTITY_BAT_TAKEOFF, 1f, -5f);
							p.playEffect(p.getLocation(), Effect.BLAZE_SHOOT, 15);
							// Cancelling the event and removing flight keep the player from
							// hovering; flight comes back only when onPlayerMove sees a block
							// beneath them.
							p.setFlying(false);
							p.setAllowFlight(false);
							e.setCancelled(true);
							// A cooldown of zero or less never adds the player to the list, so
							// they may jump again as soon as they land.
							if (cooldownamount > 0) {
								cooldown.add(p);
								cd = new Countdown();
								cd.setList(cooldown);
								cd.setPlayer(p);
								p.sendMessage(Messages.SuperJumpcooldown.replaceAll("%cooldown%", String.valueOf(cooldownamount / millisPerSecond)));
								// Each jump gets its own Countdown, so its player stays the player
								// who jumped while another player's cooldown runs.
								new Thread(cd).start();
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			Messages.severe(p.getName() + " tried to superjump, Error occured: " + ex.getMessage());
			ex.printStackTrace();
		}
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		try {
			if (new AbilityFile(p.getUniqueId() + ".yml").getConf().getBoolean(AbilityFile.superjump)) {
				if (!cooldown.contains(p)) {
					if (p.getGameMode() != GameMode.CREATIVE) {
						// Checks the block one below the player's location, so flight is granted
						// only with something solid under their feet rather than mid-fall.
						if (p.getLocation().subtract(0, 1, 0).getBlock().getType() != Material.AIR) {
							if (!p.isFlying()) {
								p.setAllowFlight(true);
							}
						}
					}
				}
			}
		} catch (Exception Ex) {
			Messages.severe("An error occured by: " + p.getName() + ", playermoveevent in superjump,\nError: " + Ex.getMessage());
			Ex.printStackTrace();
		}
	}

	public class Countdown implements Runnable {
		public Player player = null;
		public List<Player> list = new ArrayList<>();

		public void setPlayer(Player player) {
			this.player = player;
		}

		public void setList(List<Player> list) {
			this.list = list;
		}

		public List<Player> getList() {
			return list;
		}

		@Override
		public void run() {
			try {
				// Sleeps off the main thread for the configured milliseconds, then hands the
				// removal back to the scheduler.
				Thread.sleep(cooldownamount);
				// The list and the player are used on the server's main thread only.
				Bukkit.getScheduler().runTask(Main.getInstance(), () -> {
					cooldown.remove(player);
					player.sendMessage(Messages.SuperJumpfinishcooldown);
				});
			} catch (Exception Exc) {
			}
		}
	}

}
