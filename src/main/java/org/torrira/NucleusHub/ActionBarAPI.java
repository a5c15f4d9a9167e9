package org.torrira.NucleusHub;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

/**
 * Sends action bar messages. Servers flagged with the old action bar (1.7 and 1.8 R1) lack this
 * API, so nothing is sent there.
 */
public class ActionBarAPI {

	/**
	 * The client fades an action bar after about two seconds, so it is sent again this often.
	 */
	private static final int RESEND_TICKS = 40;

	private final Nucleus plugin;

	public ActionBarAPI(Nucleus plugin) {
		this.plugin = plugin;
	}

	/**
	 * The duration is in ticks: the message is sent on the next tick, then again every two seconds
	 * while the duration has not passed.
	 */
	public void sendActionBar(final Player player, final String message, final int duration) {
		if (plugin.useOldActionBar()) {
			// Counted after each send, so a duration of 100 sends at 0, 40 and 80 ticks, and a
			// duration of zero or less still sends once.
			return;
		}
		new BukkitRunnable() {
			private int elapsed = 0;

			@Override
			public void run() {
				player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(message));
				elapsed += RESEND_TICKS;
				if (elapsed >= duration) {
					cancel();
				}
			}
		}.runTaskTimer(plugin, 0L, RESEND_TICKS);
	}
}
