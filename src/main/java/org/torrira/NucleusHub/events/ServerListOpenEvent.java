package org.torrira.NucleusHub.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired before the server-selector menu opens for a player. When a listener cancels it, no menu,
 * message or sound follows.
 */
public class ServerListOpenEvent extends Event {

    /**
     * Bukkit finds the handler list through the static getHandlerList, so both methods must return
     * this same instance.
     */
    private static final HandlerList handlers = new HandlerList();

    private final Player player;
    /**
     * Starts false. The class does not implement Cancellable, so the flag takes effect only where
     * the code firing the event reads isCancelled.
     */
    private boolean cancelled = false;

    public ServerListOpenEvent(Player player) {
        this.player = player;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
