/*
 * Opens the game-mode GUI with /gamemodegui or /gmg and checks its title, size, items and filler.
 * It then clicks slots through lines such as Alex click 12, which reach GUIManager's click
 * listener. In gamemode_gui.yml the items are numbered 1 to 4, from Survival at slot 10 to
 * Spectator at slot 16, as the tests on disabled items show.
 */
package vb.$hubplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.bukkit.GameMode;
import org.junit.jupiter.api.Test;

import standin.StandInInventory;
import standin.StandInPlayer;

class GamemodeGuiTest extends PluginTest {

    @Test
    void gamemodeGuiShowsTheItemsAmongTheFiller() {
        StandInPlayer alex = op("Alex");
        type("Alex /gamemodegui");
        StandInInventory gui = (StandInInventory) alex.openInventory;
        assertEquals("§2Game modes of Alex", gui.title);
        assertEquals(27, gui.getSize());
        // The four items sit at slots 10, 12, 14 and 16, the middle row of the 27-slot inventory.
        // Each carries a name and lore with the player's name filled in. Every other slot must
        // hold the grey pane named " ", described as material, quoted name and bracketed lore.
        Map<Integer, String> items = Map.of(
                10, "IRON_SWORD \"§aSurvival\" [§7Play in survival, Alex.]",
                12, "GRASS_BLOCK \"§aCreative\" [§7Build freely, Alex.]",
                14, "MAP \"§aAdventure\" [§7Explore, Alex.]",
                16, "ENDER_EYE \"§aSpectator\" [§7Watch, Alex.]");
        for (int slot = 0; slot < 27; slot++) {
            assertEquals(items.getOrDefault(slot, "GRAY_STAINED_GLASS_PANE \" \""), StandInInventory.describe(gui.getItem(slot)), "slot " + slot);
        }
    }

    @Test
    void aDisabledItemLeavesFillerInItsSlot() throws Exception {
        StandInPlayer alex = op("Alex");
        // Items.4 is the Spectator item at slot 16; disabling it leaves filler in that slot.
        edit("gamemode_gui.yml", "GamemodeGUI.Gui.Items.4.Enable", false);
        type("Alex /gmg");
        assertEquals("GRAY_STAINED_GLASS_PANE \" \"", StandInInventory.describe(alex.openInventory.getItem(16)));
    }

    @Test
    void gmgOpensNothingWithoutPermissionWhenDisabledOrMisconfigured() throws Exception {
        type("join Bob", "Bob /gmg");
        StandInPlayer bob = server.player("Bob");
        assertEquals(List.of("§cYou have no permission to use /gamemodegui."), bob.messages);
        type("op Bob");
        edit("gamemode_gui.yml", "GamemodeGUI.Enable_Command", false);
        type("Bob /gmg");
        assertEquals("§c/gamemodegui is disabled.", last(bob.messages));
        edit("gamemode_gui.yml", "GamemodeGUI.Enable_Command", true);
        // An unknown material in Items.3 keeps the GUI from opening, and no message is sent, so
        // Bob keeps only his two earlier lines.
        edit("gamemode_gui.yml", "GamemodeGUI.Gui.Items.3.Block", "NO_SUCH_BLOCK");
        type("Bob /gmg");
        assertNull(bob.openInventory);
        assertEquals(2, bob.messages.size());
    }

    @Test
    void withTheModuleOffGmgGivesNoReply() throws Exception {
        StandInPlayer alex = op("Alex");
        edit("config.yml", "Module.GamemodeGUI.Enabled", false);
        // With the module off, both commands are silent; a command that is only disabled answers
        // instead.
        type("Alex /gmg", "Alex /hp gamemodegui");
        assertNull(alex.openInventory);
        assertTrue(alex.messages.isEmpty());
    }

    @Test
    void clickingAnItemSwitchesTheGameModeWithItsMessageAndSound() {
        StandInPlayer alex = op("Alex");
        // The list starts at Creative because the player begins in survival. Each click switches
        // the mode, sends its message and plays the sound with a pitch per mode (1.0, 1.2, 1.4,
        // 1.6 from Survival to Spectator). The click also closes the GUI, so every pass reopens
        // it.
        List<GameMode> modes = List.of(GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR, GameMode.SURVIVAL);
        List<String> names = List.of("Creative", "Adventure", "Spectator", "Survival");
        List<String> slots = List.of("12", "14", "16", "10");
        List<String> pitches = List.of("1.2", "1.4", "1.6", "1.0");
        for (int i = 0; i < 4; i++) {
            type("Alex /gmg", "Alex click " + slots.get(i));
            assertEquals(modes.get(i), alex.gameMode);
            assertEquals("§2Your game mode is now §a" + names.get(i) + "§2.", last(alex.messages));
            assertEquals("ENTITY_EXPERIENCE_ORB_PICKUP 1.0 " + pitches.get(i), last(alex.sounds));
            assertNull(alex.openInventory);
        }
    }

    @Test
    void clicksAreCancelledAndFillerOrADisabledItemChangeNothing() throws Exception {
        StandInPlayer alex = op("Alex");
        edit("gamemode_gui.yml", "GamemodeGUI.Gui.Items.2.Enable", false);
        // Slot 12 holds filler in place of the disabled Creative item, and slot 0 is plain filler.
        type("Alex /gmg", "Alex click 12", "Alex click 0");
        // Neither click changes the mode or sends a message, both items remain in place because
        // the clicks are cancelled, and the only sound is the join sound.
        assertEquals(GameMode.SURVIVAL, alex.gameMode);
        assertNotNull(alex.openInventory.getItem(0));
        assertNotNull(alex.openInventory.getItem(12));
        assertTrue(alex.messages.isEmpty());
        assertEquals(1, alex.sounds.size());
    }
}
