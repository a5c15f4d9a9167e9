package org.bukkit.event.entity;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Stand-in for the Bukkit API's CreatureSpawnEvent: a creature is about to spawn, for a reason.
 */
public class CreatureSpawnEvent extends Event implements Cancellable {

	public enum SpawnReason {
		NATURAL, SPAWNER, SPAWNER_EGG, BREEDING, CUSTOM
	}

	private final SpawnReason spawnReason;

	public CreatureSpawnEvent(SpawnReason spawnReason) {
		this.spawnReason = spawnReason;
	}

	public SpawnReason getSpawnReason() {
		return spawnReason;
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
