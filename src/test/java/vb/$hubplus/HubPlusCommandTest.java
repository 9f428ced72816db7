/*
 * Tests the hubplus command and its alias hp: the help text, the no-permission and disabled
 * answers, reload, the set commands that store a place, and the titles subcommand that edits the
 * join texts. stored reads config.yml from disk, so its checks show what the command saved, not
 * what the plug-in holds in memory.
 */
package vb.$hubplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static standin.StandInPlayer.describe;

import java.util.List;

import org.junit.jupiter.api.Test;

import standin.StandInInventory;
import standin.StandInPlayer;
import standin.StandInWorld;

class HubPlusCommandTest extends PluginTest {

    @Test
    void hubplusAloneAndHelpShowTheOverview() {
        StandInPlayer alex = op("Alex");
        type("Alex /hubplus");
        // Help is 18 lines: index 3 shows the plug-in version and index 16 the titles usage.
        assertEquals(18, alex.messages.size());
        assertEquals("§8[§2HubPlus§8] §2Plugin Version: §r1.1.1", alex.messages.get(3));
        assertEquals("§8[§2HubPlus§8] §2hubplus titles §f<§2title§f|§2subtitle§f|§2actionbar§f|§2info§f> <§2on§f|§2off§f|§2set§f>",
                alex.messages.get(16));
        type("Alex /hp help");
        // /hp help must print exactly the same 18 lines, so the second half of the list equals the
        // first.
        assertEquals(alex.messages.subList(0, 18), alex.messages.subList(18, 36));
    }

    @Test
    void helpAnswersWhenDisabledOrWithoutItsPermission() throws Exception {
        // hubplus.admin passes the plug-in's own check, but help also needs hubplus.help, so Bob
        // is refused.
        type("join Bob", "perm Bob hubplus.admin", "Bob /hp help");
        StandInPlayer bob = server.player("Bob");
        assertEquals(List.of("§cYou have no permission to use /hubplus help."), bob.messages);
        type("perm Bob hubplus.help");
        // With hubplus.help added and help disabled in config.yml, Bob gets the disabled line
        // instead.
        edit("config.yml", "Command.Help.Enable_Command", false);
        type("Bob /hp help");
        assertEquals("§c/hubplus help is disabled.", last(bob.messages));
    }

    @Test
    void withoutThePluginPermissionHubplusGivesItsNoPermission() {
        // Without hubplus.admin, hubplus.reload is not enough: the answer names /hubplus itself,
        // not the subcommand.
        type("join Bob", "perm Bob hubplus.reload", "Bob /hp reload");
        assertEquals(List.of("§cYou have no permission to use /hubplus."), server.player("Bob").messages);
    }

    @Test
    void reloadRereadsThePrefixAndTheFiller() throws Exception {
        StandInPlayer alex = op("Alex");
        // Both edits come after start. The reload must read config.yml again for the prefix and
        // gamemode_gui.yml for the filler name. Its reply already uses the new prefix with &
        // turned into §.
        edit("config.yml", "Settings.Plugin.Prefix", "&5[Edited]");
        edit("gamemode_gui.yml", "GamemodeGUI.Gui.Air.Name", "&0filler");
        type("Alex /hp reload", "Alex /gmg");
        assertEquals("§5[Edited] §2Successfully 2 Configs Reloaded", last(alex.messages));
        assertEquals("GRAY_STAINED_GLASS_PANE \"§0filler\"", StandInInventory.describe(alex.openInventory.getItem(0)));
    }

    @Test
    void setCommandsStoreAndEchoTheLocationThatTheCommandsThenUse() {
        StandInPlayer alex = op("Alex");
        for (String place : List.of("hub", "lobby", "spawn")) {
            // For each place, Alex stands at 10 70 -5 in world_nether and runs the set command.
            // The three lines before the last message repeat the place, the world and the
            // coordinates.
            type("tp Alex 10 70 -5 world_nether", "Alex /hp set" + place);
            List<String> echo = alex.messages.subList(alex.messages.size() - 4, alex.messages.size() - 1);
            assertEquals(List.of("§8[§2HubPlus§8] §2Successfully set " + place, "§8[§2HubPlus§8] §2World: §rworld_nether",
                    "§8[§2HubPlus§8] §2Coordinates: §r10.0§2, §f70.0§2, §f-5.0"), echo);
            // After moving away, the place's own command brings Alex back to the stored point.
            type("tp Alex 0 64 0", "Alex /" + place);
            assertEquals("world_nether 10.0 70.0 -5.0", describe(alex.location));
        }
        // The stored value shows that the spawn's z is saved under Spawn.Local_World in
        // config.yml.
        assertEquals(-5.0, stored("Spawn.Local_World.z"));
    }

