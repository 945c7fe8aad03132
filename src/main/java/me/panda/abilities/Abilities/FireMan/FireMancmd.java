/*
 * Handles the fireman command by flipping the boolean FireMan key in the player's UUID-named YAML
 * file. That key is read by FireDamage, FireTickDamage and LavaDamage. No arguments toggles the
 * sender's own flag, one argument toggles the flag of the named online player, and any other count
 * gets the usage message. Each branch sets the opposite value, sends the messages and then saves
 * the file.
 */
package me.panda.abilities.Abilities.FireMan;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FireMancmd implements CommandExecutor{
@Override
public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
	// Returning true on every path, including other command names, keeps Bukkit from printing the
	// registered usage string.
	if(command.getName().equalsIgnoreCase("fireman")) {
if (sender instanceof Player) {
Player p = (Player) sender;
AbilityFile file = new AbilityFile(p.getUniqueId() + ".yml");
if (args.length == 0) {
		if (p.hasPermission("fireman.toggle")) {
	// getBoolean yields false for a missing key, so a player without a saved flag is switched on.
	if (file.getConf().getBoolean("FireMan")) {
		file.getConf().set("FireMan", false);
		p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FireMan.TurnOff"))));
		file.saveConf();
	} else {
		file.getConf().set("FireMan", true);
		p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FireMan.TurnOn"))));
		file.saveConf();
	}
		} else {
			p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PermissionToggle"))));
		}
} else if (args.length == 1) {
	// The fireman.toggleother permission gates changing someone else's flag. Without it the sender
	// gets the same PermissionToggle message as for self-toggling.
	if (p.hasPermission("fireman.toggleother")) {
		String name = args[0];
		// Only online players can be targeted; an unknown or offline name produces a notice and
		// changes nothing.
		if (Bukkit.getPlayer(name) == null) {
		            p.sendMessage(Main.messages(ChatColor.RED + name + ChatColor.GRAY + " is offline"));
		} else {
            Player target = Bukkit.getPlayer(name);
    		AbilityFile tFile = new AbilityFile(target.getUniqueId() + ".yml");
    		if (tFile.getConf().getBoolean("FireMan")) {
    			tFile.getConf().set("FireMan", false);
    			// Each side's template has #player# replaced with the other party's name.
    			p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FireMan.TurnOffForOther").replaceAll("#player#",target.getName()))));
    			target.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FireMan.TurnOffByOther").replaceAll("#player#",p.getName()))));
    			tFile.saveConf();
    		} else {
    		tFile.getConf().set("FireMan", true);
    		p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FireMan.TurnOnForOther").replaceAll("#player#",target.getName()))));
    		target.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FireMan.TurnOnByOther").replaceAll("#player#",p.getName()))));
    		tFile.saveConf();
    		}
		}
	} else {
		p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PermissionToggle"))));
	}
} else {
	p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FireMan.Usage"))));
}
} else {
	sender.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PlayerOnly"))));
}
	}
	return true;
}
}
