package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Stand-in for the Bukkit API's PlayerShearEntityEvent: a player shears a sheep.
 */
public class PlayerShearEntityEvent extends PlayerEvent implements Cancellable {
	private boolean cancelled;

	public PlayerShearEntityEvent(Player player) {
		super(player);
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
