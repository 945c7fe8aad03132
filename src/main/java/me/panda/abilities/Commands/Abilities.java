/*
 * Answers the abilities command for senders holding the help permission, choosing a branch by
 * argument count and value. No argument or an unmatched one prints a help list of configured
 * command names between configured header and footer lines. "gui" opens the menu for a permitted
 * player, and "reload" restarts the plugin for senders with the reload permission. Senders without
 * the help permission get only the configured permission message.
 */
package me.panda.abilities.Commands;

import me.panda.abilities.Main;
import me.panda.abilities.GUI.AbilitiesGUI;
import me.panda.abilities.Permissions.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /abilities: shows the help list, opens the abilities menu for "gui", or disables and
 * re-enables the plugin for "reload".
 */
public class Abilities implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// The registered name is checked rather than the label, so aliases still match and any
		// other command routed here only returns.
		if (command.getName().equalsIgnoreCase("abilities")) {
			// The help permission gates every branch below, so gui and reload each need it as well
			// as their own permission.
			if (sender.hasPermission(Permission.abilitieshelp)) {
				if (args.length == 0) {
					// A blank line sets the list apart from earlier chat; ampersand codes in the
					// header and footer become color codes, while command names are shown as
					// stored after a slash.
					sender.sendMessage(" ");
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Header")));
					sender.sendMessage(Messages.messages(""));
					sender.sendMessage(ChatColor.GRAY + " - /" + Main.getInstance().getConfig().getString("Settings.Commands.ExplosionDamage"));
					sender.sendMessage(ChatColor.GRAY + " - /" + Main.getInstance().getConfig().getString("Settings.Commands.FallDamage"));
					sender.sendMessage(ChatColor.GRAY + " - /" + Main.getInstance().getConfig().getString("Settings.Commands.FireDamage"));
					sender.sendMessage(ChatColor.GRAY + " - /" + Main.getInstance().getConfig().getString("Settings.Commands.WaterDamage"));
					sender.sendMessage(ChatColor.GRAY + " - /abilities [reload]");
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("Messages.Footer")));
				}

				else if (args.length == 1 && args[0].equalsIgnoreCase("gui") && sender.hasPermission(Permission.abilitiesgui) && sender instanceof Player) {
					// Reached only for exactly one argument equal to gui, ignoring case, from a
					// player with the gui permission; a console sender or an unpermitted player
					// falls to the next branch.
					AbilitiesGUI.createGUI((Player) sender);
				}
				else if (args.length == 1) {
					// Without the reload permission this message is sent for any single argument,
					// and the reload test below then fails too, so the help list follows it.
					if (!sender.hasPermission(Permission.abilitiesreload)) 
						sender.sendMessage(Messages.messages(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PermissionToggle"))));
					
					if (args[0].equalsIgnoreCase("reload") && sender.hasPermission(Permission.abilitiesreload)) {
						// Disabling and then enabling runs the plugin's shutdown and startup
						// again; the log line and confirmation are sent only after both calls
						// return.
						Bukkit.getPluginManager().disablePlugin(Main.getPlugin());
						Bukkit.getPluginManager().enablePlugin(Main.getPlugin());
						Messages.info(" - Plugin Reloaded");
						sender.sendMessage(Messages.messages("\u00a7a\u00a7lAbilities has been reloaded!"));
					}
					else {
						sender.sendMessage(" ");
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Header")));
						sender.sendMessage(Messages.messages(""));
						sender.sendMessage(ChatColor.GRAY + " - /" + Main.getInstance().getConfig().getString("Settings.Commands.ExplosionDamage"));
						sender.sendMessage(ChatColor.GRAY + " - /" + Main.getInstance().getConfig().getString("Settings.Commands.FallDamage"));
						sender.sendMessage(ChatColor.GRAY + " - /" + Main.getInstance().getConfig().getString("Settings.Commands.FireDamage"));
						sender.sendMessage(ChatColor.GRAY + " - /" + Main.getInstance().getConfig().getString("Settings.Commands.WaterDamage"));
						sender.sendMessage(ChatColor.GRAY + " - /abilities [reload]");
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("Messages.Footer")));
					}
				}
				else {
					sender.sendMessage(" ");
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Header")));
					sender.sendMessage(Messages.messages(""));
					sender.sendMessage(ChatColor.GRAY + " - /" + Main.getInstance().getConfig().getString("Settings.Commands.ExplosionDamage"));
					sender.sendMessage(ChatColor.GRAY + " - /" + Main.getInstance().getConfig().getString("Settings.Commands.FallDamage"));
					sender.sendMessage(ChatColor.GRAY + " - /" + Main.getInstance().getConfig().getString("Settings.Commands.FireDamage"));
					sender.sendMessage(ChatColor.GRAY + " - /" + Main.getInstance().getConfig().getString("Settings.Commands.WaterDamage"));
					sender.sendMessage(ChatColor.GRAY + " - /abilities [reload]");
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("Messages.Footer")));
				}
			}
			else sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PermissionToggle")));
		}
		// Returning true on every path keeps Bukkit from also printing the command's usage text.
		return true;
	}
}
