// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	PluginManager getPluginManager();

	ServicesManager getServicesManager();

	BukkitScheduler getScheduler();

	PluginCommand getPluginCommand(String name);

	Inventory createInventory(InventoryHolder owner, int size, String title);

	/** An online player whose name is the given one, or else starts with it, ignoring case. */
	Player getPlayer(String name);

	Collection<? extends Player> getOnlinePlayers();

	boolean getOnlineMode();

	String getName();

	String getVersion();
}
