package org.torrira.NucleusHub;

import org.bukkit.entity.Player;

/**
 * Sends titles and the tab list header and footer. Servers of 1.7 have no titles, so nothing is
 * sent there.
 */
public class TitleAPI {

	private final Nucleus plugin;

	public TitleAPI(Nucleus plugin) {
		this.plugin = plugin;
	}

	/**
	 * Times are in ticks.
	 */
	public void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String title) {
		sendTitle(player, fadeIn, stay, fadeOut, title, null);
	}

	/**
	 * A null subtitle is not sent.
	 */
	public void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		if (!plugin.useTitle()) {
			return;
		}
		// Bukkit takes the texts first and the times after, unlike the order of this method's
		// parameters.
		player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
	}

	/**
	 * There is no version check here, unlike for titles.
	 */
	public void sendTabTitle(Player player, String header, String footer) {
		player.setPlayerListHeaderFooter(header, footer);
	}
}
