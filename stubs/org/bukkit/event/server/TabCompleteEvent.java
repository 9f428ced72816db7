// Stand-in of the Bukkit API, holding only what HubPlus calls; a real server supplies the real one.
package org.bukkit.event.server;

import java.util.List;

import org.bukkit.event.Event;

public class TabCompleteEvent extends Event {
    private final String buffer;
    private List<String> completions;

    public TabCompleteEvent(String buffer, List<String> completions) {
        this.buffer = buffer;
        this.completions = completions;
    }

    public String getBuffer() {
        return buffer;
    }

    public List<String> getCompletions() {
        return completions;
    }

    public void setCompletions(List<String> completions) {
        // Bukkit rejects null completions and gives the event a sender, but this stub stores any
        // list and has no sender.
        this.completions = completions;
    }
}
