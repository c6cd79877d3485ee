package org.bukkit.event;

/**
 * Stand-in for the Bukkit API's Cancellable: an event that, cancelled, does not happen.
 */
public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
