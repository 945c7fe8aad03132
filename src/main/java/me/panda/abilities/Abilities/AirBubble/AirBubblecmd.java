/*
 * Handles the airbubble command by flipping the boolean AirBubble key in a per-player YAML file
 * named after the player's UUID, the same key WaterDamage reads to cancel drowning damage. With no
 * arguments the sender toggles their own flag, with one argument they toggle the flag of the
 * online player named by it, and any other argument count gets the usage message. Each toggle
 * reads the current value, writes its opposite, saves the file and sends the configured messages.
 */
package me.panda.abilities.Abilities.AirBubble;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AirBubblecmd implements CommandExecutor{
@Override
public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
	// This executor ignores commands other than airbubble, and it returns true in every case, so
	// Bukkit never prints the command's own usage text.
	if(command.getName().equalsIgnoreCase("airbubble")) {
if (sender instanceof Player) {
Player p = (Player) sender;
// The file name is built from the UUID rather than the player name, so the flag stays with the
// player if their name changes.
AbilityFile file = new AbilityFile(p.getUniqueId() + ".yml");
if (args.length == 0) {
		if (p.hasPermission("airbubble.toggle")) {
	// A key missing from the file reads as false, so a player with no saved flag is switched on by
	// their first toggle.
	if (file.getConf().getBoolean("AirBubble")) {
		try {
		file.getConf().set("AirBubble", false);
		file.saveConf();
		p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.AirBubble.TurnOff"))));
	} catch (Exception e) {
		Main.severe(" An error occured by: " + p.getName() + ", turning off airbubble,\nError: " + e.getMessage());
	}
	} else {
		try {
		file.getConf().set("AirBubble", true);
		file.saveConf();
		p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.AirBubble.TurnOn"))));
	} catch (Exception e) {
		Main.severe(" An error occured by: " + p.getName() + ", turning on airbubble,\nError: " + e.getMessage());
	}
	}
		} else {
			p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PermissionToggle"))));
		}
} else if (args.length == 1) {
	if (p.hasPermission("airbubble.toggleother")) {
		String name = args[0];
		// A name with no matching online player only gets an offline notice, and no file is
		// touched.
		if (Bukkit.getPlayer(name) == null) {
		            p.sendMessage(Main.messages(ChatColor.RED + name + ChatColor.GRAY + " is offline"));
		} else {
            Player target = Bukkit.getPlayer(name);
    		AbilityFile tFile = new AbilityFile(target.getUniqueId() + ".yml");
    		if (tFile.getConf().getBoolean("AirBubble")) {
    			tFile.getConf().set("AirBubble", false);
    			// Both templates replace #player# with the other party's name: the sender sees the
    			// target's name and the target sees the sender's.
    			p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.AirBubble.TurnOffForOther").replaceAll("#player#",target.getName()))));
    			target.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.AirBubble.TurnOffByOther").replaceAll("#player#",p.getName()))));
    			tFile.saveConf();
    		} else {
    			tFile.getConf().set("AirBubble", true);
    			p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.AirBubble.TurnOnForOther").replaceAll("#player#",target.getName()))));
    			target.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.AirBubble.TurnOnByOther").replaceAll("#player#",p.getName()))));
    			tFile.saveConf();
    		}
		}
	} else {
		p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PermissionToggle"))));
	}
} else {
	p.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.AirBubble.Usage"))));
}
} else {
	sender.sendMessage(Main.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PlayerOnly"))));
}
	}
	return true;
}
}
