package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for the Bukkit API's InventoryClickEvent: a click on a slot of the inventory a player has open; the player takes the item unless cancelled.
 */
public class InventoryClickEvent extends Event implements Cancellable {

	private final Inventory inventory;
	private final int rawSlot;
	private final Player whoClicked;

	public InventoryClickEvent(Inventory inventory, int rawSlot, Player whoClicked) {
		this.inventory = inventory;
		this.rawSlot = rawSlot;
		this.whoClicked = whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public Player getWhoClicked() {
		return whoClicked;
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
