/*
 * Player command that flips the boolean Abilities.SuperJump in a YAML file named by a player's
 * UUID. With no arguments it flips the sender's own flag and needs superjump.toggle; with one
 * argument it flips a named online player's flag and needs superjump.toggleother. Every reply text
 * comes from the plugin config under Messages, with '&' colour codes translated and passed through
 * Messages.messages. Console senders get the PlayerOnly message, and any other argument count gets
 * the usage message. An exception that escapes the branches is reported to the sender as a generic
 * error and logged, and the command returns true on every path.
 */
package me.panda.abilities.Abilities.SuperJump;

import java.util.List;

import me.panda.abilities.Commands.Messages;
import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public class DoubleJumpCMD extends BukkitCommand {

    /**
     * Passes name, description, usage and aliases to BukkitCommand and stores the permission node
     * on the command; the toggle branches check their own nodes separately.
     */
    public DoubleJumpCMD(String permission, String name, String description, String usageMessage, List<String> aliases) {
        super(name, description, usageMessage, aliases);
        this.setPermission(permission);
    }

    @Override
    public boolean execute(CommandSender sender, String s, String[] args) {
        try {
            if (sender instanceof Player) {
                Player p = (Player) sender;
                // The sender's file is opened before the argument count is examined, so it is also
                // built on the one-argument and usage paths.
                AbilityFile file = new AbilityFile(p.getUniqueId() + ".yml");
                //toggle superjump
                if (args.length == 0) {
                    if (p.hasPermission("superjump.toggle")) {
                        // A missing key reads as false, so the first toggle for a player with no
                        // entry switches the ability on.
                        if (file.getConf().getBoolean("Abilities.SuperJump")) {
                            try {
                                file.getConf().set("Abilities.SuperJump", false);
                                p.sendMessage(Messages.messages(ChatColor.translateAlternateColorCodes('&',
                                        Main.getInstance().getConfig().getString("Messages.SuperJump.TurnOff"))));
                                // The save runs after the message is sent, so if saving throws,
                                // the player has already been told the state changed and only the
                                // log records the failure.
                                file.saveConf();
                            } catch (Exception e) {
                                Messages.severe("An error occured by: " + p.getName() + ", turning off SuperJump,"
                                        + "\nError: " + e.getMessage());
                            }
                        } else {
                            try {
                                file.getConf().set("Abilities.SuperJump", true);
                                p.sendMessage(Messages.messages(ChatColor.translateAlternateColorCodes('&',
                                        Main.getInstance().getConfig().getString("Messages.SuperJump.TurnOn"))));
                                file.saveConf();
                            } catch (Exception e) {
                                Messages.severe("An error occured by: " + p.getName() + ", turning on SuperJump,"
                                        + "\nError: " + e.getMessage());
                            }
                        }
                    } else p.sendMessage(Messages.messages(ChatColor.translateAlternateColorCodes('&',
                            Main.getInstance().getConfig().getString("Messages.PermissionToggle"))));
                } else if(args.length == 1){
                    //toggle other player's SuperJump
                    if(p.hasPermission("superjump.toggleother")){
                        String name = args[0];
                        // Bukkit.getPlayer resolves only online players, so an offline name gets
                        // the OfflinePlayer message and no file is touched.
                        if(Bukkit.getPlayer(name) == null){
                            p.sendMessage(Messages.messages(ChatColor.translateAlternateColorCodes('&',
                                    Main.getInstance().getConfig().getString("Messages.OfflinePlayer"))));
                        } else {
                            Player target = Bukkit.getPlayer(name);
                            AbilityFile tFile = new AbilityFile(target.getUniqueId() + ".yml");
                            //If player has superjump
                            if(tFile.getConf().getBoolean("Abilities.SuperJump")) {
                                tFile.getConf().set("Abilities.SuperJump", false);
                                // replaceAll treats %player% as a regex pattern; the sender's text
                                // names the target, and the target's text names the sender.
                                p.sendMessage(Messages.messages(ChatColor.translateAlternateColorCodes('&',
                                        Main.getInstance().getConfig().getString("Messages.SuperJump.TurnOffForOther")
                                                .replaceAll("%player%", target.getName()))));
                                target.sendMessage(Messages.messages(ChatColor.translateAlternateColorCodes('&',
                                        Main.getInstance().getConfig().getString(
                                                "Messages.SuperJump.TurnOffByOther").replaceAll("%player%", p.getName()
                                        ))));
                                // Unlike the self-toggle branches, this save has no inner try, so
                                // a failure here reaches the outer catch and the sender gets the
                                // generic error.
                                tFile.saveConf();
                                //If player doesn't have superjump
                            } else {
                                tFile.getConf().set("Abilities.SuperJump", true);
                                p.sendMessage(Messages.messages(ChatColor.translateAlternateColorCodes('&',
                                        Main.getInstance().getConfig().getString("Messages.SuperJump.TurnOnForOther")
                                                .replaceAll("%player%", target.getName()))));
                                target.sendMessage(Messages.messages(ChatColor.translateAlternateColorCodes('&',
                                        Main.getInstance().getConfig().getString(
                                                "Messages.SuperJump.TurnOnByOther").replaceAll("%player%", p.getName()
                                        ))));
                                tFile.saveConf();
                            }
                        }
                    } else p.sendMessage(Messages.messages(ChatColor.translateAlternateColorCodes('&',
                            Main.getInstance().getConfig().getString("Messages.PermissionToggle"))));
                } else p.sendMessage(Messages.messages(ChatColor.translateAlternateColorCodes('&',
                        Main.getInstance().getConfig().getString("Messages.SuperJump.Usage"))));
            } else sender.sendMessage(Messages.messages(ChatColor.translateAlternateColorCodes('&',
                    Main.getInstance().getConfig().getString("Messages.PlayerOnly"))));
        }catch(Exception e){
            // Messages.Error is sent without colour translation, and only the exception's message
            // text is logged through Messages.info.
            sender.sendMessage(Messages.messages(Messages.Error));
            Messages.info(e.getMessage());
        }
        // Every path, including caught failures, reports success to the caller.
        return true;
    }
}
