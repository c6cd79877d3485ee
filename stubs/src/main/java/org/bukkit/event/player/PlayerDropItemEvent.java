package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Stand-in for the Bukkit API's PlayerDropItemEvent: a player drops an item; cancelled, the item stays in the inventory.
 */
public class PlayerDropItemEvent extends PlayerEvent implements Cancellable {
	private final Item drop;

	public Item getItemDrop() {
		return drop;
	}

	private boolean cancelled;

	public PlayerDropItemEvent(Player player, Item drop) {
		super(player);
		this.drop = drop;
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
