// Stand-in of an inventory window on the stand-in server.
package standin;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StandInInventory implements Inventory {

    public final String title;
    private final InventoryHolder holder;
    private final ItemStack[] items;

    public StandInInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        items = new ItemStack[size];
    }

    /**
     * The item's material, and its name and lore where it has them, as one line.
     */
    public static String describe(ItemStack item) {
        if (item == null) {
            return "empty";
        }
        ItemMeta meta = item.getItemMeta();
        if (meta == null) {
            return item.getType().name();
        }
        return item.getType() + " \"" + meta.getDisplayName() + "\"" + (meta.getLore() == null ? "" : " " + meta.getLore());
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        // A server's inventory stores a copy of the item, but this stub keeps the caller's
        // ItemStack, so later changes to it show in the slot.
        items[index] = item;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }
}
