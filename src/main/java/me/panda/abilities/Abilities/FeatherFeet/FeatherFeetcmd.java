/*
 * Handles the featherfeet command by flipping the boolean FeatherFeet key in the UUID-named YAML
 * file that FallDamage reads to cancel fall damage. With no arguments the sender toggles their own
 * flag, with one argument they toggle the flag of an online player named by it, and other argument
 * counts get the usage message. Each branch writes the opposite of the stored value, sends the
 * messages, then saves.
 */
package me.panda.abilities.Abilities.FeatherFeet;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FeatherFeetcmd implements CommandExecutor{
@Override
public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
	// Commands with other names fall through, and true is returned on every path, so Bukkit never
	// shows the plugin.yml usage text.
	if(command.getName().equalsIgnoreCase("featherfeet")) {
if (sender instanceof Player) {
Player p = (Player) sender;
AbilityFile file = new AbilityFile(p.getUniqueId() + ".yml");
if (args.length == 0) {
		if (p.hasPermission("featherfeet.toggle")) {
	// An absent key reads as false, so the first toggle for a new player turns the ability on.
	if (file.getConf().getBoolean("FeatherFeet")) {
		file.getConf().set("FeatherFeet", false);
		p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FeatherFeet.TurnOff"))));
		file.saveConf();
	} else {
		file.getConf().set("FeatherFeet", true);
		p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FeatherFeet.TurnOn"))));
		file.saveConf();
	}
		} else {
			p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PermissionToggle"))));
		}
} else if (args.length == 1) {
	// Toggling another player needs featherfeet.toggleother, and the target's own file is loaded
	// and changed, not the sender's.
	if (p.hasPermission("featherfeet.toggleother")) {
		String name = args[0];
		// getPlayer returns null when no online player matches, which stops here before any file
		// is loaded.
		if (Bukkit.getPlayer(name) == null) {
		            p.sendMessage(Main.messages(ChatColor.RED + name + ChatColor.GRAY + " is offline"));
		} else {
            Player target = Bukkit.getPlayer(name);
    		AbilityFile tFile = new AbilityFile(target.getUniqueId() + ".yml");
    		if (tFile.getConf().getBoolean("FeatherFeet")) {
    			tFile.getConf().set("FeatherFeet", false);
    			// #player# is replaced with the target's name in the sender's message and with the
    			// sender's name in the target's message.
    			p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FeatherFeet.TurnOffForOther").replaceAll("#player#",target.getName()))));
    			target.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FeatherFeet.TurnOffByOther").replaceAll("#player#",p.getName()))));
    			tFile.saveConf();
    		} else {
    		tFile.getConf().set("FeatherFeet", true);
    		p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FeatherFeet.TurnOnForOther").replaceAll("#player#",target.getName()))));
    		target.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FeatherFeet.TurnOnByOther").replaceAll("#player#",p.getName()))));
    		tFile.saveConf();
    		}
		}
	} else {
		p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PermissionToggle"))));
	}
} else {
	p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.FeatherFeet.Usage"))));
}
} else {
	sender.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PlayerOnly"))));
}
	}
	return true;
}
}
