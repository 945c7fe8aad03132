/*
 * Toggles the mob target flag in a player's ability file by command, for the sender with no
 * argument or for a named online player with one argument, each path gated by its own permission.
 * Every toggle flips the stored boolean, messages the players involved and then saves the file.
 * Console senders are refused. Errors thrown outside the inner handlers tell the sender of an
 * error and log its message.
 */
package me.panda.abilities.Abilities.MobTarget;

import java.util.List;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Permissions.Permission;
import me.panda.abilities.Utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public class MobTargetCMD extends BukkitCommand{
	
	public MobTargetCMD(String permission,String name, String description, String usageMessage, List<String> aliases) {
		super(name, description, usageMessage, aliases);
		this.setPermission(permission);
	}
	
	public boolean execute(CommandSender sender, String s, String[] args) {
		try {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				AbilityFile file = new AbilityFile(p.getUniqueId() + ".yml");
				if (args.length == 0) {
					if(p.hasPermission(Permission.mobtargettoggle)) {
						if (file.getConf().getBoolean(AbilityFile.mobtarget)) {
							try {
								file.getConf().set(AbilityFile.mobtarget, false);
								// Here the message goes out before the save, so if saving throws,
								// the player has already been told of the new state and only the
								// console log records the failure.
								p.sendMessage(Messages.MobTargetoff);
								file.saveConf();
							} catch (Exception e) {
								Messages.severe("An error occured by: " + p.getName() + ", turning off MobTarget,\nError: " + e.getMessage());
							}
						} else {
							try {
								file.getConf().set(AbilityFile.mobtarget, true);
								p.sendMessage(Messages.MobTargeton);
								file.saveConf();
							} catch (Exception e) {
								Messages.severe("An error occured by: " + p.getName() + ", turning on MobTarget,\nError: " + e.getMessage());
							}
						}
					} else {
						p.sendMessage(Messages.Permission);
					}
				} else if(args.length == 1) {
					if(p.hasPermission(Permission.mobtargettoggleother)) {
						String name = args[0];
						// A null lookup means no online player matched the name, and the sender is
						// told so without any file being touched.
						if(Bukkit.getPlayer(name) == null) {
							p.sendMessage(Messages.OfflinePlayer);
						} else {
							Player target = Bukkit.getPlayer(name);
							AbilityFile tFile = new AbilityFile(target.getUniqueId() + ".yml");
							if(tFile.getConf().getBoolean(AbilityFile.mobtarget)) {
								tFile.getConf().set(AbilityFile.mobtarget, false);
								p.sendMessage(Messages.MobTargetoffforother.replaceAll("%player%", target.getName()));
								target.sendMessage(Messages.MobTargetoffbyother.replaceAll("%player%", p.getName()));
								tFile.saveConf();
							} else {
								tFile.getConf().set(AbilityFile.mobtarget, true);
								p.sendMessage(Messages.MobTargetonforother.replaceAll("%player%", target.getName()));
								target.sendMessage(Messages.MobTargetonbyother.replaceAll("%player%", p.getName()));
								tFile.saveConf();
							}
						}
					} else {
						p.sendMessage(Messages.Permission);
					}
				} else {
					p.sendMessage(Messages.MobTargetusage);
				}
			} else {
				sender.sendMessage(Messages.PlayerOnly);
			}
		} catch(Exception e) {
			sender.sendMessage(Messages.messages(Messages.Error));
			Messages.info(e.getMessage());
		}
		// Every path returns false, unlike the miner command, which returns true.
		return false;
	}
}
