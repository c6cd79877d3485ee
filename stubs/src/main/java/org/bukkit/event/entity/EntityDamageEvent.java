package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Stand-in for the Bukkit API's EntityDamageEvent: an entity takes damage.
 */
public class EntityDamageEvent extends Event implements Cancellable {
	private final Entity entity;

	public Entity getEntity() {
		return entity;
	}

	private boolean cancelled;

	/**
	 * Bukkit's constructor also takes a damage cause and amount; here neither exists.
	 */
	public EntityDamageEvent(Entity damagee) {
		entity = damagee;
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
