/*
 * Cancels block breaking and block placing while the matching config flag is on. Players the
 * plugin reports as bypassing are let through. Both handlers run the same steps in the same order:
 * read the config flag, check bypass, then cancel.
 */
package org.torrira.NucleusHub.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.torrira.NucleusHub.Nucleus;

public class BlockBreakPlace implements Listener {

    private final Nucleus plugin;
    public BlockBreakPlace(Nucleus plugin) {
        this.plugin = plugin;
    }



    /*
    #########################################
    BLOCK BREAKING
    #########################################
     */
    @EventHandler
    public void onBlockBreak(BlockBreakEvent e){
        // A false flag, or a missing key (getBoolean then gives false), leaves the event alone, so
        // breaking stays open to everyone.
        if(!plugin.getCfgFile().getBoolean("block-break")) return;

        // Bypass is only asked about once the flag is on. A bypassing player's event is not
        // touched.
        if(plugin.isBypassing(e.getPlayer())){
            return;
        }
        e.setCancelled(true);
    }



    /*
    #########################################
    BLOCK PLACING
    #########################################
     */
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e){
        if(!plugin.getCfgFile().getBoolean("block-place")) return;

        if(plugin.isBypassing(e.getPlayer())){
            return;
        }
        e.setCancelled(true);
    }
}
