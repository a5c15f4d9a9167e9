/*
 * Keeps the hub's weather calm, driven by three config flags. lightning cancels every lightning
 * strike, thunder cancels changes into thunder, and storm cancels changes into rain. Changes back
 * to clear weather always pass, so a storm that is already running can still end.
 */
package org.torrira.NucleusHub.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.LightningStrikeEvent;
import org.bukkit.event.weather.ThunderChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.torrira.NucleusHub.Nucleus;

public class WeatherChange implements Listener {

    private final Nucleus plugin;
    public WeatherChange(Nucleus plugin) {
        this.plugin = plugin;
    }

    /*
    #########################################
    LIGHTNING STRIKE
    #########################################
     */
    @EventHandler
    public void onLightningStrike(LightningStrikeEvent e){
        // A true flag means lightning is blocked. False or missing lets every strike through.
        if(!plugin.getCfgFile().getBoolean("lightning")) return;
        e.setCancelled(true);
    }

    /*
	#########################################
	THUNDER CHANGE
	#########################################
	 */
    @EventHandler
    public void onThunderChange(ThunderChangeEvent e){
        if(!plugin.getCfgFile().getBoolean("thunder")) return;

        // toThunderState is true only when thunder is starting, so only that change is cancelled.
        if(e.toThunderState()) {
            e.setCancelled(true);
        }
    }

    /*
	#########################################
	WEATHER CHANGE
	#########################################
	 */
    @EventHandler
    public void onWeatherChange(WeatherChangeEvent e){
        if(!plugin.getCfgFile().getBoolean("storm")) return;

        // toWeatherState is true when rain is starting. A change to clear weather is never
        // cancelled.
        if(e.toWeatherState()) {
            e.setCancelled(true);
        }
    }
}
