package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Stand-in for the Bukkit API's PlayerFishEvent: a player casts a fishing line.
 */
public class PlayerFishEvent extends PlayerEvent implements Cancellable {
	private boolean cancelled;

	public PlayerFishEvent(Player player) {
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
