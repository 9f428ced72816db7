/*
 * Checks the update check at start-up against three answers of the update host. StandInServer
 * reads the host's answer from the standin.latestVersion system property. Each start gets its own
 * folder, and the property is cleared after the test so that it does not reach other test classes.
 */
package vb.$hubplus;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Starts the stand-in server as PluginTest does, but with the update host's answer set first.
 */
class UpdateCheckTest {

    @TempDir
    File folder;

    @AfterEach
    void clearTheLatestVersion() {
        System.clearProperty("standin.latestVersion");
    }

    @Test
    void theUpdateCheckComparesTheHostsVersionWithPluginYml() throws Exception {
        // 1.1.1 matches the version shown in help, so there is no update.
        List<String> log = logOfAStart("1.1.1", "There is not a new update available!");
        assertTrue(log.stream().anyMatch(line -> line.contains("Current version: 1.1.1")));
        assertTrue(log.stream().anyMatch(line -> line.contains("There is not a new update available!")));
        // 1.2.0 is newer, so the update line appears and the not-an-update line must be absent.
        log = logOfAStart("1.2.0", "There is a new update available!");
        assertTrue(log.stream().anyMatch(line -> line.contains("There is a new update available!")));
        assertFalse(log.stream().anyMatch(line -> line.contains("not a new update")));
        // With no property the host counts as unreachable, and a SEVERE line naming the host is
        // logged under the plug-in's name.
        log = logOfAStart(null, "Cannot look for updates");
        assertTrue(log.contains("[HubPlus] SEVERE Cannot look for updates: api.spigotmc.org"));
    }

    /**
     * Starts a server whose update host answers latestVersion (none: unreachable), waits at most
     * ten seconds for a log line holding awaited, and stops it.
     */
    private List<String> logOfAStart(String latestVersion, String awaited) throws Exception {
        // Clearing the property covers the unreachable case, since System.setProperty throws on a
        // null value.
        if (latestVersion == null) {
            System.clearProperty("standin.latestVersion");
        } else {
            System.setProperty("standin.latestVersion", latestVersion);
        }
        // The folder is named after the version string, "null" for the unreachable case, so each
        // start has its own data folder.
        StandInServer server = new StandInServer(new File(folder, String.valueOf(latestVersion)));
        server.start();
        // The answer may come after start returns, so the log is checked every 20 ms until the
        // awaited text appears or ten seconds pass; the caller's assertions fail if it never came.
        long deadline = System.currentTimeMillis() + 10_000;
        while (server.log.stream().noneMatch(line -> line.contains(awaited)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        server.stop();
        return server.log;
    }
}
