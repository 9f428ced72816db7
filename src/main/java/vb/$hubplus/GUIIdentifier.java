/*
 * Serves as an inventory holder that carries only a GUI id; GUIManager recognises it by its type
 * and reads the id for each GUIClickEvent.
 */
package vb.$hubplus;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * The holder that marks an inventory as the GUI with this id, so GUIManager knows its clicks.
 */
public class GUIIdentifier implements InventoryHolder {

    private final String id;

    public GUIIdentifier(String id) {
        this.id = id;
    }

    public String getID() {
        return id;
    }

    /**
     * The GUI's inventory is built anew on each open, so the marker holds none.
     */
    @Override
    public Inventory getInventory() {
        return null;
    }
}
