package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Bukkit API's BukkitRunnable: a task that schedules and cancels itself.
 */
public abstract class BukkitRunnable implements Runnable {

	/** The tick of the next run and the ticks between runs, kept by the stand-in scheduler. */
	long nextRun;
	long period;
	boolean cancelled;

	public void runTaskTimer(Plugin plugin, long delay, long period) {
		Bukkit.getScheduler().schedule(this, delay, period);
	}

	public void cancel() {
		// Bukkit throws here if the task was never scheduled; this stub does not.
		cancelled = true;
	}
}
