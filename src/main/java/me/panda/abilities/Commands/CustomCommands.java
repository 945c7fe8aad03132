package me.panda.abilities.Commands;

import java.lang.reflect.Field;

import me.panda.abilities.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;

/**
 * Registers commands that plugin.yml does not list, at runtime, in the server's command map.
 */
public class CustomCommands {

	/**
	 * The server keeps its command map in a private field named commandMap, so it is read by
	 * reflection. The plugin name is the fallback prefix, as in "abilities:miner".
	 */
	public static void registerCommand(Command command, Main plugin) throws ReflectiveOperationException {
		Field field = plugin.getServer().getClass().getDeclaredField("commandMap");
		field.setAccessible(true);
		((CommandMap) field.get(plugin.getServer())).register(plugin.getName(), command);
	}
}
