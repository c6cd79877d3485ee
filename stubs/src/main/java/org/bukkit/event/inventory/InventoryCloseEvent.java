package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Stand-in for the Bukkit API's InventoryCloseEvent: a player's window closes.
 */
public class InventoryCloseEvent extends Event {
	private final InventoryView view;
	private final HumanEntity player;

	/**
	 * Bukkit's constructor takes only the view and reads the player from it.
	 */
	public InventoryCloseEvent(InventoryView view, HumanEntity player) {
		this.view = view;
		this.player = player;
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public HumanEntity getPlayer() {
		return player;
	}
}
