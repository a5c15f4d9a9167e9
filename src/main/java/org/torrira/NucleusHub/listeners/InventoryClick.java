package org.torrira.NucleusHub.listeners;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.torrira.NucleusHub.Nucleus;

public class InventoryClick implements Listener {

    private final Nucleus plugin;
    public InventoryClick(Nucleus plugin) {
        this.plugin = plugin;
    }



    /*
    #########################################
    SERVER SELECTOR CLICK
    #########################################
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e){
        // The selector menu is known by its title; clicks in any other inventory are left alone.
        if(!e.getInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&',
                plugin.getCfgFile().getString("serverlist-gui.name")))) return;

        // The click is cancelled so the menu items stay where they are.
        e.setCancelled(true);
        // getInventory is the top inventory, so while the menu is open even clicks in the player's
        // own inventory are cancelled.
        Player player = (Player) e.getWhoClicked();

        // The entry whose position is the clicked slot runs its commands in list order.
        for(String item : plugin.getSrvListFile().getKeys(false)){
            // Every entry is checked, so entries sharing a position all run, in key order.
            if(plugin.serverList.getPosition(item) == e.getRawSlot()){
                for(String command : plugin.serverList.getCommands(item)){
                    plugin.commandProcessor.execute(player, command);
                }
            }
        }
    }
}
