package org.torrira.NucleusHub.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.torrira.NucleusHub.Nucleus;

public class PlayerHealthHunger implements Listener {

    private final Nucleus plugin;
    public PlayerHealthHunger(Nucleus plugin) {
        this.plugin = plugin;
    }



    /*
    #########################################
    PLAYER HUNGER
    #########################################
     */
    @EventHandler
    public void onFoodLevelChange(FoodLevelChangeEvent e){
        // When the flag is true, food levels never change.
        if(!plugin.getCfgFile().getBoolean("hunger")) return;
        // Cancelling also stops food from rising, not only from falling.
        e.setCancelled(true);
    }



    /*
    #########################################
    PLAYER DAMAGE
    #########################################
     */
    @EventHandler
    public void onPlayerDamage(EntityDamageEvent e){
        // When the flag is true, players take no damage.
        if(!plugin.getCfgFile().getBoolean("health")) return;

        // Other entities still take damage when the flag is on.
        if(!(e.getEntity() instanceof Player)) return;

        // Damage from one player to another goes through when both hold the pvp sword.
        if(e instanceof EntityDamageByEntityEvent && plugin.pvp.contains(e.getEntity())
                && plugin.pvp.contains(((EntityDamageByEntityEvent) e).getDamager())){
            // The damager of a shot is the projectile, so that hit passes only if the projectile
            // itself is in pvp.
            return;
        }
        e.setCancelled(true);
    }
}
