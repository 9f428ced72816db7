// Stand-in of the Bukkit API, holding only what HubPlus calls; a real server supplies the real one.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * What plugin.yml says: name, version, main class and commands.
 */
public class PluginDescriptionFile {
    private final Map<String, Object> data;

    /**
     * Bukkit rejects a plugin.yml that lacks name, version or main, but here a missing key reads
     * as the text null.
     */
    public PluginDescriptionFile(InputStream stream) {
        data = new Yaml().load(stream);
    }

    public String getName() {
        return String.valueOf(data.get("name"));
    }

    public String getVersion() {
        return String.valueOf(data.get("version"));
    }

    public String getMain() {
        return String.valueOf(data.get("main"));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return data.containsKey("commands") ? (Map<String, Map<String, Object>>) data.get("commands") : Map.of();
    }
}
