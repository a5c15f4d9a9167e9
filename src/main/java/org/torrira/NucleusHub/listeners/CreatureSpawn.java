/*
 * Cancels every creature spawn while block-entity-spawn is on in config. Spawns whose reason is
 * CUSTOM are the only ones let through.
 */
package org.torrira.NucleusHub.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.torrira.NucleusHub.Nucleus;

public class CreatureSpawn implements Listener {

    private final Nucleus plugin;
    public CreatureSpawn(Nucleus plugin) {
        this.plugin = plugin;
    }



    /*
    #########################################
    BLOCK ENTITY SPAWN
    #########################################
     */
    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent e){
        if(!plugin.getCfgFile().getBoolean("block-entity-spawn")) return;

        // CUSTOM is the reason Bukkit gives to entities that plugins spawn through the API. Those
        // still appear, so plugins can place their own mobs in the hub.
        if(e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.CUSTOM){
            return;
        }

        e.setCancelled(true);
    }
}
