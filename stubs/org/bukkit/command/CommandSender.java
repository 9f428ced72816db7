// Stand-in of the Bukkit API, holding only what HubPlus calls; a real server supplies the real one.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    void sendMessage(String... messages);

    boolean hasPermission(String name);
}
