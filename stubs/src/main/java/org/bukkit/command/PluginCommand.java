// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit.command;

/** A command from plugin.yml, run by the executor that its plug-in sets. */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		return executor != null && executor.onCommand(sender, this, commandLabel, args);
	}
}
