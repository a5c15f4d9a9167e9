package org.bukkit;

/**
 * Stand-in for the Bukkit API's Sound of a 1.9+ server: the sounds the plugin asks for by name.
 */
public enum Sound {
	BLOCK_NOTE_PLING, ENTITY_ENDERMEN_TELEPORT
}
