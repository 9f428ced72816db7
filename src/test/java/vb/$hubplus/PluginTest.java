/*
 * Gives each test a fresh server in a temporary folder, with helpers that drive it from the
 * console and read or rewrite the settings files on disk. JUnit runs start before each test and
 * stop after it. A test that replaces server, as CommandsTest does, leaves the stop to the new
 * server.
 */
package vb.$hubplus;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;
import standin.StandInPlayer;

/**
 * Starts the stand-in server with the plug-in in a fresh folder for each test, as README's start
 * does, and stops it afterwards.
 */
abstract class PluginTest {

    @TempDir
    File folder;
    StandInServer server;

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer(folder);
        server.start();
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    /**
     * Types each line at the server's console.
     */
    void type(String... lines) {
        for (String line : lines) {
            server.type(line);
        }
    }

    /**
     * NAME joins and gets every permission.
     */
    StandInPlayer op(String name) {
        // The player joins before being opped, and the returned StandInPlayer is the one the
        // server now holds under that name.
        type("join " + name, "op " + name);
        return server.player(name);
    }

    /**
     * Edits a settings file in the data folder, as a server owner would, and lets the plug-in
     * re-read config.yml.
     */
    void edit(String file, String path, Object value) throws IOException {
        // The value is written with YamlConfiguration straight to the file, and the plug-in's
        // reloadConfig is the only reload called here.
        File target = new File(server.plugin.getDataFolder(), file);
        YamlConfiguration settings = YamlConfiguration.loadConfiguration(target);
        settings.set(path, value);
        settings.save(target);
        server.plugin.reloadConfig();
    }

    Object stored(String path) {
        // The file is read again on every call, so this sees what the plug-in last saved.
        return YamlConfiguration.loadConfiguration(new File(server.plugin.getDataFolder(), "config.yml")).get(path);
    }

    static <T> T last(List<T> list) {
        // An empty list makes get(-1) throw, so callers use this only after something was
        // recorded.
        return list.get(list.size() - 1);
    }
}
