package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit API's PlayerChangedWorldEvent: a player has moved into another world.
 */
public class PlayerChangedWorldEvent extends PlayerEvent {

	public PlayerChangedWorldEvent(Player player) {
		super(player);
	}
}
