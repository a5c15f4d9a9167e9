/*
 * Blocks chat while disable-chat is on, except for players holding nucleushub.bypass.chat. A
 * blocked player is told why with the prefix and the no-chat message.
 */
package org.torrira.NucleusHub.listeners;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.torrira.NucleusHub.Nucleus;

public class PlayerChat implements Listener {

    private final Nucleus plugin;
    public PlayerChat(Nucleus plugin) {
        this.plugin = plugin;
    }



    /*
    #########################################
    PLAYER CHAT DISABLE
    #########################################
     */
    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent e){
        Player player = e.getPlayer();

        // The flag is read before the permission, so while chat is allowed nothing else runs.
        if(!plugin.getCfgFile().getBoolean("disable-chat")) return;

        if(!player.hasPermission("nucleushub.bypass.chat")){
            player.sendMessage(ChatColor.translateAlternateColorCodes(
                    '&', plugin.getMsgFile().getString("prefix") + plugin.getMsgFile().getString("no-chat")));
            e.setCancelled(true);
        }
    }
}
