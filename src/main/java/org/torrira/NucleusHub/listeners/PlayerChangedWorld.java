/*
 * When a player moves to another world, re-gives the hub join items and reapplies max-health from
 * config. This is the same setup that join and respawn do.
 */
package org.torrira.NucleusHub.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.torrira.NucleusHub.Nucleus;

public class PlayerChangedWorld implements Listener {

    private final Nucleus plugin;
    public PlayerChangedWorld(Nucleus plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerChangedWorld(PlayerChangedWorldEvent e){
        Player player = e.getPlayer();

        plugin.itemsJoin.giveAllItems(player);
        // The whole-number config value becomes the player's maximum health.
        player.setMaxHealth(plugin.getCfgFile().getInt("max-health"));
    }
}
