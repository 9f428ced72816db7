// Stand-in of the Bukkit API, holding only what HubPlus calls; a real server supplies the real one.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
