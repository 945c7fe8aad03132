// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

public interface Plugin {

	String getName();

	PluginDescriptionFile getDescription();

	Logger getLogger();

	boolean isEnabled();

	File getDataFolder();
}
