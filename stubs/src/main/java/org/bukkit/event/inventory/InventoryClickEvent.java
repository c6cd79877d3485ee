package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Bukkit API's InventoryClickEvent: a player clicks a slot of the open window.
 */
public class InventoryClickEvent extends Event implements Cancellable {
	private final InventoryView view;
	private final HumanEntity who;
	private final int rawSlot;
	private final ItemStack current;

	/** The top inventory of the view, also when a slot of the player's own inventory was clicked. */
	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	/** The clicked slot numbered through the view: the window's slots, then the player's own; -999 outside. */
	public int getRawSlot() {
		return rawSlot;
	}

	/** The stack in the clicked slot, an AIR stack when it is empty, null for a click outside the window. */
	public ItemStack getCurrentItem() {
		return current;
	}

	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, HumanEntity who, int rawSlot, ItemStack current) {
		this.view = view;
		this.who = who;
		this.rawSlot = rawSlot;
		this.current = current;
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
