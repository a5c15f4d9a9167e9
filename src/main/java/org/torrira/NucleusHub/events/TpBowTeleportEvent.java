/*
 * Carries a tp-bow teleport to other listeners before it happens: the shooter, where they stand
 * and where the arrow landed. ProjectileHit builds and fires it through the plugin manager. It
 * then reads isCancelled and drops the teleport when a listener has set it.
 */
package org.torrira.NucleusHub.events;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class TpBowTeleportEvent extends Event {

    /**
     * Bukkit finds the handlers through the static getHandlerList, so both accessors return this
     * one list, shared by every instance.
     */
    private static final HandlerList handlers = new HandlerList();

    private final Player player;
    private Location playerLoc;
    private Location tpLoc;
    /**
     * Starts false. Only a listener that calls setCancelled(true) stops the teleport in
     * ProjectileHit.
     */
    private boolean cancelled = false;

    public TpBowTeleportEvent(Player player, Location playerLoc, Location tpLoc) {
        this.player = player;
        this.playerLoc = playerLoc;
        this.tpLoc = tpLoc;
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

    public Location getPlayerLoc() {
        return playerLoc;
    }

    public void setPlayerLoc(Location playerLoc) {
        this.playerLoc = playerLoc;
    }

    public Location getTpLoc() {
        return tpLoc;
    }

    public void setTpLoc(Location tpLoc) {
        this.tpLoc = tpLoc;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
