// Stand-in for Vault and an economy plug-in (see README): an in-memory bank, registered by the
// stand-in server as the plug-in "Vault" that provides the Economy service.
package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.java.JavaPlugin;

public class Bank extends JavaPlugin implements Economy {

	private final Map<UUID, Double> balances = new HashMap<>();

	@Override
	public double getBalance(OfflinePlayer player) {
		return balances.getOrDefault(player.getUniqueId(), 0.0);
	}

	@Override
	public boolean withdrawPlayer(OfflinePlayer player, double amount) {
		if (amount < 0 || getBalance(player) < amount) {
			return false;
		}
		balances.put(player.getUniqueId(), getBalance(player) - amount);
		return true;
	}

	@Override
	public boolean depositPlayer(OfflinePlayer player, double amount) {
		if (amount < 0) {
			return false;
		}
		balances.put(player.getUniqueId(), getBalance(player) + amount);
		return true;
	}
}
