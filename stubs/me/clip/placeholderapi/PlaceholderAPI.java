// Stand-in of PlaceholderAPI, holding only what HubPlus calls; a real server has the real plug-in.
package me.clip.placeholderapi;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;

public final class PlaceholderAPI {
    private PlaceholderAPI() {
    }

    /**
     * Fills %player_name% with the player's name and turns & colour codes into section-sign codes.
     */
    public static String setPlaceholders(OfflinePlayer player, String text) {
        // Only %player_name% is filled, unlike PlaceholderAPI's many placeholders.
        return ChatColor.translateAlternateColorCodes('&', text.replace("%player_name%", player.getName()));
    }
}
