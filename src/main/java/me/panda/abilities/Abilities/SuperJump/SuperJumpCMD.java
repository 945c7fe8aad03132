/*
 * Handles the super jump command, which flips the super jump flag in a player's ability file. With
 * no argument a player toggles their own flag, and with one argument an online player's flag, each
 * under its own permission. More arguments get the usage message, and non-players are refused.
 * Every path returns true.
 */
package me.panda.abilities.Abilities.SuperJump;

import java.util.List;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Permissions.Permission;
import me.panda.abilities.Utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public class SuperJumpCMD extends BukkitCommand {

	public SuperJumpCMD(String permission, String name, String description, String usageMessage, List<String> aliases) {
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
					if (p.hasPermission(Permission.superjumptoggle)) {
						if (file.getConf().getBoolean(AbilityFile.superjump)) {
							// The confirmation is sent before saving, so the player sees it even
							// when saveConf fails; that failure is only logged and never reaches
							// the sender's error message.
							try {
								file.getConf().set(AbilityFile.superjump, false);
								p.sendMessage(Messages.SuperJumpoff);
								file.saveConf();
							} catch (Exception e) {
								Messages.severe("An error occured by: " + p.getName() + ", turning off SuperJump,\nError: " + e.getMessage());
							}
						} else {
							try {
								file.getConf().set(AbilityFile.superjump, true);
								p.sendMessage(Messages.SuperJumpon);
								file.saveConf();
							} catch (Exception e) {
								Messages.severe("An error occured by: " + p.getName() + ", turning on SuperJump,\nError: " + e.getMessage());
							}
						}
					} else {
						p.sendMessage(Messages.Permission);
					}
				} else if (args.length == 1) {
					if (p.hasPermission(Permission.superjumptoggleother)) {
						String name = args[0];
						// Bukkit.getPlayer searches online players only and returns null when none
						// matches the name.
						if (Bukkit.getPlayer(name) == null) {
							p.sendMessage(Messages.OfflinePlayer);
						} else {
							Player target = Bukkit.getPlayer(name);
							AbilityFile tFile = new AbilityFile(target.getUniqueId() + ".yml");
							// Unlike the self toggle, a failed save here falls through to the
							// outer catch, which sends the generic error after both players have
							// already been told.
							if (tFile.getConf().getBoolean(AbilityFile.superjump)) {
								tFile.getConf().set(AbilityFile.superjump, false);
								p.sendMessage(Messages.SuperJumpoffforother.replaceAll("%player%", target.getName()));
								target.sendMessage(Messages.SuperJumpoffbyother.replaceAll("%player%", p.getName()));
								tFile.saveConf();
							} else {
								tFile.getConf().set(AbilityFile.superjump, true);
								p.sendMessage(Messages.SuperJumponforother.replaceAll("%player%", target.getName()));
								target.sendMessage(Messages.SuperJumponbyother.replaceAll("%player%", p.getName()));
								tFile.saveConf();
							}
						}
					} else {
						p.sendMessage(Messages.Permission);
					}
				} else {
					p.sendMessage(Messages.SuperJumpusage);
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
