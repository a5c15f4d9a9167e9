package org.bukkit;

/**
 * Stand-in for the Bukkit API's Effect: the effects the plugin plays.
 */
public enum Effect {
	/**
	 * Only two of Bukkit's effects.
	 */
	MOBSPAWNER_FLAMES, PARTICLE_SMOKE
}
