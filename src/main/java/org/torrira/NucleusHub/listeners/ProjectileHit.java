/*
 * Teleports a player to where their arrow lands, if they are holding the teleport bow when it
 * hits. Non-arrow projectiles, shooters that are not players and a disabled teleport-bow.active
 * end the handler early. Before moving the player it fires TpBowTeleportEvent so other listeners
 * can cancel. After a teleport, every online player hears the teleport sound and sees flames and
 * smoke at the spot, and the arrow is removed.
 */
package org.torrira.NucleusHub.listeners;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.torrira.NucleusHub.Nucleus;
import org.torrira.NucleusHub.events.TpBowTeleportEvent;

public class ProjectileHit implements Listener {

    private final Nucleus plugin;
    public ProjectileHit(Nucleus plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onTeleportBowUse(ProjectileHitEvent e){
        if(!(e.getEntity() instanceof Arrow)) return;

        if(!(e.getEntity().getShooter() instanceof Player)) return;

        Player player = (Player) e.getEntity().getShooter();
        if(!plugin.getJoinItemsFile().getBoolean("teleport-bow.active")) return;

        // The bow is checked when the arrow hits, not when it is shot. Switching away from the bow
        // while the arrow flies skips the teleport.
        if(player.getItemInHand().isSimilar(plugin.itemsJoin.getTeleportBow())){
            Location loc = e.getEntity().getLocation();
            // The landing spot keeps the arrow's position but takes the player's current yaw and
            // pitch, so the player arrives facing the same way.
            loc.setYaw(player.getLocation().getYaw());
            loc.setPitch(player.getLocation().getPitch());

            // The event is given this same loc object that the teleport below uses.
            TpBowTeleportEvent tpBowTeleportEvent = new TpBowTeleportEvent(player, player.getLocation(), loc);
            Bukkit.getPluginManager().callEvent(tpBowTeleportEvent);

            if(tpBowTeleportEvent.isCancelled()){
                return;
            }

            player.teleport(loc);

            for(Player all : Bukkit.getServer().getOnlinePlayers()){
                // The sound constant is looked up by name, so one build can name either the old or
                // the new constant. valueOf throws IllegalArgumentException if the chosen name is
                // missing from the server's Sound enum.
                all.playSound(loc, plugin.useOldSounds() ? Sound.valueOf("ENDERMAN_TELEPORT") : Sound.valueOf("ENTITY_ENDERMEN_TELEPORT"), 1, 1);
                all.playEffect(loc, Effect.MOBSPAWNER_FLAMES, 500);
                all.playEffect(loc, Effect.PARTICLE_SMOKE, 500);
            }
            // Removing the arrow keeps it from being left behind at the landing spot.
            e.getEntity().remove();
        }
    }
}
