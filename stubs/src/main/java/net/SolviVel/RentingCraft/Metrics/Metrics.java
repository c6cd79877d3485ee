package net.SolviVel.RentingCraft.Metrics;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the metrics client, which reports the plug-in's use to a statistics server that
 * can't be had here: it reports nothing.
 */
public class Metrics {
	public Metrics(Plugin plugin) throws IOException {
	}

	/** Would start the reports; here there is nothing to start. */
	public boolean start() {
		return true;
	}
}
