// Stand-in of a connected player on the stand-in server: prints one line for everything the plug-in
// does to them and keeps it, so tests read it here.
package standin;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringJoiner;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;

public class StandInPlayer implements Player {

    public final List<String> messages = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public final List<String> actionBars = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public final List<String> pluginMessages = new ArrayList<>();
    public final List<String> performed = new ArrayList<>();
    public final Set<String> permissions = new HashSet<>();
    public boolean op, playedBefore, online;
    public Location location;
    public GameMode gameMode = GameMode.SURVIVAL;
    public Inventory openInventory;
    public List<String> completions = List.of();
    private final StandInServer server;
    private final String name;

    public StandInPlayer(StandInServer server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
    }

    public static String describe(Location location) {
        return location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ();
    }

    void print(String what, String text) {
        System.out.println(("[" + name + what + "] " + text).stripTrailing());
    }

    private void receive(List<String> list, String what, String text) {
        list.add(text);
        print(what, text);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    @Override
    public boolean hasPermission(String node) {
        // Here op grants every node, but on a server a node declared with default false is not
        // given to ops.
        return op || permissions.contains(node);
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public boolean teleport(Location location) {
        // A server fires a cancellable PlayerTeleportEvent and may refuse the move, but this stub
        // fires no event and always moves the player.
        this.location = location;
        print(" teleport", describe(location));
        return true;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
        print(" game mode", mode.name());
    }

    @Override
    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        // Only a StandInInventory can be opened here, because its title is read through a cast,
        // but a server opens any Inventory.
        print(" inventory", ((StandInInventory) inventory).title);
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            System.out.println("  " + slot + ": " + StandInInventory.describe(inventory.getItem(slot)));
        }
    }

    @Override
    public void closeInventory() {
        if (openInventory != null) {
            openInventory = null;
            print(" closed inventory", "");
        }
    }

    @Override
    public void sendMessage(String message) {
        receive(messages, "", message);
    }

    @Override
    public void sendMessage(String... messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        receive(sounds, " sound", sound + " " + volume + " " + pitch);
    }

    @Override
    public void sendTitle(String title, String subtitle) {
        receive(titles, " title", title + " / " + subtitle);
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(ChatMessageType position, BaseComponent... components) {
                if (position == ChatMessageType.ACTION_BAR) {
                    receive(actionBars, " action bar", BaseComponent.toLegacyText(components));
                } else {
                    StandInPlayer.this.sendMessage(BaseComponent.toLegacyText(components));
                }
            }
        };
    }

    @Override
    public boolean performCommand(String command) {
        receive(performed, " performs", "/" + command);
        return server.dispatchCommand(this, command);
    }

    /**
     * As on a server, only a channel that the plug-in registered carries its messages. The
     * message is shown as the UTF strings it is made of.
     */
    @Override
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        if (!server.isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("Plugin channel " + channel + " is not registered");
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
        StringJoiner words = new StringJoiner(" ");
        try {
            while (in.available() > 0) {
                // A server passes any bytes on, but this stub reads only strings written by
                // writeUTF, so other payloads can end in an UncheckedIOException.
                words.add(in.readUTF());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        receive(pluginMessages, " -> " + channel, words.toString());
    }
}
