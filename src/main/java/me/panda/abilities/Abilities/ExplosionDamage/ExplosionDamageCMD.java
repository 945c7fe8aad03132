/*
 * Toggles the explosion-damage flag in a player's ability file by command. With no arguments, a
 * player flips their own flag. With one argument, a player flips the flag of a named online
 * player, and both players are told the new state. Any other count prints usage. Each branch
 * checks its own permission node, reads the current boolean, writes the inverse and saves the
 * file. Non-player senders only get the player-only message.
 */
package me.panda.abilities.Abilities.ExplosionDamage;

import java.util.List;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Permissions.Permission;
import me.panda.abilities.Utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public class ExplosionDamageCMD extends BukkitCommand {

	
	public ExplosionDamageCMD(String permission, String name, String description, String usageMessage,
			List<String> aliases) {
		super(name, description, usageMessage, aliases);
		
		// The permission given here is set on the command itself, apart from the per-branch
		// permission checks inside execute.
		this.setPermission(permission);
	}
	
	
	@Override
	public boolean execute(CommandSender sender, String s, final String[] args) {
		try {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				AbilityFile abilityFile =new AbilityFile(p.getUniqueId() + ".yml");
				if (args.length == 0) {
					if (p.hasPermission(Permission.explosiondamagetoggle)) {
						// A missing flag reads as false, so the first toggle on a new file sets it
						// to true and sends the on message.
						if (abilityFile.getConf().getBoolean(AbilityFile.explosiondamage)) {
							try {
								abilityFile.getConf().set(AbilityFile.explosiondamage, false);
								// The message comes before the save. A failed save is only logged
								// at severe level after the player has been told the change
								// happened.
								p.sendMessage(Messages.ExplosionDamageoff);
								abilityFile.saveConf();
							} catch (Exception e) {
								Messages.severe("An error occured by: " + p.getName() + ", turning off ExplosionDamage,"
										+ "\n" + "Error: " + e.getMessage());
							}
						} else {
							try {
								abilityFile.getConf().set(AbilityFile.explosiondamage, true);
								p.sendMessage(Messages.ExplosionDamageon);
								abilityFile.saveConf();
							} catch (Exception e) {
								Messages.severe("An error occured by: " + p.getName() + ", turning on ExplosionDamage,"
										+ "\n" + "Error: " + e.getMessage());
							}
						}
					}else {
						p.sendMessage(Messages.Permission);
					}
				}else if (args.length == 1) {
					if (p.hasPermission(Permission.explosiondamagetoggleother)) {
						String name = args[0];
						if (Bukkit.getPlayer(name) == null) {
							// Bukkit.getPlayer only resolves online players. This branch has no
							// early return and falls through to the final return like every other
							// path.
							p.sendMessage(Messages.OfflinePlayer);
						}else {
							Player target = Bukkit.getPlayer(name);
							AbilityFile tAbilityFile = new AbilityFile(target.getUniqueId() + ".yml");
							if (tAbilityFile.getConf().getBoolean(AbilityFile.explosiondamage)) {
								tAbilityFile.getConf().set(AbilityFile.explosiondamage, false);
								p.sendMessage(Messages.ExplosionDamageoffforother.replaceAll("%player%", target.getName()));
								target.sendMessage(Messages.ExplosionDamageoffbyother.replaceAll("%player%", p.getName()));
								tAbilityFile.saveConf();
							}else {
								tAbilityFile.getConf().set(AbilityFile.explosiondamage, true);
								p.sendMessage(Messages.ExplosionDamageonforother.replaceAll("%player%", target.getName()));
								target.sendMessage(Messages.ExplosionDamageonbyother.replaceAll("%player%", p.getName()));
								tAbilityFile.saveConf();
							}
							
						}
					}else {
						p.sendMessage(Messages.Permission);
					}
				}else {
					p.sendMessage(Messages.ExplosionDamageusage);
				}
			}else {
				sender.sendMessage(Messages.PlayerOnly);
			}
		}catch (Exception e) {
			sender.sendMessage(Messages.messages(Messages.Error));
			Messages.info(e.getMessage());
		}
		// Every path reaches this line, including the non-player, offline-target and
		// caught-exception paths, so the method always returns false.
		return false;
	}

}
