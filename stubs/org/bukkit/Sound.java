// Stand-in of the Bukkit API, holding only what HubPlus calls; a real server supplies the real one.
package org.bukkit;

/**
 * The sounds that the shipped YAML files name.
 */
public enum Sound {
    ENTITY_ENDERMAN_TELEPORT, ENTITY_PLAYER_LEVELUP, UI_BUTTON_CLICK, ENTITY_EXPERIENCE_ORB_PICKUP
}
