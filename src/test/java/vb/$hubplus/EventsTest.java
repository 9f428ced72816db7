/*
 * Checks what the plug-in does on join, quit, respawn, a hotbar switch and tab completion. Players
 * are driven by console lines such as join, quit, Alex respawn and Alex hotbar 3 on the server
 * that PluginTest starts. Broadcasts are recorded on server.broadcasts, and each player's titles,
 * sounds and completions on StandInPlayer's lists.
 */
package vb.$hubplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static standin.StandInPlayer.describe;

import java.util.List;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class EventsTest extends PluginTest {

    @Test
    void aFirstJoinAndAReturningJoinBroadcastTheirLines() {
        type("join Alex");
        // A first join broadcasts two lines.
        assertEquals(List.of("§6Welcome to the server for the first time, §eAlex§6!", "§7Type /links to find us elsewhere."), server.broadcasts);
        type("quit Alex", "join Alex");
        // The quit and the second join add one line each, which makes four, and the last is the
        // returning-join line.
        assertEquals(4, server.broadcasts.size());
        assertEquals("§a+ §7Alex joined the hub.", last(server.broadcasts));
    }

    @Test
    void joinSendsTheActionBarTitleAndSound() {
        type("join Alex");
        StandInPlayer alex = server.player("Alex");
        assertEquals(List.of("§eHave fun, Alex!"), alex.actionBars);
        assertEquals(List.of("§2Welcome / §7to the hub, Alex"), alex.titles);
        assertEquals(List.of("ENTITY_PLAYER_LEVELUP 1.0 1.0"), alex.sounds);
        // performed records commands run as the player; it stays empty because the join command is
        // off in the shipped config.
        assertTrue(alex.performed.isEmpty());
    }

    @Test
    void afterSubtitleOffAJoinShowsTheTitleAlone() {
        op("Alex");
        // The title and subtitle are recorded joined by " / ", so with the subtitle off the
        // separator stays with nothing after it.
        type("Alex /hp titles subtitle off", "join Bob");
        assertEquals(List.of("§2Welcome / "), server.player("Bob").titles);
    }

    @Test
    void withEveryJoinPartOffAJoinDoesNothing() throws Exception {
        // With each of the four join parts off, Alex's first join broadcasts nothing and sends no
        // title, action bar or sound.
        for (String part : List.of("On_First_Join.First_Join_Message", "On_Join.Titles.ActionBar", "On_Join.Titles.Title", "On_Join.Sounds")) {
            edit("config.yml", "Event." + part + ".Enabled", false);
        }
        type("join Alex");
        StandInPlayer alex = server.player("Alex");
        assertEquals(List.of(), server.broadcasts);
        assertEquals(List.of(), alex.titles);
        assertEquals(List.of(), alex.actionBars);
        assertEquals(List.of(), alex.sounds);
    }

    @Test
    void theJoinCommandRunsAsThePlayerWithTheirName() throws Exception {
        edit("config.yml", "Event.On_Join.Command.Enabled", true);
        type("join Alex");
        StandInPlayer alex = server.player("Alex");
        // The join command runs as /spawn followed by the player's name. Because Alex is not op,
        // it ends in the no-permission line, so it runs with the player's own permissions.
        assertEquals(List.of("/spawn Alex"), alex.performed);
        assertEquals(List.of("§cYou have no permission to use /spawn."), alex.messages);
    }

    @Test
    void quitBroadcastsTheQuitLines() {
        type("join Alex", "quit Alex");
        assertEquals("§c- §7Alex left the hub.", last(server.broadcasts));
    }

    @Test
    void respawnGoesToTheConfiguredPointOnlyWhileEnabled() throws Exception {
        type("join Alex", "Alex respawn");
        StandInPlayer alex = server.player("Alex");
        // With SetSpawnpoint off, respawning leaves Alex where he is; once it is on and points at
        // world_the_end, he lands at that world's configured point.
        assertEquals("world 0.5 64.0 0.5", describe(alex.location));
        edit("config.yml", "JoinAktivities.SetSpawnpoint.Enabled", true);
        edit("config.yml", "JoinAktivities.SetSpawnpoint.World_Name", "world_the_end");
        type("Alex respawn");
        assertEquals("world_the_end 0.5 100.0 0.5", describe(alex.location));
    }

    @Test
    void aHotbarSwitchPlaysTheSound() {
        type("join Alex", "Alex hotbar 3");
        // The hotbar switch adds the click sound after the join sound, so the last sound is
        // checked.
        assertEquals("UI_BUTTON_CLICK 0.5 2.0", last(server.player("Alex").sounds));
    }

    @Test
    void tabCompletesHubplusArguments() {
        type("join Alex");
        StandInPlayer alex = server.player("Alex");
        // The twelve subcommands come in a fixed order, and the test expects the same list for the
        // hp alias and for hubplus.
        List<String> subcommands = List.of("help", "spawn", "lobby", "hub", "day", "night", "gamemodegui", "reload", "titles", "sethub", "setlobby", "setspawn");
        type("Alex tab /hp ");
        assertEquals(subcommands, alex.completions);
        type("Alex tab /hubplus");
        assertEquals(subcommands, alex.completions);
        type("Alex tab /hp titles ");
        // After titles the sections are offered, after a section on/off/set are offered, and an
        // unknown command such as hpx completes to nothing.
        assertEquals(List.of("title", "subtitle", "actionbar", "info"), alex.completions);
        type("Alex tab /hubplus titles title ");
        assertEquals(List.of("on", "off", "set"), alex.completions);
        type("Alex tab /hpx");
        assertEquals(List.of(), alex.completions);
    }
}
