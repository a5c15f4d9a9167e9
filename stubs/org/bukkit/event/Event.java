package org.bukkit.event;

/**
 * Stand-in for the Bukkit API's Event. The stand-in PluginManager finds each handler by the type
 * of its parameter, so an event of the API needs no handler list of its own.
 */
public abstract class Event {

	private static final HandlerList handlers = new HandlerList();

	public HandlerList getHandlers() {
		return handlers;
	}

	public String getEventName() {
		return getClass().getSimpleName();
	}
}
