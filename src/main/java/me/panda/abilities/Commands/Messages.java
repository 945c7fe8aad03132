/*
 * Adds a tag to text: severe and info write to the "Minecraft" logger with a plain tag, while
 * messages returns the text behind a color-coded tag for chat.
 */
package me.panda.abilities.Commands;

import java.util.logging.Logger;

import org.bukkit.ChatColor;

public class Messages {

	private static final Logger log = Logger.getLogger("Minecraft");
	private static final String consolePrefix = "[Abilities] ";
	private static final String ingamePrefix = "\u00a77[\u00a76Abilities\u00a77] ";
		
	public static void severe(String msg) {
		log.severe(consolePrefix + msg);
	}
	
	public static void info(String msg) {
		log.info(consolePrefix + msg);
	}
	
	public static String messages(String msg) {
		return ingamePrefix + msg;
	}
	public static String Error = ChatColor.RED + " Internal Error has occured! Please contect an Administrator";

	
	
}
