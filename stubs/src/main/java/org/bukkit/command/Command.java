// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {

	private final String name;
	private final List<String> aliases;
	private String permission;

	protected Command(String name) {
		this(name, "", "/" + name, new ArrayList<String>());
	}

	/** The description and usage text are shown nowhere in the stand-in. */
	protected Command(String name, String description, String usageMessage, List<String> aliases) {
		this.name = name;
		this.aliases = aliases;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public String getName() {
		return name;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}
}
