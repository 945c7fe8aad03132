// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** A command from plugin.yml, run by the executor that its plug-in sets. */
public class PluginCommand extends Command {

	private final Plugin plugin;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin plugin) {
		super(name);
		this.plugin = plugin;
	}

	public Plugin getPlugin() {
		return plugin;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		return executor != null && executor.onCommand(sender, this, commandLabel, args);
	}
}
