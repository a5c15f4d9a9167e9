/*
 * Handles right-clicks with the hub's join items. The server selector either runs configured
 * commands or opens the server list GUI. The player hider hides or shows other players. The held
 * item is matched with isSimilar against items built by itemsJoin, so the stack size does not
 * matter. After each hider click the item is swapped for its other state a few ticks later, so one
 * hotbar item flips between hide and show.
 */
package org.torrira.NucleusHub.listeners;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.torrira.NucleusHub.Nucleus;

public class ItemClick implements Listener {

    private final Nucleus plugin;
    public ItemClick(Nucleus plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onItemClick(PlayerInteractEvent e) {
        Player player = e.getPlayer();

        // Left clicks and physical actions fall through untouched, and the event is never
        // cancelled here.
        if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {

            if (player.getItemInHand().isSimilar(plugin.itemsJoin.getServerList())){
                // When defaultServerList() is false, each line under
                // server-selector.function.commands goes to commandProcessor in order, together
                // with the clicking player.
                if(!plugin.itemsJoin.defaultServerList()){
                    for (String command : plugin.getJoinItemsFile().getStringList(
                            "server-selector.function.commands")) {
                        plugin.commandProcessor.execute(player, command);
                    }
                } else {
                    plugin.serverList.openServerListGui(player);
                }
            }
            // These are separate ifs, not else-if, so one click is tested against every item.
            if (player.getItemInHand().isSimilar(plugin.itemsJoin.getPlayerHider("hide"))){
                for(Player all : Bukkit.getServer().getOnlinePlayers()){
                    // Players with nucleushub.bypass.hide stay visible to the hider.
                    if(!all.hasPermission("nucleushub.bypass.hide")){
                        player.hidePlayer(all);
                    }
                }
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        plugin.getMsgFile().getString("prefix") +
                                plugin.getMsgFile().getString("players-hide")));

                // The swap to the show item waits 3 ticks. Because of that delay, the show check
                // below still sees the hide item in hand and does not undo this same click.
                Bukkit.getScheduler().scheduleSyncDelayedTask(Nucleus.getInstance(), new Runnable() {
                    @Override
                    public void run() {
                        plugin.itemsJoin.givePlayerHider(player, "show");
                    }
                }, 3);
            }
            if (player.getItemInHand().isSimilar(plugin.itemsJoin.getPlayerHider("show"))){
                for(Player all : Bukkit.getServer().getOnlinePlayers()){
                    // Shows every online player, including those with the bypass permission that
                    // were never hidden.
                    player.showPlayer(all);
                }
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        plugin.getMsgFile().getString("prefix") +
                                plugin.getMsgFile().getString("players-show")));

                Bukkit.getScheduler().scheduleSyncDelayedTask(Nucleus.getInstance(), new Runnable() {
                    @Override
                    public void run() {
                        plugin.itemsJoin.givePlayerHider(player, "hide");
                    }
                }, 3);
            }
        }
    }
}
