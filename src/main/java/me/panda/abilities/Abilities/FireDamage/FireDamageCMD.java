/*
 * Toggles the fire-damage flag in a player's ability file by command; the fire, fire-tick and lava
 * listeners all read this one flag. With no arguments, a player flips their own flag. With one
 * argument, a player flips the flag of a named online player, and both players are told the new
 * state. Any other count prints usage. Each branch checks its own permission node, writes the
 * inverse boolean and saves the file.
 */
package me.panda.abilities.Abilities.FireDamage;

import java.util.List;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Permissions.Permission;
import me.panda.abilities.Utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public class FireDamageCMD extends BukkitCommand {

	
	public FireDamageCMD(String permission, String name, String description, String usageMessage,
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
					if (p.hasPermission(Permission.firedamagetoggle)) {
						// A missing flag reads as false, so the first toggle on a new file turns
						// immunity on for fire, fire tick and lava together.
						if (abilityFile.getConf().getBoolean(AbilityFile.firedamage)) {
							try {
								abilityFile.getConf().set(AbilityFile.firedamage, false);
								// The message comes before the save. A failed save is only logged
								// at severe level after the player was told the change happened.
								p.sendMessage(Messages.FireDamageoff);
								abilityFile.saveConf();
							} catch (Exception e) {
								Messages.severe("An error occured by: " + p.getName() + ", turning off FireDamage,"
										+ "\n" + "Error: " + e.getMessage());
							}
						} else {
							try {
								abilityFile.getConf().set(AbilityFile.firedamage, true);
								p.sendMessage(Messages.FireDamageon);
								abilityFile.saveConf();
							} catch (Exception e) {
								Messages.severe("An error occured by: " + p.getName() + ", turning on FireDamage,"
										+ "\n" + "Error: " + e.getMessage());
							}
						}
					}else {
						p.sendMessage(Messages.Permission);
					}
				}else if (args.length == 1) {
					if (p.hasPermission(Permission.firedamagetoggleother)) {
						String name = args[0];
						// Bukkit.getPlayer only finds online players, so an offline or unknown
						// name returns here with the offline message.
						if (Bukkit.getPlayer(name) == null) {
							p.sendMessage(Messages.OfflinePlayer);
							return true;
						}else {
							Player target = Bukkit.getPlayer(name);
							AbilityFile tAbilityFile = new AbilityFile(target.getUniqueId() + ".yml");
							if (tAbilityFile.getConf().getBoolean(AbilityFile.firedamage)) {
								tAbilityFile.getConf().set(AbilityFile.firedamage, false);
								p.sendMessage(Messages.FireDamageoffforother.replaceAll("%player%", target.getName()));
								target.sendMessage(Messages.FireDamageoffbyother.replaceAll("%player%", p.getName()));
								// This save has no inner try, so a failure reaches the outer
								// catch, and the sender gets the generic error message.
								tAbilityFile.saveConf();
							}else {
								tAbilityFile.getConf().set(AbilityFile.firedamage, true);
								p.sendMessage(Messages.FireDamageonforother.replaceAll("%player%", target.getName()));
								target.sendMessage(Messages.FireDamageonbyother.replaceAll("%player%", p.getName()));
								tAbilityFile.saveConf();
							}
							
						}
					}else {
						p.sendMessage(Messages.Permission);
					}
				}else {
					p.sendMessage(Messages.FireDamageusage);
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
