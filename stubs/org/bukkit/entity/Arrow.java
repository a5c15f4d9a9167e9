package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in for the Bukkit API's Arrow: where it landed, who shot it, and whether it was removed.
 */
public class Arrow implements Entity {

	private final Entity shooter;
	private final Location location;
	private boolean dead;

	public Arrow(Entity shooter, Location location) {
		this.shooter = shooter;
		this.location = location;
	}

	public Entity getShooter() {
		return shooter;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	public void remove() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}
}
