// Stand-in of the Bukkit API, holding only what HubPlus calls; a real server supplies the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemHeldEvent extends PlayerEvent {
    /**
     * Bukkit's event also carries the previous and new slot and can be cancelled, but this one has
     * neither.
     */
    public PlayerItemHeldEvent(Player player) {
        super(player);
    }
}
