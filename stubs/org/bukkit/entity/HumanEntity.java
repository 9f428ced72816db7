// Stand-in of the Bukkit API, holding only what HubPlus calls; a real server supplies the real one.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;

public interface HumanEntity extends Entity {
    void setGameMode(GameMode mode);

    void openInventory(Inventory inventory);

    void closeInventory();
}
