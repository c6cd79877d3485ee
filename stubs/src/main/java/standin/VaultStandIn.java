package standin;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Vault plug-in with an economy behind it: balances kept in memory by player name.
 */
class VaultStandIn extends JavaPlugin implements Economy {
	/**
	 * Balances live only in memory, so they start at 0 for every name and are lost when the server
	 * stops. Typical economy plug-ins behind Vault keep them.
	 */
	private final Map<String, Double> balances = new HashMap<String, Double>();

	VaultStandIn(File dataFolder) {
		super(new PluginDescriptionFile("Vault", "1.0", VaultStandIn.class.getName()), dataFolder);
	}

	@Override
	public void onEnable() {
		((StandInServer) getServer()).register(Economy.class, this);
	}

	@Override
	public double getBalance(String playerName) {
		Double balance = balances.get(playerName);
		return balance == null ? 0 : balance;
	}

	@Override
	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		return withdrawPlayer(player.getName(), amount);
	}

	@Override
	public EconomyResponse withdrawPlayer(String playerName, double amount) {
		double balance = getBalance(playerName);
		if (amount < 0) {
			return new EconomyResponse(ResponseType.FAILURE, "Cannot withdraw negative funds");
		}
		if (balance < amount) {
			return new EconomyResponse(ResponseType.FAILURE, "Insufficient funds");
		}
		balances.put(playerName, balance - amount);
		return new EconomyResponse(ResponseType.SUCCESS, null);
	}

	@Override
	public EconomyResponse depositPlayer(String playerName, double amount) {
		double balance = getBalance(playerName);
		if (amount < 0) {
			return new EconomyResponse(ResponseType.FAILURE, "Cannot deposit negative funds");
		}
		balances.put(playerName, balance + amount);
		return new EconomyResponse(ResponseType.SUCCESS, null);
	}
}
