package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Stand-in for the Bukkit API's FoodLevelChangeEvent: a player's food level is about to change.
 */
public class FoodLevelChangeEvent extends Event implements Cancellable {

	private final Player entity;
	private final int level;

	public FoodLevelChangeEvent(Player entity, int level) {
		this.entity = entity;
		this.level = level;
	}

	public Player getEntity() {
		return entity;
	}

	/**
	 * Read-only here, settable in Bukkit.
	 */
	public int getFoodLevel() {
		return level;
	}

	private boolean cancelled;

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
