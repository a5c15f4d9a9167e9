/*
 * Cancels item drops and item pickups while the matching config flag is on. Players the plugin
 * reports as bypassing are let through. Both handlers read the config flag first, then check
 * bypass, then cancel.
 */
package org.torrira.NucleusHub.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.torrira.NucleusHub.Nucleus;

public class ItemDropPickup implements Listener {

    private final Nucleus plugin;
    public ItemDropPickup(Nucleus plugin) {
        this.plugin = plugin;
    }



    /*
    #########################################
    ITEM DROP
    #########################################
     */
    @EventHandler
    public void onItemDrop(PlayerDropItemEvent e){
        // With item-drop false or missing, anyone may drop items and bypass is never checked.
        if(!plugin.getCfgFile().getBoolean("item-drop")) return;

        if(plugin.isBypassing(e.getPlayer())){
            return;
        }
        e.setCancelled(true);
    }



    /*
    #########################################
    ITEM PICKUP
    #########################################
     */
    @EventHandler
    public void onItemPickup(PlayerPickupItemEvent e){
        // Same rule for item-pickup. A bypassing player keeps normal pickup even while the flag is
        // on.
        if(!plugin.getCfgFile().getBoolean("item-pickup")) return;

        if(plugin.isBypassing(e.getPlayer())){
            return;
        }
        e.setCancelled(true);
    }
}
