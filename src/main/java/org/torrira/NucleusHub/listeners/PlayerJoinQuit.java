/*
 * Sets players up on join and builds the join and quit messages from config. settingsPlayerJoin
 * gives the join items, max health, game mode and held slot. It warns staff when a needed spawn is
 * missing and teleports the player to the first-join or normal spawn. msgsPlayerJoin chooses the
 * first-join or join section with hasPlayedBefore, then sends the chat message, delayed chat
 * lines, title, action bar and the tab header and footer. msgsPlayerQuit sets the quit message and
 * turns bypass off for permitted players who leave with it on.
 */
package org.torrira.NucleusHub.listeners;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.torrira.NucleusHub.Nucleus;

public class PlayerJoinQuit implements Listener {

	private final Nucleus plugin;
	public PlayerJoinQuit(Nucleus plugin) {
		this.plugin = plugin;
	}

    /*
    #########################################
    PLAYER JOIN TELEPORT
    #########################################
     */
    @EventHandler
    public void settingsPlayerJoin(PlayerJoinEvent e){
        final Player player = e.getPlayer();

        plugin.itemsJoin.giveAllItems(player);
        player.setMaxHealth(plugin.getCfgFile().getInt("max-health"));
		// getByValue maps 0 to survival, 1 to creative, 2 to adventure and 3 to spectator. An
		// unknown number gives null.
		player.setGameMode(GameMode.getByValue(plugin.getCfgFile().getInt("gamemode")));
        // Hotbar slots run 0 to 8, so slot 4 is the middle one.
        player.getInventory().setHeldItemSlot(4);

        // Because && binds tighter than ||, this reads as: first-join teleport on with no first
        // spawn, or join teleport on with no spawn. For example, teleport.join true with
        // getSpawnLoc() null warns staff on every join, first or not.
        if(plugin.getCfgFile().getBoolean("teleport.first-join") && plugin.getFirstSpawnLoc() == null ||
                plugin.getCfgFile().getBoolean("teleport.join") && plugin.getSpawnLoc() == null){
            if(player.hasPermission("nucleushub.setspawn")){
                // Only players allowed to set spawns get the no-spawn-set-join note, and it
                // arrives 3 ticks after they join.
                Bukkit.getScheduler().scheduleSyncDelayedTask(Nucleus.getInstance(), new Runnable() {

                    @Override
                    public void run() {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix()
                                + plugin.getMsgFile().getString("no-spawn-set-join")));
                    }
                }, 3);
            }
        }

        // hasPlayedBefore is false only on a player's first join to this server, and that picks
        // the first spawn. If the flag is off or the location is unset, the player stays where the
        // server placed them.
        if(!player.hasPlayedBefore()){
            if(plugin.getCfgFile().getBoolean("teleport.first-join")){
                if(plugin.getFirstSpawnLoc() != null){
                    player.teleport(plugin.getFirstSpawnLoc());
                }
            }
        } else {
            if(plugin.getCfgFile().getBoolean("teleport.join")){
                if(plugin.getSpawnLoc() != null){
                    player.teleport(plugin.getSpawnLoc());
                }
            }
        }
	}



    /*
	#########################################
	PLAYER JOIN MSGS
	#########################################
	 */
    @EventHandler
	public void msgsPlayerJoin(PlayerJoinEvent e){
        final Player player = e.getPlayer();

        // The same first-join test as settingsPlayerJoin, so both handlers take the same branch
        // for one player.
        if(!player.hasPlayedBefore()){
            if(plugin.getCfgFile().getBoolean("first-join.msg.active")){
                // %name% goes through replaceAll, which treats its arguments as a regular
                // expression and a replacement pattern. %displayname% uses replace, which swaps
                // literal text.
                e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',
                        plugin.getCfgFile().getString("first-join.msg.message")
                                .replaceAll("%name%", player.getName())
                                .replace("%displayname%", player.getDisplayName()  )));
            }

            // The chat lines go out 2 ticks later. The first-join.chat.active flag is read when
            // the task runs, not at join time.
            Bukkit.getScheduler().scheduleSyncDelayedTask(Nucleus.getInstance(), new Runnable() {
                @Override
                public void run() {
                if(plugin.getCfgFile().getBoolean("first-join.chat.active")){
                    for(String string : plugin.getCfgFile().getStringList("first-join.chat.message")){
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',string
                                .replaceAll("%name%", player.getName())
                                .replace("%displayname%", player.getDisplayName()  )));
                    }
                    return;
                }
                }
            }, 2);

            if(plugin.getCfgFile().getBoolean("first-join.title.active")){
                String string = ChatColor.translateAlternateColorCodes('&',
                        plugin.getCfgFile().getString("first-join.title.message"));

                string = string
                        .replaceAll("%name%", player.getName())
                        .replace("%displayname%", player.getDisplayName());

                // %sub splits the title from the subtitle, after the colors have been translated.
                // For example, "&6Hi%sub&7%name%" gives the title "§6Hi" and a subtitle holding
                // the name. With no %sub, a trailing %sub (split drops trailing empty parts) or
                // more than one %sub, only parts[0] is sent.
                String[] parts = string.split("%sub");
                if(parts.length == 2){
                    plugin.titleAPI.sendTitle(player,
                            plugin.getCfgFile().getInt("first-join.title.fade-in"),
                            plugin.getCfgFile().getInt("first-join.title.stay"),
                            plugin.getCfgFile().getInt("first-join.title.fade-out"),
                            parts[0], parts[1]);
                }else{
                    // The fade-in, stay and fade-out values from config are passed on as they are.
                    plugin.titleAPI.sendTitle(player,
                            plugin.getCfgFile().getInt("first-join.title.fade-in"),
                            plugin.getCfgFile().getInt("first-join.title.stay"),
                            plugin.getCfgFile().getInt("first-join.title.fade-out"),
                            parts[0]);
                }
            }

            if(plugin.getCfgFile().getBoolean("first-join.actionbar.active")){
                String string = ChatColor.translateAlternateColorCodes('&',
                        plugin.getCfgFile().getString("first-join.actionbar.message"));

                string = string
                        .replaceAll("%name%", player.getName())
                        .replace("%displayname%", player.getDisplayName());

                // The duration comes from config, in ticks.
                plugin.actionBarAPI.sendActionBar(player,
                        string,
                        plugin.getCfgFile().getInt("first-join.actionbar.duration"));
            }
        } else {
            // Returning players get the join.* sections, built the same way as the first-join
            // ones.
            if(plugin.getCfgFile().getBoolean("join.msg.active")){
                e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',
                        plugin.getCfgFile().getString("join.msg.message")
                                .replaceAll("%name%", player.getName())
                                .replace("%displayname%", player.getDisplayName()  )));
            }

            // As in the first-join branch, join.chat.active is checked inside the delayed task, 2
            // ticks after the join.
            Bukkit.getScheduler().scheduleSyncDelayedTask(Nucleus.getInstance(), new Runnable() {
                @Override
                public void run() {
                    if(plugin.getCfgFile().getBoolean("join.chat.active")){
                        for(String string : plugin.getCfgFile().getStringList("join.chat.message")){
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',string
                                    .replaceAll("%name%", player.getName())
                                    .replace("%displayname%", player.getDisplayName())));
                        }
                        return;
                    }
                }
            }, 2);

            if(plugin.getCfgFile().getBoolean("join.title.active")){
                String string = ChatColor.translateAlternateColorCodes('&',
                        plugin.getCfgFile().getString("join.title.message"));

                string = string
                        .replaceAll("%name%", player.getName())
                        .replace("%displayname%", player.getDisplayName());

                String[] parts = string.split("%sub");
                // The same %sub rule applies: exactly one separator gives a title and a subtitle,
                // anything else gives a title only.
                if(parts.length == 2){
                    plugin.titleAPI.sendTitle(player,
                            plugin.getCfgFile().getInt("join.title.fade-in"),
                            plugin.getCfgFile().getInt("join.title.stay"),
                            plugin.getCfgFile().getInt("join.title.fade-out"),
                            parts[0], parts[1]);
                }else{
                    plugin.titleAPI.sendTitle(player,
                            plugin.getCfgFile().getInt("join.title.fade-in"),
                            plugin.getCfgFile().getInt("join.title.stay"),
                            plugin.getCfgFile().getInt("join.title.fade-out"),
                            parts[0]);
                }
            }

            if(plugin.getCfgFile().getBoolean("join.actionbar.active")){
                String string = ChatColor.translateAlternateColorCodes('&',
                        plugin.getCfgFile().getString("join.actionbar.message"));

                string = string
                        .replaceAll("%name%", player.getName())
                        .replace("%displayname%", player.getDisplayName());

                // The action bar duration comes from join.actionbar.duration and is passed
                // straight through.
                plugin.actionBarAPI.sendActionBar(player, string, plugin.getCfgFile().getInt("join.actionbar.duration"));
            }
        }
        
        // TAB TITLE
		if(!plugin.getCfgFile().getBoolean("change-tab.active")) return;

		// The tab list is set on every join, first or not, after the join messages. Header and
		// footer get the same color and placeholder treatment as the join messages.
		String header = plugin.getCfgFile().getString("change-tab.header");
		header = ChatColor.translateAlternateColorCodes('&', header);
		header = header.replaceAll("%name%", player.getName())
				.replace("%displayname%", player.getDisplayName());

		String footer = plugin.getCfgFile().getString("change-tab.footer");
		footer = ChatColor.translateAlternateColorCodes('&', footer);
		footer = footer.replaceAll("%name%", player.getName())
				.replace("%displayname%", player.getDisplayName());
        // Header and footer are sent together in one call to titleAPI.
        plugin.titleAPI.sendTabTitle(player, header, footer);
    }



    /*
    #########################################
    PLAYER QUIT MSGS
    #########################################
     */
    @EventHandler
    public void msgsPlayerQuit(PlayerQuitEvent e){
        Player player = e.getPlayer();

        // The quit message uses the same placeholders as the join message. While the flag is off,
        // the server's default quit message is left as it is.
        if(plugin.getCfgFile().getBoolean("quit.msg.active")){
            e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',
                    plugin.getCfgFile().getString("quit.msg.message")
                            .replaceAll("%name%", player.getName())
                            .replace("%displayname%", player.getDisplayName()  )));
        }

        // Only players who hold nucleushub.bypass.command and are bypassing are switched off here.
        // Other players' bypass state is not touched.
        if(player.hasPermission("nucleushub.bypass.command") && plugin.isBypassing(player)){
            plugin.setUnBypassing(player);
            return;
        }
    }
}
