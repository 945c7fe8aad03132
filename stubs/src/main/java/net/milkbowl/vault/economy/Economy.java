// Stand-in for Vault's economy API (see README): only the members that the plug-in and the
// stand-in server call.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {

	double getBalance(OfflinePlayer player);

	/** Takes the amount when the balance covers it; true when it was taken. */
	boolean withdrawPlayer(OfflinePlayer player, double amount);

	boolean depositPlayer(OfflinePlayer player, double amount);
}
