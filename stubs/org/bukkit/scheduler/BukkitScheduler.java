package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Bukkit API's BukkitScheduler: runs delayed and repeating tasks on the stand-in
 * server's ticks. A delay of n runs the task n ticks later; 0 runs it on the next tick, as 1 does.
 */
public class BukkitScheduler {

	private final List<BukkitRunnable> tasks = new ArrayList<>();
	private long currentTick;

	public void scheduleSyncDelayedTask(Plugin plugin, final Runnable task, long delay) {
		schedule(new BukkitRunnable() {
			@Override
			public void run() {
				cancel();
				task.run();
			}
		}, delay, 0);
	}

	void schedule(BukkitRunnable task, long delay, long period) {
		task.nextRun = currentTick + Math.max(delay, 1);
		task.period = period;
		tasks.add(task);
	}

	/** A task that throws is reported, as a real server does, and the tick goes on. */
	public void tick() {
		currentTick++;
		for (BukkitRunnable task : new ArrayList<>(tasks)) {
			if (!task.cancelled && task.nextRun <= currentTick) {
				task.nextRun += task.period;
				// Only runtime exceptions are caught here; Bukkit's scheduler catches any
				// throwable.
				try {
					task.run();
				} catch (RuntimeException e) {
					Bukkit.getServer().error("Task " + task.getClass().getName() + " threw", e);
				}
			}
		}
		tasks.removeIf(task -> task.cancelled);
	}
}
