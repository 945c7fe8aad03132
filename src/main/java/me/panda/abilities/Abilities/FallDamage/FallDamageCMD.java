/*
 * Toggles the fall-damage flag in a player's ability file by command. With no arguments, a player
 * flips their own flag. With one argument, a player flips the flag of a named online player, and
 * both players are told the new state. Any other count prints usage. Each branch checks its own
 * permission node, reads the current boolean, writes the inverse and saves the file.
 */
package me.panda.abilities.Abilities.FallDamage;

import java.util.List;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Permissions.Permission;
import me.panda.abilities.Utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public class FallDamageCMD extends BukkitCommand {

	
	public FallDamageCMD(String permission, String name, String description, String usageMessage,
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
					if (p.hasPermission(Permission.falldamagetoggle)) {
						// A missing flag reads as false, so the first toggle on a new file sets it
						// to true and sends the on message.
						if (abilityFile.getConf().getBoolean(AbilityFile.falldamage)) {
							try {
								abilityFile.getConf().set(AbilityFile.falldamage, false);
								// The confirmation is sent before saving. If the save throws, the
								// player has already seen the message, and the error only goes to
								// the severe log.
								p.sendMessage(Messages.FallDamageoff);
								abilityFile.saveConf();
							} catch (Exception e) {
								Messages.severe("An error occured by: " + p.getName() + ", turning off FallDamage,"
										+ "\n" + "Error: " + e.getMessage());
							}
						} else {
							try {
								abilityFile.getConf().set(AbilityFile.falldamage, true);
								p.sendMessage(Messages.FallDamageon);
								abilityFile.saveConf();
							} catch (Exception e) {
								Messages.severe("An error occured by: " + p.getName() + ", turning on FallDamage,"
										+ "\n" + "Error: " + e.getMessage());
							}
						}
					}else {
						p.sendMessage(Messages.Permission);
					}
				}else if (args.length == 1) {
					if (p.hasPermission(Permission.falldamagetoggleother)) {
						String name = args[0];
						// Bukkit.getPlayer only finds online players, so an offline or unknown
						// name returns here with the offline message.
						if (Bukkit.getPlayer(name) == null) {
							p.sendMessage(Messages.OfflinePlayer);
							return true;
						}else {
							Player target = Bukkit.getPlayer(name);
							AbilityFile tAbilityFile = new AbilityFile(target.getUniqueId() + ".yml");
							if (tAbilityFile.getConf().getBoolean(AbilityFile.falldamage)) {
								tAbilityFile.getConf().set(AbilityFile.falldamage, false);
								p.sendMessage(Messages.FallDamageoffforother.replaceAll("%player%", target.getName()));
								target.sendMessage(Messages.FallDamageoffbyother.replaceAll("%player%", p.getName()));
								// This save has no inner try, so a failure reaches the outer
								// catch, which reports the generic error to the sender and logs
								// the exception message at info level.
								tAbilityFile.saveConf();
							}else {
								tAbilityFile.getConf().set(AbilityFile.falldamage, true);
								p.sendMessage(Messages.FallDamageonforother.replaceAll("%player%", target.getName()));
								target.sendMessage(Messages.FallDamageonbyother.replaceAll("%player%", p.getName()));
								tAbilityFile.saveConf();
							}
							
						}
					}else {
						p.sendMessage(Messages.Permission);
					}
				}else {
					p.sendMessage(Messages.FallDamageusage);
				}
			}else {
				sender.sendMessage(Messages.PlayerOnly);
				return true;
			}
		}catch (Exception e) {
			sender.sendMessage(Messages.messages(Messages.Error));
			Messages.info(e.getMessage());
		}
		return true;
	}

}
