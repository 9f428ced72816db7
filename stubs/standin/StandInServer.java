// Stand-in of a Minecraft server: loads the plug-in as a real server loads a plug-in jar and lets a
// person type as players. It plays the server, the plugin manager, the messenger and the scheduler,
// and keeps the plug-in's log lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInServer implements Server, PluginManager, Messenger, BukkitScheduler {

    private record Registered(Listener listener, Plugin plugin, Method method, EventPriority priority) {
    }

    public final List<String> broadcasts = new ArrayList<>();
    public final List<String> log = new CopyOnWriteArrayList<>();
    public JavaPlugin plugin;
    private final File folder;
    private final Map<String, World> worlds = new HashMap<>();
    private final Location spawn;
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Registered> handlers = new ArrayList<>();
    private final Map<Plugin, Set<String>> channels = new HashMap<>();

    public StandInServer(File folder) {
        this.folder = folder;
        for (String name : List.of("world", "world_nether", "world_the_end")) {
            worlds.put(name, new StandInWorld(name));
        }
        spawn = new Location(worlds.get("world"), 0.5, 64, 0.5);
    }

    /**
     * Starts the server in the folder given as first argument (default run/), then reads typed
     * lines until "stop" or the end of input.
     */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "run"));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.type(line);
        }
        server.stop();
    }

    /**
     * Reads plugin.yml, creates its main class with plugins/NAME as data folder, routes https to the
     * update host stand-in, registers the commands and aliases it lists, and enables the plug-in.
     */
    public void start() throws Exception {
        Bukkit.setServer(this);
        PluginDescriptionFile description = new PluginDescriptionFile(StandInServer.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        File plugins = new File(folder, "plugins");
        plugins.mkdirs();
        plugin.init(this, description, new File(plugins, description.getName()));
        plugin.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                String line = "[" + description.getName() + "] " + record.getLevel() + " " + record.getMessage()
                        + (record.getThrown() == null ? "" : ": " + record.getThrown());
                log.add(line);
                System.out.println(line);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        StandInUpdateHost.install();
        description.getCommands().forEach((name, settings) -> {
            Command command = new Command(name) {
            };
            // Only the name and aliases are taken from plugin.yml, but a server also applies the
            // permission, usage and description listed there, which this stub ignores.
            commands.put(name.toLowerCase(), command);
            if (settings != null && settings.get("aliases") instanceof List<?> aliases) {
                aliases.forEach(alias -> commands.put(String.valueOf(alias).toLowerCase(), command));
            }
        });
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    /**
     * Handles one typed line: join, quit, op, perm, tp, or NAME followed by /COMMAND, tab, click,
     * hotbar or respawn.
     */
    public void type(String line) {
        String[] words = line.stripLeading().split(" +");
        try {
            switch (words[0]) {
                case "join" -> join(words[1]);
                case "quit" -> {
                    StandInPlayer player = online(words[1]);
                    callEvent(new PlayerQuitEvent(player));
                    player.online = false;
                }
                case "op" -> player(words[1]).op = true;
                case "perm" -> player(words[1]).permissions.add(words[2]);
                case "tp" -> online(words[1]).teleport(new Location(worlds.get(words.length > 5 ? words[5] : "world"),
                        Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                default -> act(online(words[0]), line.stripLeading().substring(words[0].length() + 1), words);
            }
        } catch (RuntimeException e) {
            System.out.println("! cannot do \"" + line + "\": " + e);
        }
    }

    private void act(StandInPlayer player, String rest, String[] words) {
        if (rest.startsWith("/")) {
            dispatchCommand(player, rest.substring(1));
            return;
        }
        switch (words[1]) {
            case "tab" -> {
                TabCompleteEvent event = new TabCompleteEvent(rest.substring("tab ".length()), new ArrayList<>());
                callEvent(event);
                player.completions = event.getCompletions();
                player.print(" tab", String.join(", ", player.completions));
            }
            case "click" -> click(player, Integer.parseInt(words[2]));
            case "hotbar" -> callEvent(new PlayerItemHeldEvent(player));
            case "respawn" -> {
                PlayerRespawnEvent event = new PlayerRespawnEvent(player, spawn);
                callEvent(event);
                player.location = event.getRespawnLocation();
                player.print(" respawns", StandInPlayer.describe(player.location));
            }
            default -> throw new IllegalArgumentException("unknown action " + words[1]);
        }
    }

    private void join(String name) {
        StandInPlayer player = players.get(name);
        if (player == null) {
            player = new StandInPlayer(this, name, spawn);
            players.put(name, player);
        } else {
            player.playedBefore = true;
        }
        player.online = true;
        callEvent(new PlayerJoinEvent(player));
    }

    /**
     * A click that no handler cancels takes the item out of the slot.
     */
    private void click(StandInPlayer player, int slot) {
        Inventory inventory = player.openInventory;
        if (inventory == null) {
            throw new IllegalStateException(player.getName() + " has no inventory open");
        }
        InventoryClickEvent event = new InventoryClickEvent(inventory, player, slot);
        callEvent(event);
        if (!event.isCancelled() && inventory.getItem(slot) != null) {
            player.print(" took", StandInInventory.describe(inventory.getItem(slot)));
            inventory.setItem(slot, null);
        }
    }

    /**
     * Runs a command line such as "hp titles info" as the sender, routed by plugin.yml's names
     * and aliases.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        Command command = commands.get(parts[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        // A server shows the command's usage when onCommand returns false, but here that result is
        // dropped and true is returned for any known command.
        plugin.onCommand(sender, command, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        return true;
    }

    /**
     * Someone who has joined in this run.
     */
    public StandInPlayer player(String name) {
        StandInPlayer player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " has never joined");
        }
        return player;
    }

    private StandInPlayer online(String name) {
        StandInPlayer player = player(name);
        if (!player.online) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    @Override
    public World getWorld(String name) {
        return worlds.get(name);
    }

    @Override
    public int broadcastMessage(String message) {
        broadcasts.add(message);
        System.out.println("[broadcast] " + message);
        // A server delivers the line to every player's chat, but here it goes only to broadcasts
        // and standard output, so no player's messages list holds it, though the count is of
        // online players.
        return (int) players.values().stream().filter(player -> player.online).count();
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // A server accepts only sizes that are multiples of 9 from 9 to 54, but this stub takes
        // any size.
        return new StandInInventory(owner, size, title);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Messenger getMessenger() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // A server also registers the listener's own non-public handler methods, but getMethods
        // finds only public ones here, inherited ones included.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Registered(listener, plugin, method, annotation.priority()));
            }
        }
        handlers.sort(Comparator.comparing(Registered::priority));
    }

    /**
     * A handler that throws is logged for its plug-in, and the others still run.
     */
    @Override
    public void callEvent(Event event) {
        for (Registered handler : handlers) {
            // Matching by isInstance lets a handler that takes a parent type, such as PlayerEvent,
            // see every subclass, but a server keys handlers by each event's own HandlerList.
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (InvocationTargetException e) {
                    handler.plugin().getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName(), e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        channels.computeIfAbsent(plugin, key -> new HashSet<>()).add(channel);
    }

    @Override
    public void unregisterOutgoingPluginChannel(Plugin plugin) {
        channels.remove(plugin);
    }

    public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        return channels.getOrDefault(plugin, Set.of()).contains(channel);
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        // A server runs async tasks on a shared pool and returns a task that can be cancelled, but
        // here each task gets its own daemon thread, so it ends with the JVM and cannot be
        // cancelled.
        Thread thread = new Thread(task, "async task");
        thread.setDaemon(true);
        thread.start();
        return new BukkitTask() {
        };
    }
}
