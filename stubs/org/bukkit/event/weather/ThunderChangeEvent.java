package org.bukkit.event.weather;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Stand-in for the Bukkit API's ThunderChangeEvent: a world's thunder is about to start or stop.
 */
public class ThunderChangeEvent extends Event implements Cancellable {

	private final boolean to;

	public ThunderChangeEvent(boolean to) {
		this.to = to;
	}

	public boolean toThunderState() {
		return to;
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
