/*
 * Makes deaths leave nothing behind, and sets the player up again for the hub on respawn. A death
 * drops no items or experience and broadcasts no death message. A respawn re-gives the join items,
 * resets max health and sends the player to the plugin's spawn when one is set.
 */
package org.torrira.NucleusHub.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.torrira.NucleusHub.Nucleus;

public class PlayerDeathRespawn implements Listener {

    private final Nucleus plugin;
    public PlayerDeathRespawn(Nucleus plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e){
        e.getDrops().clear();
        e.setDroppedExp(0);
        // A null death message removes the broadcast completely.
        e.setDeathMessage(null);
    }

    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent e){
        Player player = e.getPlayer();

        plugin.itemsJoin.giveAllItems(player);
        player.setMaxHealth(plugin.getCfgFile().getInt("max-health"));

        // Without a saved spawn, the server's normal respawn point is kept.
        if(plugin.getSpawnLoc() != null){
            e.setRespawnLocation(plugin.getSpawnLoc());
        }
    }
}
