package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;

/**
 * Stand-in for the Bukkit API's PlayerInteractEvent: a player clicks with the held item.
 */
public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
	private final Action action;

	public Action getAction() {
		return action;
	}

	private boolean cancelled;

	public PlayerInteractEvent(Player player, Action action) {
		super(player);
		this.action = action;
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
