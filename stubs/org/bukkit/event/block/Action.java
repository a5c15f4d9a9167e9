package org.bukkit.event.block;

/**
 * Stand-in for the Bukkit API's Action: the kinds of click the plugin tells apart.
 */
public enum Action {
	LEFT_CLICK_AIR, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
