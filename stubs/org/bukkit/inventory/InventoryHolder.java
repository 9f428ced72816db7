// Stand-in of the Bukkit API, holding only what HubPlus calls; a real server supplies the real one.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
