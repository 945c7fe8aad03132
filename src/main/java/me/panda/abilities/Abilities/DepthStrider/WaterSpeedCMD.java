package me.panda.abilities.Abilities.DepthStrider;

import java.util.List;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Permissions.Permission;
import me.panda.abilities.Utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

/**
 * Toggle command registered at runtime under the config-chosen name. Behaviour depends on the
 * argument count: none, one, or more.
 */
public class WaterSpeedCMD extends BukkitCommand {

	public WaterSpeedCMD(String permission, String name, String description, String usageMessage,
			List<String> aliases) {
		super(name, description, usageMessage, aliases);
		this.setPermission(permission);
	}

	@Override
	public boolean execute(CommandSender sender, String s, String[] args) {

		try {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				AbilityFile file = new AbilityFile(p.getUniqueId() + ".yml");
				if (args.length == 0) { // No arguments: toggle for the sender
					if (p.hasPermission(Permission.depthstridertoggle)) {
						if (file.getConf().getBoolean(AbilityFile.depthstrider)) { // If depthstrider has a True value
							try {
								file.getConf().set(AbilityFile.depthstrider, false); // Sets depthstrider to a False value
								p.sendMessage(Messages.DepthStrideroff); // Sends Off messages
								// The message is sent before saving. If saving throws, the player
								// has been told of a change that may not persist.
								file.saveConf();
							} catch (Exception e) {
								Messages.severe("An error occured by: " + p.getName() + ", turning off DepthStrider,\nError: " + e.getMessage() );
							}
						} else { // If DepthStrider is not true
							try {
								file.getConf().set(AbilityFile.depthstrider, true); // Sets DepthStrider to a True value
								p.sendMessage(Messages.DepthStrideron); // Sends On messages
								file.saveConf();
							} catch (Exception e) {
								Messages.severe("An error occured by: " + p.getName() + ", turning on DepthStrider,\nError: " + e.getMessage() );
							}
						}
					} else { // If sender does not have permission
						p.sendMessage(Messages.Permission);
					}

				} else if (args.length == 1) {
					if (p.hasPermission(Permission.depthstridertoggleother)) {
						String name = args[0];
						// Bukkit.getPlayer matches by name prefix, so a partial name can select a
						// player.
						if (Bukkit.getPlayer(name) == null) { // Checks if target is online
							p.sendMessage(Messages.OfflinePlayer);
						} else {
							Player target = Bukkit.getPlayer(name);
							AbilityFile tFile = new AbilityFile(target.getUniqueId() + ".yml");
							if (tFile.getConf().getBoolean(AbilityFile.depthstrider)) { // If depthstrider has a True value
								tFile.getConf().set(AbilityFile.depthstrider, false); // Sets depthstrider to a false value
								p.sendMessage(Messages.DepthStrideroffforother.replaceAll("%player%", target.getName())); // Notify the sender
								target.sendMessage(Messages.DepthStrideroffbyother.replaceAll("%player%", p.getName())); // Notify the target
								// This branch has no inner try. A save failure reaches the outer
								// catch, which sends the generic error after both players were
								// already notified.
								tFile.saveConf();
							} else { // If DepthStrider is not true
								tFile.getConf().set(AbilityFile.depthstrider, true); // Sets DepthStrider to a True value
								p.sendMessage(Messages.DepthStrideronforother.replaceAll("%player%", target.getName())); // Notify the sender
								target.sendMessage(Messages.DepthStrideronbyother.replaceAll("%player%", p.getName())); // Notify the target
								tFile.saveConf();
							}
						}
					} else { // If sender does not have permission
						p.sendMessage(Messages.Permission);
					}
				} else { // More than one argument: send the usage message
					p.sendMessage(Messages.DepthStriderusage);
				}
			} else { // If sender is not Player
				sender.sendMessage(Messages.PlayerOnly);
			}
		} catch (Exception e) {
			sender.sendMessage(Messages.messages(Messages.Error));
			Messages.info(e.getMessage());
		}
		// Always returns true, so Bukkit never prints its own usage text. Usage is sent for two or
		// more arguments instead.
		return true;
	}

}
