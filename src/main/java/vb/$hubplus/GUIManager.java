/*
 * Keeps a builder function for each GUI id. register stores the builder, and open runs it for the
 * player on every call and shows what it returns. The click listener recognises GUI inventories by
 * their GUIIdentifier holder, cancels the click and fires it again as a GUIClickEvent. Clicks
 * reach this class only once it is registered as a listener, and open needs a register call for
 * the same id first.
 */
package vb.$hubplus;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * Keeps the GUIs by id. Each is built for the player when opened, and its clicks are turned into
 * GUIClickEvents.
 */
public class GUIManager implements Listener {

    /**
     * A single shared instance, so register and open work on the same builders map.
     */
    private static final GUIManager instance = new GUIManager();

    private final Map<String, Function<Player, Inventory>> builders = new HashMap<>();

    public static GUIManager getInstance() {
        return instance;
    }

    public void register(String id, Function<Player, Inventory> builder) {
        // Registering an id again replaces its earlier builder.
        builders.put(id, builder);
    }

    /**
     * A builder that returns null, as on a config error, opens nothing.
     */
    public void open(String id, Player player) {
        // An id that was never registered makes builders.get return null, and apply then throws a
        // NullPointerException.
        Inventory inventory = builders.get(id).apply(player);
        if (inventory != null) {
            player.openInventory(inventory);
        }
    }

    /**
     * A click in a GUI is cancelled, so no item can be taken out of it.
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Only inventories whose holder is a GUIIdentifier are handled; clicks in any other
        // inventory pass through untouched.
        if (event.getInventory().getHolder() instanceof GUIIdentifier) {
            event.setCancelled(true);
            // callEvent runs the GUIClickEvent listeners before this handler returns, after the
            // click has already been cancelled.
            Bukkit.getPluginManager().callEvent(new GUIClickEvent(((GUIIdentifier) event.getInventory().getHolder()).getID(), event.getSlot(), event.getWhoClicked()));
        }
    }
}
