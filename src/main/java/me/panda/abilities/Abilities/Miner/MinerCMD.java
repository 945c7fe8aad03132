/*
 * Toggles the miner flag in a player's ability file by command, either for the sender with no
 * argument or for a named online player with one argument. Each branch checks its own permission,
 * flips the stored boolean, saves the file and messages the sender, and also the target when that
 * is another player. Non-players are refused, and anything the branches throw reaches the outer
 * handler, which tells the sender of an error.
 */
package me.panda.abilities.Abilities.Miner;

import java.util.List;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Permissions.Permission;
import me.panda.abilities.Utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public class MinerCMD extends BukkitCommand{
	
	public MinerCMD(String permission,String name, String description, String usageMessage, List<String> aliases) {
		super(name, description, usageMessage, aliases);
		this.setPermission(permission);
	}
	
	public boolean execute(CommandSender sender, String s, String[] args) {
		try {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				// The sender's file is opened even on the one-argument path, where only the
				// target's file is changed.
				AbilityFile file = new AbilityFile(p.getUniqueId() + ".yml");
				if (args.length == 0) {
					if(p.hasPermission(Permission.minertoggle)) {
						if (file.getConf().getBoolean(AbilityFile.miner)) {
							try {
								file.getConf().set(AbilityFile.miner, false);
								// The file is saved before the message. If the save throws, only the
								// console log records it, and the player is not told of a new state.
								file.saveConf();
								p.sendMessage(Messages.Mineroff);
							} catch (Exception e) {
								Messages.severe("An error occured by: " + p.getName() + ", turning off Miner,\nError: " + e.getMessage());
							}
						} else {
							try {
								file.getConf().set(AbilityFile.miner, true);
								file.saveConf();
								p.sendMessage(Messages.Mineron);
							} catch (Exception e) {
								Messages.severe("An error occured by: " + p.getName() + ", turning on Miner,\nError: " + e.getMessage());
							}
						}
					} else {
						p.sendMessage(Messages.Permission);
					}
				} else if(args.length == 1) {
					if(p.hasPermission(Permission.minertoggleother)) {
						String name = args[0];
						// A null lookup means no online player matched the name; otherwise the
						// lookup is repeated to get the target.
						if(Bukkit.getPlayer(name) == null) {
							p.sendMessage(Messages.OfflinePlayer);
						} else {
							Player target = Bukkit.getPlayer(name);
							AbilityFile tFile = new AbilityFile(target.getUniqueId() + ".yml");
							if(tFile.getConf().getBoolean(AbilityFile.miner)) {
								tFile.getConf().set(AbilityFile.miner, false);
								// Both players are messaged before the save, so a failed save
								// reaches the outer catch after they were already told of the new
								// state.
								p.sendMessage(Messages.Mineroffforother.replaceAll("%player%", target.getName()));
								target.sendMessage(Messages.Mineroffbyother.replaceAll("%player%", p.getName()));
								tFile.saveConf();
							} else {
								tFile.getConf().set(AbilityFile.miner, true);
								p.sendMessage(Messages.Mineronforother.replaceAll("%player%", target.getName()));
								target.sendMessage(Messages.Mineronbyother.replaceAll("%player%", p.getName()));
								tFile.saveConf();
							}
						}
					} else {
						p.sendMessage(Messages.Permission);
					}
				} else {
					p.sendMessage(Messages.Minerusage);
				}
			} else {
				sender.sendMessage(Messages.PlayerOnly);
			}
		} catch(Exception e) {
			sender.sendMessage(Messages.messages(Messages.Error));
			Messages.info(e.getMessage());
		}
		// Every path returns true, including refusals and errors.
		return true;
	}
}
