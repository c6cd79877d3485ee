package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Stand-in for the Bukkit API's EntityShootBowEvent: an entity shoots a bow.
 */
public class EntityShootBowEvent extends Event implements Cancellable {
	private final Entity entity;

	public Entity getEntity() {
		return entity;
	}

	private boolean cancelled;

	/**
	 * Bukkit's constructor also takes the bow, projectile and force.
	 */
	public EntityShootBowEvent(Entity shooter) {
		entity = shooter;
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
