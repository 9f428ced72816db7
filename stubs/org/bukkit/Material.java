// Stand-in of the Bukkit API, holding only what HubPlus calls; a real server supplies the real one.
package org.bukkit;

/**
 * AIR and the materials that the shipped YAML files name.
 */
public enum Material {
    AIR, GRAY_STAINED_GLASS_PANE, IRON_SWORD, GRASS_BLOCK, MAP, ENDER_EYE
}
