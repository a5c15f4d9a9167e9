package org.bukkit.event;

/**
 * Stand-in for the Bukkit API's Cancellable: an event whose action the server skips once cancelled.
 */
public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);
}
