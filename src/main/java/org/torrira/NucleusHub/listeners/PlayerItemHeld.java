/*
 * Switches a player into PvP when they select the pvp sword's hotbar slot, and back out when they
 * leave it. On entry the player's worn armor is stored in armors, PvP armor is put on and the
 * player joins plugin.pvp. On leaving, the player leaves pvp and the stored armor is put back and
 * removed. The quit handler clears the same two pieces of state.
 */
package org.torrira.NucleusHub.listeners;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.torrira.NucleusHub.Nucleus;

public class PlayerItemHeld implements Listener {

    private final Nucleus plugin;
    public PlayerItemHeld(Nucleus plugin) {
        this.plugin = plugin;
    }

    /**
     * One entry per player currently on the sword slot. Each entry is removed when the player
     * leaves that slot or quits.
     */
    Map<Player,ItemStack[]> armors = new HashMap<Player,ItemStack[]>();

    @EventHandler
    public void HotbarSlotChange(PlayerItemHeldEvent e) {
        Player player = e.getPlayer();
        // The config position counts from 1 and hotbar slots count from 0. For example, position 1
        // maps to slot 0 and position 9 maps to slot 8.
        int swordSlot = plugin.getJoinItemsFile().getInt("pvp-sword.position") - 1;

        if (e.getNewSlot() == swordSlot) {
            this.armors.put(player, player.getInventory().getArmorContents());
            plugin.itemsJoin.givePvpArmor(player);
            plugin.pvp.add(player);
        }
        // Reached when no armor was stored for this player. Nothing is restored, the current armor
        // stays on and only the error is logged.
        if (e.getPreviousSlot() == swordSlot){
            plugin.pvp.remove(player);
            if(this.armors.containsKey(player)){
                player.getInventory().setArmorContents(this.armors.get(player));
                this.armors.remove(player);
                return;
            }
            plugin.getLogger().severe("Error on armor replacing with " + player.getName());
        }
    }

    // Quitting with the sword slot selected puts the saved armor back and takes the player out of
    // the pvp set, so neither the PvP armor nor the entry outlives the session.
    @EventHandler
    public void playerQuit(PlayerQuitEvent e) {
        Player player = e.getPlayer();
        plugin.pvp.remove(player);
        if(this.armors.containsKey(player)){
            player.getInventory().setArmorContents(this.armors.remove(player));
        }
    }
}