    @Test
    void subcommandsDoWhatTheirCommandsDo() {
        StandInPlayer alex = op("Alex");
        // Each subcommand must match its standalone command, checked with the same world times and
        // shipped coordinates as CommandsTest.
        type("Alex /hp night");
        assertEquals(13000, ((StandInWorld) server.getWorld("world")).time);
        type("Alex /hp day");
        assertEquals(1000, ((StandInWorld) server.getWorld("world")).time);
        type("Alex /hp lobby");
        assertEquals("world 100.5 70.0 -40.5", describe(alex.location));
        type("Alex /hp spawn");
        assertEquals("world -20.5 65.0 30.5", describe(alex.location));
        type("Alex /hp hub");
        assertEquals("world 0.5 100.0 0.5", describe(alex.location));
        type("Alex /hp gamemodegui");
        assertNotNull(alex.openInventory);
    }

    @Test
    void titlesTurnOnOffAndSetTheJoinTexts() {
        StandInPlayer alex = op("Alex");
        // set takes the rest of the line, spaces included, as the message. on and off change only
        // Enabled, so after the last title on, the title is true, the other two are false, and all
        // three messages remain.
        type("Alex /hp titles title set Welcome to the hub", "Alex /hp titles subtitle set Enjoy your stay",
                "Alex /hp titles actionbar set Have fun", "Alex /hp titles actionbar off", "Alex /hp titles subtitle off",
                "Alex /hp titles title off", "Alex /hp titles title on");
        assertEquals("Welcome to the hub", stored("Event.On_Join.Titles.Title.Message"));
        assertEquals("Enjoy your stay", stored("Event.On_Join.Titles.SubTitle.Message"));
        assertEquals("Have fun", stored("Event.On_Join.Titles.ActionBar.Message"));
        assertEquals(List.of(true, false, false), List.of(stored("Event.On_Join.Titles.Title.Enabled"),
                stored("Event.On_Join.Titles.SubTitle.Enabled"), stored("Event.On_Join.Titles.ActionBar.Enabled")));
        // info prints the status and message of each section; the three lines before the last
        // message are checked.
        type("Alex /hp titles info");
        assertEquals(List.of("§8[§2HubPlus§8] §3Title Status: §rtrue§3, Message: §rWelcome to the hub",
                "§8[§2HubPlus§8] §3SubTitle Status: §rfalse§3, Message: §rEnjoy your stay",
                "§8[§2HubPlus§8] §3ActionBar Status: §rfalse§3, Message: §rHave fun"),
                alex.messages.subList(alex.messages.size() - 4, alex.messages.size() - 1));
    }

    @Test
    void titlesSetWithoutAMessageGivesTheErrorAndUsage() {
        StandInPlayer alex = op("Alex");
        // set without text gives a one-line error with the usage and leaves the shipped subtitle
        // on disk, & codes and %player_name% included.
        type("Alex /hp titles subtitle set");
        assertEquals(List.of("§cError: use /hp titles subtitle set/on/off"), alex.messages);
        assertEquals("&7to the hub, %player_name%", stored("Event.On_Join.Titles.SubTitle.Message"));
    }

    @Test
    void titlesCheckOnlyTheNamedSectionsPermission() {
        // With hubplus.titles.info, Bob sees info's five lines.
        type("join Bob", "perm Bob hubplus.admin", "perm Bob hubplus.titles.info", "Bob /hp titles info");
        StandInPlayer bob = server.player("Bob");
        assertEquals(5, bob.messages.size());
        // title on needs its own permission, so it adds one refusal and the title's Enabled stays
        // true.
        type("Bob /hp titles title on");
        assertEquals(6, bob.messages.size());
        assertEquals("&cYou have no permission to change the title.", last(bob.messages));
        assertEquals(true, stored("Event.On_Join.Titles.Title.Enabled"));
    }
}
