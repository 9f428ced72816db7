/*
 * Drives the plug-in's commands through console lines on the fresh server that PluginTest starts
 * for each test. It checks the messages, positions, sounds, world times and plugin messages that
 * StandInPlayer and StandInWorld record. Setting changes go through PluginTest.edit, so each test
 * joins or ops its player, edits, and only then types the command under test. The position "world
 * 0.5 64.0 0.5" is where the tests expect a player who has not been teleported.
 */
package vb.$hubplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static standin.StandInPlayer.describe;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld;

class CommandsTest extends PluginTest {

    @Test
    void enableWritesTheSettingsAndRegistersTheChannelUntilDisable() throws Exception {
        // All three files must exist after start, so enabling writes the default settings into the
        // data folder; the file name is the assertion message, to show which file is absent.
        for (String file : List.of("config.yml", "gamemode_gui.yml", "links.yml")) {
            assertTrue(new File(server.plugin.getDataFolder(), file).isFile(), file);
        }
        // The BungeeCord outgoing channel is registered on start and removed by onDisable, which
        // is called directly here before PluginTest.stop runs.
        assertTrue(server.isOutgoingChannelRegistered(server.plugin, "BungeeCord"));
        server.plugin.onDisable();
        assertFalse(server.isOutgoingChannelRegistered(server.plugin, "BungeeCord"));
    }

    @Test
    void anOwnersEditedSettingsSurviveTheNextStart() throws Exception {
        edit("links.yml", "links.Message", List.of("edited"));
        // A new server on the same folder starts after the edit; the plug-in must keep the edited
        // links.yml instead of rewriting the defaults, so /links prints the single edited line.
        server.stop();
        server = new StandInServer(folder);
        server.start();
        StandInPlayer alex = op("Alex");
        type("Alex /links");
        assertEquals(List.of("edited"), alex.messages);
    }

    @Test
    void hubLobbyAndSpawnTeleportToTheirPlaceWithTheirSound() {
        StandInPlayer alex = op("Alex");
        type("Alex /hub");
        // Each place has its own coordinates and its own last sound number (1.0, 1.5, 0.5), so
        // mixing up two of the commands fails the test.
        assertEquals("world 0.5 100.0 0.5", describe(alex.location));
        assertEquals("ENTITY_ENDERMAN_TELEPORT 1.0 1.0", last(alex.sounds));
        type("Alex /lobby");
        assertEquals("world 100.5 70.0 -40.5", describe(alex.location));
        assertEquals("ENTITY_ENDERMAN_TELEPORT 1.0 1.5", last(alex.sounds));
        type("Alex /spawn");
        assertEquals("world -20.5 65.0 30.5", describe(alex.location));
        assertEquals("ENTITY_ENDERMAN_TELEPORT 1.0 0.5", last(alex.sounds));
    }

    @Test
    void bungeeSendsThePlayerToTheConfiguredServerInsteadOfTeleporting() throws Exception {
        StandInPlayer alex = op("Alex");
        // With Lobby.Bungee.Enabled set, /lobby sends a Connect message that names the server
        // lobby and does not move Alex.
        edit("config.yml", "Lobby.Bungee.Enabled", true);
        type("Alex /lobby");
        assertEquals(List.of("Connect lobby"), alex.pluginMessages);
        assertEquals("world 0.5 64.0 0.5", describe(alex.location));
    }

    @Test
    void aMissingPermissionOrADisabledCommandGivesItsMessage() throws Exception {
        // join without op leaves Alex with no permissions, so /spawn gives only the no-permission
        // line.
        type("join Alex", "Alex /spawn");
        StandInPlayer alex = server.player("Alex");
        assertEquals(List.of("§cYou have no permission to use /spawn."), alex.messages);
        type("op Alex");
        // After op, turning off Hub.Command.Enable_Command makes /hub answer that it is disabled
        // and leaves Alex where he stood.
        edit("config.yml", "Hub.Command.Enable_Command", false);
        type("Alex /hub");
        assertEquals("§c/hub is disabled.", last(alex.messages));
        assertEquals("world 0.5 64.0 0.5", describe(alex.location));
    }

    @Test
    void dayAndNightSetTheTimeOfTheSendersWorld() {
        op("Alex");
        StandInWorld world = (StandInWorld) server.getWorld("world");
        type("Alex /night");
        assertEquals(13000, world.time);
        type("Alex /day");
        assertEquals(1000, world.time);
        // After the teleport to world_nether, /night changes only that world, so world keeps the
        // 1000 set by /day.
        type("tp Alex 0 64 0 world_nether", "Alex /night");
        assertEquals(13000, ((StandInWorld) server.getWorld("world_nether")).time);
        assertEquals(1000, world.time);
    }

    @Test
    void linksListsItsLinesToWhoeverHasTheLinksPermission() {
        // perm grants one permission, which shows that hubplus.links alone is enough, without op.
        type("join Bob", "perm Bob hubplus.links", "Bob /links");
        assertEquals(List.of("§2Website: §fhttps://example.com", "§2Discord: §fhttps://discord.example.com", "§2Store: §fhttps://store.example.com"), server.player("Bob").messages);
    }

    @Test
    void linksAnswersWithoutPermissionOrWhenDisabled() throws Exception {
        type("join Bob", "Bob /links");
        StandInPlayer bob = server.player("Bob");
        assertEquals(List.of("§cYou have no permission to use /links."), bob.messages);
        type("perm Bob hubplus.links");
        edit("links.yml", "links.Enable_Command", false);
        type("Bob /links");
        // The refusal and the disabled answer pile up in bob.messages, so the second check lists
        // both lines.
        assertEquals(List.of("§cYou have no permission to use /links.", "§c/links is disabled."), bob.messages);
    }
}
