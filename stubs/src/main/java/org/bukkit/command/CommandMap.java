// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The server's commands by label: each name and alias, bare and as "prefix:label". */
public class CommandMap {

	private final Map<String, Command> commands = new HashMap<>();

	/** A later command under a label replaces the earlier one, as a plug-in's reload does. */
	public boolean register(String fallbackPrefix, Command command) {
		List<String> labels = new ArrayList<>(command.getAliases());
		labels.add(0, command.getName());
		for (String label : labels) {
			commands.put(label.toLowerCase(), command);
			commands.put((fallbackPrefix + ":" + label).toLowerCase(), command);
		}
		return true;
	}

	public Command getCommand(String label) {
		return commands.get(label.toLowerCase());
	}

	/** Runs a typed line without its slash; false when no command has its label. */
	public boolean dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		Command command = getCommand(words[0]);
		if (command == null) {
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
