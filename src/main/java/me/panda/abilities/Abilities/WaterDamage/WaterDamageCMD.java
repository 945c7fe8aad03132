/*
 * Handles the water damage command, which flips the water damage flag in a player's ability file.
 * No argument toggles the sender's own flag, and one argument toggles an online player's, each
 * under its own permission. Other argument counts get the usage message, and non-players are
 * refused. Every path returns true.
 */
package me.panda.abilities.Abilities.WaterDamage;

import java.util.List;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Permissions.Permission;
import me.panda.abilities.Utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public class WaterDamageCMD extends BukkitCommand {

	public WaterDamageCMD(String permission, String name, String description, String usageMessage, List<String> aliases) {
		super(name, description, usageMessage, aliases);
		this.setPermission(permission);
	}

	@Override
	public boolean execute(CommandSender sender, String s, String[] args) {
		try {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				AbilityFile file = new AbilityFile(p.getUniqueId() + ".yml");
				if (args.length == 0) {
					if (p.hasPermission(Permission.waterdamagetoggle)) {
						if (file.getConf().getBoolean(AbilityFile.waterdamage)) {
							// Here the file is saved before the player is told, so a failed save
							// skips the confirmation and is only logged, with no message to the
							// player.
							try {
								file.getConf().set(AbilityFile.waterdamage, false);
								file.saveConf();
								p.sendMessage(Messages.WaterDamageoff);
							} catch (Exception e) {
								Messages.severe("An error occured by: " + p.getName() + ", turning off WaterDamage,\nError: " + e.getMessage());
							}
						} else {
							try {
								file.getConf().set(AbilityFile.waterdamage, true);
								file.saveConf();
								p.sendMessage(Messages.WaterDamageon);
							} catch (Exception e) {
								Messages.severe("An error occured by: " + p.getName() + ", turning on WaterDamage,\nError: " + e.getMessage());
							}
						}
					} else {
						p.sendMessage(Messages.Permission);
					}
				} else if (args.length == 1) {
					if (p.hasPermission(Permission.waterdamagetoggleother)) {
						String name = args[0];
						// Bukkit.getPlayer searches online players only and returns null when none
						// matches.
						if (Bukkit.getPlayer(name) == null) {
							p.sendMessage(Messages.OfflinePlayer);
						} else {
							Player target = Bukkit.getPlayer(name);
							AbilityFile tFile = new AbilityFile(target.getUniqueId() + ".yml");
							if (tFile.getConf().getBoolean(AbilityFile.waterdamage)) {
								// When toggling another player, both messages go out before
								// saving, and a save failure reaches the outer catch, so the
								// sender also gets the generic error.
								tFile.getConf().set(AbilityFile.waterdamage, false);
								p.sendMessage(Messages.WaterDamageoffforother.replaceAll("%player%", target.getName()));
								target.sendMessage(Messages.WaterDamageoffbyother.replaceAll("%player%", p.getName()));
								tFile.saveConf();
							} else {
								tFile.getConf().set(AbilityFile.waterdamage, true);
								p.sendMessage(Messages.WaterDamageonforother.replaceAll("%player%", target.getName()));
								target.sendMessage(Messages.WaterDamageonbyother.replaceAll("%player%", p.getName()));
								tFile.saveConf();
							}
						}
					} else {
						p.sendMessage(Messages.Permission);
					}
				} else {
					p.sendMessage(Messages.WaterDamageusage);
				}
			} else {
				sender.sendMessage(Messages.PlayerOnly);
			}
		} catch (Exception e) {
			sender.sendMessage(Messages.messages(Messages.Error));
			Messages.info(e.getMessage());
		}
		return true;
	}
}
