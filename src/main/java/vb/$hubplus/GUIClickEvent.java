/*
 * Carries one click on a slot of a registered GUI to other listeners. GUIManager builds it from
 * the GUI's id, the clicked slot and the clicker, then fires it through the plugin manager.
 * Listeners read those three values back through the getters.
 */
package vb.$hubplus;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called by GUIManager when a slot of a registered GUI is clicked.
 */
public class GUIClickEvent extends Event {

    /**
     * One handler list is shared by every instance. Bukkit reaches it through the static
     * getHandlerList, and getHandlers returns the same list, so both methods are needed.
     */
    private static final HandlerList handlers = new HandlerList();

    private final String id;
    private final int slot;
    private final HumanEntity whoClicked;

    public GUIClickEvent(String id, int slot, HumanEntity whoClicked) {
        this.id = id;
        this.slot = slot;
        this.whoClicked = whoClicked;
    }

    public String getID() {
        return id;
    }

    public int getSlot() {
        return slot;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
