package org.bukkit.event.weather;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Stand-in for the Bukkit API's WeatherChangeEvent: a world's rain is about to start or stop.
 */
public class WeatherChangeEvent extends Event implements Cancellable {

	private final boolean to;

	public WeatherChangeEvent(boolean to) {
		this.to = to;
	}

	public boolean toWeatherState() {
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
