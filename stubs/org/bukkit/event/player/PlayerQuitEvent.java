// Stand-in of the Bukkit API, holding only what HubPlus calls; a real server supplies the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
    /**
     * Bukkit's event also takes and exposes a quit message, but this one has none.
     */
    public PlayerQuitEvent(Player player) {
        super(player);
    }
}
