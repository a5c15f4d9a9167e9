package org.bukkit;

/**
 * Stand-in for the Bukkit API's GameMode, with the numeric values the config holds.
 */
public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	/** Null for a value that names no mode. */
	public static GameMode getByValue(int value) {
		return value >= 0 && value < values().length ? values()[value] : null;
	}
}
