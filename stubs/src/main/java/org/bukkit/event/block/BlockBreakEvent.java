package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Stand-in for the Bukkit API's BlockBreakEvent: a player breaks a block.
 */
public class BlockBreakEvent extends Event implements Cancellable {
	private final Player player;

	public Player getPlayer() {
		return player;
	}

	private boolean cancelled;

	/**
	 * Bukkit's constructor also takes the broken block; this stub lacks it.
	 */
	public BlockBreakEvent(Player player) {
		this.player = player;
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
