/*
 * Bukkit plugin class for a hub server: it serves the lobby, hub, spawn, day, night, links,
 * gamemodegui and hubplus commands, handles join, quit, respawn, hotbar, tab-complete and
 * menu-click events, and builds a 27-slot game-mode menu. onEnable must run first, since it sets
 * the static instance and the shared static fields that commands, handlers and static helpers
 * read. Values are looked up when needed: config.yml through getConfig(), and gamemode_gui.yml and
 * links.yml by loading the file again on each read. Travel commands either teleport on this server
 * or ask the proxy to move the player over the BungeeCord channel.
 */
package vb.$hubplus;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

import me.clip.placeholderapi.PlaceholderAPI;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("unused")
public class PluginMain extends JavaPlugin implements Listener {

    /**
     * Set as the first step of onEnable and never cleared. getInstance returns it, and
     * createResourceFile, connectToServer and the command branches all go through it, so calling
     * those before enable would dereference null.
     */
    private static PluginMain instance;
    /**
     * Shared state written by onEnable and, for prefix, airName and airBlock, again by the reload
     * subcommand. All are typed Object, so readers cast at each use: the two file fields to File
     * and airBlock to Material. prefix and airName pass through String.valueOf before display, so
     * a missing config key shows as the text null rather than failing.
     */
    public static Object guiConfigFile, linksConfigFile, prefix, pluginVersion, airName, airBlock;
    /**
     * The order of steps matters. instance is set before createResourceFile, which reads it, and
     * the bundled YAML files are copied before gamemode_gui.yml is loaded, so its air entries
     * exist on a first start. The game-mode menu builder is registered last; its body runs only
     * when the menu is opened, so a bad item entry surfaces then, not at enable time.
     */
    @Override
    public void onEnable() {
        // We set the (this) to the variable instance.
        instance = this;
        // Create the main Directory.
        getDataFolder().mkdir();
        // Register the Listener.
        getServer().getPluginManager().registerEvents(this, this);
        // Save the main cfg.
        saveDefaultConfig();
        // Create & save the module cfg.
        vb.$hubplus.PluginMain.createResourceFile("gamemode_gui.yml");
        // Each createResourceFile call copies the bundled file only when no file of that name
        // exists yet in the data folder. Edits made by an administrator therefore survive
        // restarts, and the defaults are written once.
        vb.$hubplus.PluginMain.createResourceFile("links.yml");
        // Register the GamemodeGUI Listener.
        getServer().getPluginManager().registerEvents(GUIManager.getInstance(), this);

        // Everything in this block shares one catch. The first exception, for example an unknown
        // Air.Block name, skips the remaining assignments and the update check and is printed.
        // onEnable then carries on with the channel and menu registration below.
        try {
            // The prefix is read here and again by the reload subcommand.
            prefix = vb.$hubplus.PluginMain.getInstance().getConfig().get("Settings.Plugin.Prefix");
            // Set the Plugin Version.
            pluginVersion = "1.1.1";
            // Set the config file.
            guiConfigFile = new File(vb.$hubplus.PluginMain.getInstance().getDataFolder(), "gamemode_gui.yml");
            // Set the air name & block.
            airName = YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Air.Name");
            // airName and airBlock are read here and by the reload subcommand, and cached. Every
            // other gamemode_gui.yml value is read from disk each time it is used, so edits to the
            // air entries apply after a reload. Material.valueOf is case-sensitive and needs the
            // exact constant name. If it throws, the update check and the linksConfigFile
            // assignment below are skipped, and linksConfigFile stays null.
            airBlock = Material.valueOf(String.valueOf(YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Air.Block")));
            // CheckForUpdates
            getServer().getScheduler().runTaskAsynchronously(this, () -> {
                // Runs on a scheduler worker thread so the HTTP request does not hold up startup.
                // Only the first token of the response body is used, and the try-with-resources
                // closes the stream whether or not a token is found.
                try (InputStream inputStream = new URL("https://api.spigotmc.org/legacy/update.php?resource=92355").openStream()) {
                    // A Scanner splits on whitespace, so a trailing newline or extra text after
                    // the version does not change the first token.
                    Scanner scanner = new Scanner(inputStream);
                    try {
                        // An empty response logs nothing at all, neither banner.
                        if (scanner.hasNext()) {
                            // The comparison is plain equality ignoring case, not an ordering. Any
                            // mismatch takes the else branch and logs the update banner, whether
                            // the remote text is newer, older or just formatted differently. Only
                            // an exact match, letter case aside, logs the up-to-date banner.
                            if (getDescription().getVersion().equalsIgnoreCase(scanner.next())) {
                                getLogger().info("§6----------------------------------------------");
                                getLogger().info("§6               +==================+             ");
                                getLogger().info("§6               |      HubPlus     |             ");
                                getLogger().info("§6               +==================+             ");
                                getLogger().info("§6----------------------------------------------");
                                // The version printed here comes from the Version key of
                                // config.yml, while the comparison above used the version in the
                                // plugin description, so the shown value and the compared value
                                // can differ.
                                getLogger().info("§2            Current version: " + getConfig().getString("Version"));
                                getLogger().info("§2     There is not a new update available!     ");
                                getLogger().info("§6----------------------------------------------");
                            } else {
                                getLogger().info("§6----------------------------------------------");
                                getLogger().info("§6             +==================+             ");
                                getLogger().info("§6             |      HubPlus     |             ");
                                getLogger().info("§6             +==================+             ");
                                getLogger().info("§6----------------------------------------------");
                                getLogger().info("§2            Current version: " + getConfig().getString("Version"));
                                getLogger().info("§4       There is a new update available!       ");
                                getLogger().info("§6----------------------------------------------");
                            }
                        }
                    } finally {
                        scanner.close();
                    }
                } catch (final IOException e) {
                    // Network failures and a malformed address both arrive as IOException. They
                    // are logged once at severe level, and the plugin keeps running without update
                    // information.
                    getLogger().severe("Cannot look for updates: " + e.getMessage());
                }
            });
            // Set the config file.
            linksConfigFile = new File(vb.$hubplus.PluginMain.getInstance().getDataFolder(), "links.yml");
        } catch (final Exception e) {
            // The exception is only printed. onEnable continues, so the plugin still enables even
            // when the cached air block or the links file handle were not set.
            e.printStackTrace();
        }
        // Register the Channel "BungeeCord".
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

        // Registers the builder for the menu ID gamemode. onCommand opens it through
        // GUIManager.open with the same ID and the sending player, and onGUIClick matches clicks
        // against that ID. The builder rebuilds the whole inventory on every open and re-reads
        // gamemode_gui.yml, so item edits show on the next open without a reload.
        GUIManager.getInstance().register("gamemode", p -> {
            try {

                // Creates a fresh 27-slot inventory, three rows of nine, whose holder is built
                // from the ID gamemode. The title comes from GamemodeGUI.Gui.Title and is
                // placeholder-expanded for the player opening it, so per-player values can appear
                // in it.
                Inventory inventory = Bukkit.createInventory(new GUIIdentifier("gamemode"), 27, PlaceholderAPI.setPlaceholders(p, String.valueOf(YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Title"))));

                // Every slot is first filled with the filler item, so slots that no enabled item
                // claims are never left empty. This uses the cached airBlock and airName rather
                // than a fresh read, so filler edits apply only after the reload subcommand or a
                // restart.
                for (int i = 0; i < 27; i++) {
                    inventory.setItem(i, getNamedItem((Material) airBlock, PlaceholderAPI.setPlaceholders(p, String.valueOf(airName))));
                }

                // Enable must be a YAML boolean. A missing key gives null, unboxing it throws, and
                // the catch below then returns null instead of an inventory.
                if ((boolean) YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.1.Enable")) {
                    // Slot is read as any Number and truncated with intValue, so 13 and 13.0 both
                    // place the item in slot 13; it must fall within 0 to 26 for this inventory.
                    // Lore is one value turned into a single string, so a YAML list such as [Line
                    // A, Line B] shows as one lore line reading [Line A, Line B], brackets
                    // included. Block must be an exact Material constant name.
                    inventory.setItem(((Number) YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.1.Slot")).intValue(), getNamedItemWithLore(Material.valueOf(String.valueOf(YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.1.Block"))), PlaceholderAPI.setPlaceholders(p, String.valueOf(YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.1.Name"))), new ArrayList<>(Arrays.asList(PlaceholderAPI.setPlaceholders(p, String.valueOf(YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.1.Lore")))))));
                }

                // Item 2 follows the same rules as item 1. onGUIClick ties item 1 to survival,
                // item 2 to creative, item 3 to adventure and item 4 to spectator.
                if ((boolean) YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.2.Enable")) {
                    inventory.setItem(((Number) YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.2.Slot")).intValue(), getNamedItemWithLore(Material.valueOf(String.valueOf(YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.2.Block"))), PlaceholderAPI.setPlaceholders(p, String.valueOf(YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.2.Name"))), new ArrayList<>(Arrays.asList(PlaceholderAPI.setPlaceholders(p, String.valueOf(YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.2.Lore")))))));
                }

                // Item 3, the adventure entry, is built the same way.
                if ((boolean) YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.3.Enable")) {
                    inventory.setItem(((Number) YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.3.Slot")).intValue(), getNamedItemWithLore(Material.valueOf(String.valueOf(YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.3.Block"))), PlaceholderAPI.setPlaceholders(p, String.valueOf(YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.3.Name"))), new ArrayList<>(Arrays.asList(PlaceholderAPI.setPlaceholders(p, String.valueOf(YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.3.Lore")))))));
                }

                // Item 4, the spectator entry, is placed last. If two enabled items share a Slot,
                // the higher-numbered one is the one displayed, because each setItem overwrites
                // the slot.
                if ((boolean) YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.4.Enable")) {
                    inventory.setItem(((Number) YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.4.Slot")).intValue(), getNamedItemWithLore(Material.valueOf(String.valueOf(YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.4.Block"))), PlaceholderAPI.setPlaceholders(p, String.valueOf(YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.4.Name"))), new ArrayList<>(Arrays.asList(PlaceholderAPI.setPlaceholders(p, String.valueOf(YamlConfiguration.loadConfiguration((File) guiConfigFile).get("GamemodeGUI.Gui.Items.4.Lore")))))));
                }

                return inventory;
            } catch (final Exception e) {
                e.printStackTrace();
                return null;
            }
        });
    }
    /**
     * The one-argument unregister removes every outgoing channel this plugin registered, which
     * here is only BungeeCord.
     */
    @Override
    public void onDisable() {

        Bukkit.getServer().getMessenger().unregisterOutgoingPluginChannel(this);
    }

    /**
     * Dispatches on command.getName() ignoring case, so aliases declared for a command reach the
     * same branch and label is never consulted. Every branch, and the fallthrough at the end,
     * returns true, so Bukkit never prints the usage text. Most branches cast the sender to
     * Player, Entity or OfflinePlayer and so expect an in-game player; for any other sender the
     * cast throws, and the branch's catch prints it with nothing sent back.
     */
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] commandArgs) {

        // Lobby command. The checks run in a fixed order: permission node, then Enable_Command,
        // then Bungee.Enabled, which chooses between a proxy transfer and a local teleport. Each
        // value is read from config.yml at call time, so changes apply after a config reload
        // without a restart.
        if (command.getName().equalsIgnoreCase("lobby")) {
            try {
                // The node name itself comes from config. If the key is missing, String.valueOf
                // turns null into the literal node null, and the sender is tested against that.
                if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Command.Permission")))) {
                    // Enable_Command must be a boolean in the YAML. A missing key unboxes null and
                    // throws, and the catch prints it.
                    if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Command.Enable_Command")) {
                        // In the local case the sender is teleported to the stored World_Name and
                        // x, y, z, with yaw and pitch left at zero, and the sound then plays at
                        // the new location. An unknown world name makes Bukkit.getWorld return
                        // null, and Sound.valueOf needs the exact constant name or it throws.
                        if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Bungee.Enabled")) {
                            // With Bungee enabled only the plugin message is sent. No local
                            // teleport, sound or confirmation text happens on this server.
                            connectToServer((Player) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Bungee.Server_Name")));
                        } else {
                            ((Entity) commandSender).teleport(new Location(Bukkit.getWorld(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Local_World.World_Name"))), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Local_World.x")).doubleValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Local_World.y")).doubleValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Local_World.z")).doubleValue()));
                            ((Player) commandSender).playSound(((Entity) commandSender).getLocation(), Sound.valueOf(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Command.Sounds.Sound"))), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Command.Sounds.Volume")).floatValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Command.Sounds.Pitch")).floatValue());
                        }
                    } else {
                        // Sent when the command is switched off in config. The player sender is
                        // cast to OfflinePlayer so PlaceholderAPI can expand placeholders for
                        // them.
                        commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Command.Disable_Command_Message"))));
                    }
                } else {
                    // Sent when the sender lacks the node, with placeholders expanded the same
                    // way.
                    commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Command.NoPermission"))));
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        // Night command: it sets the time only in the world the sender is standing in, not in
        // every world. Command.Night.Time is read as any Number and cut to a long, so 13000 and
        // 13000.0 give the same result.
        if (command.getName().equalsIgnoreCase("night")) {
            try {
                // Permission and switch come from the Command.Night keys, the same ones the night
                // subcommand of hubplus reads, so both forms share one node and one switch.
                if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Night.Permission")))) {
                    if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Night.Enable_Command")) {
                        ((Entity) commandSender).getLocation().getWorld().setTime(((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Night.Time")).longValue());
                    } else {
                        commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Night.Disable_Command_Message"))));
                    }
                } else {
                    commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Night.NoPermission"))));
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        // Hub command, handled like lobby but with the Hub.* keys, including its own Bungee flag
        // and server name.
        if (command.getName().equalsIgnoreCase("hub")) {
            try {
                if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Command.Permission")))) {
                    if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Command.Enable_Command")) {
                        if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Bungee.Enabled")) {
                            // Proxy transfer to Hub.Bungee.Server_Name; the local teleport and
                            // sound in the else branch are skipped.
                            connectToServer((Player) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Bungee.Server_Name")));
                        } else {
                            ((Entity) commandSender).teleport(new Location(Bukkit.getWorld(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Local_World.World_Name"))), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Local_World.x")).doubleValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Local_World.y")).doubleValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Local_World.z")).doubleValue()));
                            ((Player) commandSender).playSound(((Entity) commandSender).getLocation(), Sound.valueOf(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Command.Sounds.Sound"))), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Command.Sounds.Volume")).floatValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Command.Sounds.Pitch")).floatValue());
                        }
                    } else {
                        commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Command.Disable_Command_Message"))));
                    }
                } else {
                    commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Command.NoPermission"))));
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        // Spawn command, with the same sequence as lobby but the Spawn.* keys. These are also the
        // keys the setspawn subcommand writes.
        if (command.getName().equalsIgnoreCase("spawn")) {
            try {
                if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Command.Permission")))) {
                    if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Command.Enable_Command")) {
                        if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Bungee.Enabled")) {
                            connectToServer((Player) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Bungee.Server_Name")));
                        } else {
                            ((Entity) commandSender).teleport(new Location(Bukkit.getWorld(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Local_World.World_Name"))), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Local_World.x")).doubleValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Local_World.y")).doubleValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Local_World.z")).doubleValue()));
                            ((Player) commandSender).playSound(((Entity) commandSender).getLocation(), Sound.valueOf(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Command.Sounds.Sound"))), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Command.Sounds.Volume")).floatValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Command.Sounds.Pitch")).floatValue());
                        }
                    } else {
                        commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Command.Disable_Command_Message"))));
                    }
                } else {
                    commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Command.NoPermission"))));
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        // Root command. Settings.Plugin.Permission gates everything, and each subcommand then
        // checks its own node and switch. The subcommand tests are separate ifs, not else-ifs, but
        // args[0] can equal only one name, so at most one runs. checkEquals compares strings
        // exactly, so RELOAD or an unknown word matches nothing and the sender gets no reply.
        if (command.getName().equalsIgnoreCase("hubplus")) {

            // These locals are filled only by the set subcommands and hold the text used in their
            // confirmation messages.
            Object hp_lobby_coords = null, hp_lobby_world_name = null, hp_spawn_world_name = null, hp_hub_coords = null, hp_hub_world_name = null, hp_spawn_coords = null;
            try {
                // The node here and every message below are read at call time. A reload, or a save
                // by one of the set subcommands, takes effect on the next command.
                if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Settings.Plugin.Permission")))) {
                    // With no arguments the help list is shown directly. This path skips the
                    // Command.Help permission and Enable_Command checks that the help subcommand
                    // applies.
                    if (commandArgs.length == 0) {
                        // Each array element becomes its own chat line. Every line is the cached
                        // prefix plus a fixed text whose & codes are translated to colour codes
                        // before placeholder expansion; the version line also appends the cached
                        // pluginVersion.
                        commandSender.sendMessage(new String[] {PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &8&l------------------------------------")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2HUBPLUS Made by ExampleDev")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &9Discord ExampleDev#0000")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2Plugin Version: &r")) + vb.$hubplus.PluginMain.pluginVersion, PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &8&l------------------------------------")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2Commands")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus day &for &2day")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus night &for &2night")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus gamemodegui &for &2gmg &for &2gamemodegui")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus lobby &for &2lobby")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus spawn &for &2spawn")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus hub &for &2hub")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus setlobby")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus setspawn")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus sethub")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus titles &f<&2title&f|&2subtitle&f|&2actionbar&f|&2info&f> <&2on&f|&2off&f|&2set&f>")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &8&l------------------------------------"))});
                    } else {
                        // commandArgs is non-empty in this branch, so the length guard always
                        // yields args[0] here. The guard matters only for the deeper argument
                        // positions used by titles.
                        if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 0 ? commandArgs[0] : null, "help")) {
                            // help checks its own node and Enable_Command on top of the root
                            // permission already passed.
                            if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Help.Permission")))) {
                                if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Help.Enable_Command")) {
                                    // The same lines as the no-argument list above, shown here
                                    // only after the help permission and switch pass.
                                    commandSender.sendMessage(new String[] {PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &8&l------------------------------------")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2HUBPLUS Made by ExampleDev")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &9Discord ExampleDev#0000")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2Plugin Version: &r")) + vb.$hubplus.PluginMain.pluginVersion, PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &8&l------------------------------------")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2Commands")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus day &for &2day")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus night &for &2night")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus gamemodegui &for &2gmg &for &2gamemodegui")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus lobby &for &2lobby")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus spawn &for &2spawn")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus hub &for &2hub")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus setlobby")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus setspawn")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus sethub")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2hubplus titles &f<&2title&f|&2subtitle&f|&2actionbar&f|&2info&f> <&2on&f|&2off&f|&2set&f>")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &8&l------------------------------------"))});
                                } else {
                                    commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Help.Disable_Command_Message"))));
                                }
                            } else {
                                commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Help.NoPermission"))));
                            }
                        }

                        // Reload subcommand, gated by Command.Reload.Permission and
                        // Command.Reload.Enable_Command.
                        if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 0 ? commandArgs[0] : null, "reload")) {
                            if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Reload.Permission")))) {
                                if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Reload.Enable_Command")) {
                                    // reloadConfig re-reads config.yml. gamemode_gui.yml is read
                                    // from disk on each use anyway, but the cached prefix, air
                                    // name and air block are read again here.
                                    vb.$hubplus.PluginMain.getInstance().reloadConfig();
                                    vb.$hubplus.PluginMain.prefix = vb.$hubplus.PluginMain.getInstance().getConfig().get("Settings.Plugin.Prefix");
                                    vb.$hubplus.PluginMain.airName = YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Air.Name");
                                    // Air.Block is resolved last. If it names no Material, valueOf
                                    // throws after config.yml, the prefix and airName have already
                                    // been refreshed. The success line below is then not sent, the
                                    // catch prints the error, and airBlock keeps its old value.
                                    vb.$hubplus.PluginMain.airBlock = Material.valueOf(String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Air.Block")));
                                    // This confirmation is sent only when all three cached values
                                    // were refreshed without an exception.
                                    commandSender.sendMessage(new String[] {PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2Successfully 2 Configs Reloaded"))});
                                } else {
                                    commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Reload.Disable_Command_Message"))));
                                }
                            } else {
                                commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Reload.NoPermission"))));
                            }
                        }

                        // Stores the sender's current x, y, z and world name as the local hub; yaw
                        // and pitch are not stored. The four set calls change only the in-memory
                        // config until saveConfig writes config.yml.
                        if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 0 ? commandArgs[0] : null, "sethub")) {
                            if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.SetHub.Permission")))) {
                                if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.SetHub.Enable_Command")) {
                                    vb.$hubplus.PluginMain.getInstance().getConfig().set("Hub.Local_World.x", ((Entity) commandSender).getLocation().getX());
                                    vb.$hubplus.PluginMain.getInstance().getConfig().set("Hub.Local_World.y", ((Entity) commandSender).getLocation().getY());
                                    vb.$hubplus.PluginMain.getInstance().getConfig().set("Hub.Local_World.z", ((Entity) commandSender).getLocation().getZ());
                                    vb.$hubplus.PluginMain.getInstance().getConfig().set("Hub.Local_World.World_Name", ((Entity) commandSender).getLocation().getWorld().getName());
                                    // saveConfig writes the in-memory values to config.yml, and
                                    // reloadConfig reads the file back. The reply below and later
                                    // getConfig calls, including the hub command, then see the
                                    // stored location.
                                    vb.$hubplus.PluginMain.getInstance().saveConfig();
                                    vb.$hubplus.PluginMain.getInstance().reloadConfig();
                                    // Builds the coordinate text from the stored values. For
                                    // example, x 12.5, y 64.0, z -3.25 becomes 12.5, 64.0, -3.25,
                                    // with colour codes around each comma separator.
                                    hp_hub_coords = new StringBuilder().append(vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Local_World.x"))
                                            .append(ChatColor.translateAlternateColorCodes('&', "&2, &f"))
                                            .append(vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Local_World.y"))
                                            .append(ChatColor.translateAlternateColorCodes('&', "&2, &f"))
                                            .append(vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Local_World.z")).toString();
                                    hp_hub_world_name = vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Local_World.World_Name");
                                    // Five lines: separator, success text, world name, coordinates
                                    // and separator, each after the placeholder-expanded prefix.
                                    commandSender.sendMessage(new String[] {PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &8&l------------------------------------")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2Successfully set hub")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2World: &r")) + hp_hub_world_name, PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2Coordinates: &r")) + hp_hub_coords, PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &8&l------------------------------------"))});
                                } else {
                                    commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.SetHub.Disable_Command_Message"))));
                                }
                            } else {
                                commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.SetHub.NoPermission"))));
                            }
                        }

                        // Same steps as sethub, but it writes the Lobby.Local_World keys, which
                        // the lobby command teleports to when its Bungee flag is off.
                        if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 0 ? commandArgs[0] : null, "setlobby")) {
                            if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.SetLobby.Permission")))) {
                                if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.SetLobby.Enable_Command")) {
                                    vb.$hubplus.PluginMain.getInstance().getConfig().set("Lobby.Local_World.x", ((Entity) commandSender).getLocation().getX());
                                    vb.$hubplus.PluginMain.getInstance().getConfig().set("Lobby.Local_World.y", ((Entity) commandSender).getLocation().getY());
                                    vb.$hubplus.PluginMain.getInstance().getConfig().set("Lobby.Local_World.z", ((Entity) commandSender).getLocation().getZ());
                                    vb.$hubplus.PluginMain.getInstance().getConfig().set("Lobby.Local_World.World_Name", ((Entity) commandSender).getLocation().getWorld().getName());
                                    vb.$hubplus.PluginMain.getInstance().saveConfig();
                                    vb.$hubplus.PluginMain.getInstance().reloadConfig();
                                    hp_lobby_coords = new StringBuilder().append(vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Local_World.x"))
                                            .append(ChatColor.translateAlternateColorCodes('&', "&2, &f"))
                                            .append(vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Local_World.y"))
                                            .append(ChatColor.translateAlternateColorCodes('&', "&2, &f"))
                                            .append(vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Local_World.z")).toString();
                                    hp_lobby_world_name = vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Local_World.World_Name");
                                    commandSender.sendMessage(new String[] {PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &8&l------------------------------------")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2Successfully set lobby")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2World: &r")) + hp_lobby_world_name, PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2Coordinates: &r")) + hp_lobby_coords, PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &8&l------------------------------------"))});
                                } else {
                                    commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.SetLobby.Disable_Command_Message"))));
                                }
                            } else {
                                commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.SetLobby.NoPermission"))));
                            }
                        }

                        // Same steps as sethub for the Spawn.Local_World keys used by the spawn
                        // command.
                        if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 0 ? commandArgs[0] : null, "setspawn")) {
                            if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.SetSpawn.Permission")))) {
                                if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.SetSpawn.Enable_Command")) {
                                    vb.$hubplus.PluginMain.getInstance().getConfig().set("Spawn.Local_World.x", ((Entity) commandSender).getLocation().getX());
                                    vb.$hubplus.PluginMain.getInstance().getConfig().set("Spawn.Local_World.y", ((Entity) commandSender).getLocation().getY());
                                    vb.$hubplus.PluginMain.getInstance().getConfig().set("Spawn.Local_World.z", ((Entity) commandSender).getLocation().getZ());
                                    vb.$hubplus.PluginMain.getInstance().getConfig().set("Spawn.Local_World.World_Name", ((Entity) commandSender).getLocation().getWorld().getName());
                                    vb.$hubplus.PluginMain.getInstance().saveConfig();
                                    vb.$hubplus.PluginMain.getInstance().reloadConfig();
                                    hp_spawn_coords = new StringBuilder().append(vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Local_World.x"))
                                            .append(ChatColor.translateAlternateColorCodes('&', "&2, &f"))
                                            .append(vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Local_World.y"))
                                            .append(ChatColor.translateAlternateColorCodes('&', "&2, &f"))
                                            .append(vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Local_World.z")).toString();
                                    hp_spawn_world_name = vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Local_World.World_Name");
                                    commandSender.sendMessage(new String[] {PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &8&l------------------------------------")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2Successfully set spawn")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2World: &r")) + hp_spawn_world_name, PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &2Coordinates: &r")) + hp_spawn_coords, PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &8&l------------------------------------"))});
                                } else {
                                    commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.SetSpawn.Disable_Command_Message"))));
                                }
                            } else {
                                commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.SetSpawn.NoPermission"))));
                            }
                        }

                        // Day subcommand. It shares the Command.Day keys with the top-level day
                        // command, and the time is set in the sender's current world only.
                        if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 0 ? commandArgs[0] : null, "day")) {
                            if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Day.Permission")))) {
                                if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Day.Enable_Command")) {
                                    ((Entity) commandSender).getLocation().getWorld().setTime(((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Day.Time")).longValue());
                                } else {
                                    commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Day.Disable_Command_Message"))));
                                }
                            } else {
                                commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Day.NoPermission"))));
                            }
                        }

                        // Night subcommand, identical in effect to the top-level night command.
                        if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 0 ? commandArgs[0] : null, "night")) {
                            if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Night.Permission")))) {
                                if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Night.Enable_Command")) {
                                    ((Entity) commandSender).getLocation().getWorld().setTime(((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Night.Time")).longValue());
                                } else {
                                    commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Night.Disable_Command_Message"))));
                                }
                            } else {
                                commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Night.NoPermission"))));
                            }
                        }

                        // Spawn subcommand, with the same permission, switch, proxy and teleport
                        // behaviour as the top-level spawn command.
                        if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 0 ? commandArgs[0] : null, "spawn")) {
                            if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Command.Permission")))) {
                                if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Command.Enable_Command")) {
                                    if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Bungee.Enabled")) {
                                        connectToServer((Player) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Bungee.Server_Name")));
                                    } else {
                                        ((Entity) commandSender).teleport(new Location(Bukkit.getWorld(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Local_World.World_Name"))), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Local_World.x")).doubleValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Local_World.y")).doubleValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Local_World.z")).doubleValue()));
                                        ((Player) commandSender).playSound(((Entity) commandSender).getLocation(), Sound.valueOf(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Command.Sounds.Sound"))), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Command.Sounds.Volume")).floatValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Command.Sounds.Pitch")).floatValue());
                                    }
                                } else {
                                    commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Command.Disable_Command_Message"))));
                                }
                            } else {
                                commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Spawn.Command.NoPermission"))));
                            }
                        }

                        // Lobby subcommand, mirroring the top-level lobby branch key for key.
                        if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 0 ? commandArgs[0] : null, "lobby")) {
                            if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Command.Permission")))) {
                                if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Command.Enable_Command")) {
                                    if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Bungee.Enabled")) {
                                        connectToServer((Player) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Bungee.Server_Name")));
                                    } else {
                                        ((Entity) commandSender).teleport(new Location(Bukkit.getWorld(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Local_World.World_Name"))), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Local_World.x")).doubleValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Local_World.y")).doubleValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Local_World.z")).doubleValue()));
                                        ((Player) commandSender).playSound(((Entity) commandSender).getLocation(), Sound.valueOf(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Command.Sounds.Sound"))), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Command.Sounds.Volume")).floatValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Command.Sounds.Pitch")).floatValue());
                                    }
                                } else {
                                    commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Command.Disable_Command_Message"))));
                                }
                            } else {
                                commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Lobby.Command.NoPermission"))));
                            }
                        }

                        // Hub subcommand, mirroring the top-level hub branch key for key.
                        if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 0 ? commandArgs[0] : null, "hub")) {
                            if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Command.Permission")))) {
                                if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Command.Enable_Command")) {
                                    if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Bungee.Enabled")) {
                                        connectToServer((Player) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Bungee.Server_Name")));
                                    } else {
                                        ((Entity) commandSender).teleport(new Location(Bukkit.getWorld(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Local_World.World_Name"))), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Local_World.x")).doubleValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Local_World.y")).doubleValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Local_World.z")).doubleValue()));
                                        ((Player) commandSender).playSound(((Entity) commandSender).getLocation(), Sound.valueOf(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Command.Sounds.Sound"))), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Command.Sounds.Volume")).floatValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Command.Sounds.Pitch")).floatValue());
                                    }
                                } else {
                                    commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Command.Disable_Command_Message"))));
                                }
                            } else {
                                commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Hub.Command.NoPermission"))));
                            }
                        }

                        // Module.GamemodeGUI.Enabled comes from config.yml, and when it is false
                        // the sender gets no message at all. The permission node, switch and
                        // messages come from gamemode_gui.yml, which is loaded from disk again for
                        // every one of these reads.
                        if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 0 ? commandArgs[0] : null, "gamemodegui")) {
                            if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Module.GamemodeGUI.Enabled")) {
                                if (commandSender.hasPermission(String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Permission")))) {
                                    if ((boolean) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Enable_Command")) {
                                        // Opens the menu whose builder onEnable registered under
                                        // the ID gamemode; the sender must be a player.
                                        GUIManager.getInstance().open("gamemode", (Player) commandSender);
                                    } else {
                                        commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Disable_Command_Message"))));
                                    }
                                } else {
                                    commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.NoPermission"))));
                                }
                            }
                        }

                        // titles subcommand: args[1] picks the section and args[2] the action,
                        // both matched exactly and case-sensitively. A missing or unknown action
                        // after a permitted section does nothing and sends nothing.
                        if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 0 ? commandArgs[0] : null, "titles")) {
                            // A section's permission is checked only when args[1] names that
                            // section. These NoPermission texts are sent without PlaceholderAPI.
                            if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 1 ? commandArgs[1] : null, "title")) {
                                if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.Title.Permission")))) {
                                    // off and on each write the Enabled flag, save config.yml and
                                    // reload it, so onPlayerJoin reads the new state on the next
                                    // join.
                                    if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 2 ? commandArgs[2] : null, "off")) {
                                        vb.$hubplus.PluginMain.getInstance().getConfig().set("Event.On_Join.Titles.Title.Enabled", false);
                                        vb.$hubplus.PluginMain.getInstance().saveConfig();
                                        vb.$hubplus.PluginMain.getInstance().reloadConfig();
                                        commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', "&2Title was &4&lDeactivated:  ")));
                                    }
                                    if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 2 ? commandArgs[2] : null, "on")) {
                                        vb.$hubplus.PluginMain.getInstance().getConfig().set("Event.On_Join.Titles.Title.Enabled", true);
                                        vb.$hubplus.PluginMain.getInstance().saveConfig();
                                        vb.$hubplus.PluginMain.getInstance().reloadConfig();
                                        commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', "&2Title was &lActivated")));
                                    }
                                    // set replaces only the stored text. The Enabled flag is left
                                    // alone, so a disabled title stays hidden on join until on is
                                    // used.
                                    if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 2 ? commandArgs[2] : null, "set")) {
                                        // Fewer than four arguments means no message words were
                                        // given; for example, /hp titles title set has exactly
                                        // three. The Settings.Plugin.Error text plus a usage hint
                                        // is sent instead.
                                        if (commandArgs.length < 4) {
                                            commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Settings.Plugin.Error"))) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, "use /hp titles title set/on/off"));
                                        } else {
                                            // The arguments from the fourth on are stored,
                                            // joined by spaces.
                                            vb.$hubplus.PluginMain.getInstance().getConfig().set("Event.On_Join.Titles.Title.Message", String.join(" ", Arrays.copyOfRange(commandArgs, 3, commandArgs.length)));
                                            // For the arguments titles title set &aWelcome
                                            // %player_name%, the stored message is &aWelcome
                                            // %player_name%. Placeholders stay unexpanded in the
                                            // file and are resolved per player on join.
                                            vb.$hubplus.PluginMain.getInstance().saveConfig();
                                            vb.$hubplus.PluginMain.getInstance().reloadConfig();
                                            // The echoed message is the value re-read after the
                                            // reload, appended raw, without colour translation or
                                            // placeholder expansion.
                                            commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', "&2Successfully set Title: ")) + String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.Title.Message")));
                                        }
                                    }
                                } else {
                                    commandSender.sendMessage(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.Title.NoPermission")));
                                }
                            }

                            // SubTitle section, with the same on, off and set handling. The
                            // subtitle is shown on join only together with an enabled title.
                            if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 1 ? commandArgs[1] : null, "subtitle")) {
                                if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.SubTitle.Permission")))) {
                                    if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 2 ? commandArgs[2] : null, "off")) {
                                        vb.$hubplus.PluginMain.getInstance().getConfig().set("Event.On_Join.Titles.SubTitle.Enabled", false);
                                        vb.$hubplus.PluginMain.getInstance().saveConfig();
                                        vb.$hubplus.PluginMain.getInstance().reloadConfig();
                                        commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', "&2SubTitle was &4&lDeactivated")));
                                    }
                                    if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 2 ? commandArgs[2] : null, "on")) {
                                        vb.$hubplus.PluginMain.getInstance().getConfig().set("Event.On_Join.Titles.SubTitle.Enabled", true);
                                        vb.$hubplus.PluginMain.getInstance().saveConfig();
                                        vb.$hubplus.PluginMain.getInstance().reloadConfig();
                                        commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', "&2SubTitle was &lActivated")));
                                    }
                                    if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 2 ? commandArgs[2] : null, "set")) {
                                        if (commandArgs.length < 4) {
                                            commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Settings.Plugin.Error"))) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, "use /hp titles subtitle set/on/off"));
                                        } else {
                                            vb.$hubplus.PluginMain.getInstance().getConfig().set("Event.On_Join.Titles.SubTitle.Message", String.join(" ", Arrays.copyOfRange(commandArgs, 3, commandArgs.length)));
                                            vb.$hubplus.PluginMain.getInstance().saveConfig();
                                            vb.$hubplus.PluginMain.getInstance().reloadConfig();
                                            commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', "&2Successfully set SubTitle: ")) + String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.SubTitle.Message")));
                                        }
                                    }
                                } else {
                                    commandSender.sendMessage(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.SubTitle.NoPermission")));
                                }
                            }

                            // ActionBar section, with the same handling. onPlayerJoin sends this
                            // message on its own, independent of the title flags.
                            if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 1 ? commandArgs[1] : null, "actionbar")) {
                                if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.ActionBar.Permission")))) {
                                    if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 2 ? commandArgs[2] : null, "off")) {
                                        vb.$hubplus.PluginMain.getInstance().getConfig().set("Event.On_Join.Titles.ActionBar.Enabled", false);
                                        vb.$hubplus.PluginMain.getInstance().saveConfig();
                                        vb.$hubplus.PluginMain.getInstance().reloadConfig();
                                        commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', "&2ActionBar was &4&lDeactivated  ")));
                                    }
                                    if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 2 ? commandArgs[2] : null, "on")) {
                                        vb.$hubplus.PluginMain.getInstance().getConfig().set("Event.On_Join.Titles.ActionBar.Enabled", true);
                                        vb.$hubplus.PluginMain.getInstance().saveConfig();
                                        vb.$hubplus.PluginMain.getInstance().reloadConfig();
                                        commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', "&2ActionBar was &lActivated ")));
                                    }
                                    if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 2 ? commandArgs[2] : null, "set")) {
                                        if (commandArgs.length < 4) {
                                            commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Settings.Plugin.Error"))) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, "use /hp titles actionbar set/on/off"));
                                        } else {
                                            vb.$hubplus.PluginMain.getInstance().getConfig().set("Event.On_Join.Titles.ActionBar.Message", String.join(" ", Arrays.copyOfRange(commandArgs, 3, commandArgs.length)));
                                            vb.$hubplus.PluginMain.getInstance().saveConfig();
                                            vb.$hubplus.PluginMain.getInstance().reloadConfig();
                                            commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', "&2Successfully set ActionBar: ")) + String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.ActionBar.Message")));
                                        }
                                    }
                                } else {
                                    commandSender.sendMessage(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.ActionBar.NoPermission")));
                                }
                            }

                            // info takes no action argument. It prints the three Enabled flags and
                            // stored messages as raw values, so a missing key shows as null.
                            if (vb.$hubplus.PluginMain.checkEquals(commandArgs.length > 1 ? commandArgs[1] : null, "info")) {
                                if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.Info.Permission")))) {
                                    commandSender.sendMessage(new String[] {PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &8&l------------------------------------")), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &3Title Status: &r")) + vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.Title.Enabled") + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', "&3, Message: &r")) + vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.Title.Message"), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &3SubTitle Status: &r")) + vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.SubTitle.Enabled") + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', "&3, Message: &r")) + vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.SubTitle.Message"), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &3ActionBar Status: &r")) + vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.ActionBar.Enabled") + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', "&3, Message: &r")) + vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.ActionBar.Message"), PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.prefix)) + PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, ChatColor.translateAlternateColorCodes('&', " &8&l------------------------------------"))});
                                } else {
                                    commandSender.sendMessage(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.Info.NoPermission")));
                                }
                            }
                        }
                    }
                } else {
                    // The root permission failed, so none of the subcommands are evaluated.
                    commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Settings.Plugin.NoPermission"))));
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        // Module.Links.Enabled is read from config.yml, and when it is false the command stays
        // silent. The remaining links.* keys come from links.yml, loaded from disk on each read,
        // so edits apply at once.
        if (command.getName().equalsIgnoreCase("links")) {
            try {
                if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Module.Links.Enabled")) {
                    // The permission node for this command is read from links.yml, not config.yml,
                    // unlike the travel commands.
                    if (commandSender.hasPermission(String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.linksConfigFile).get("links.Permission")))) {
                        // Negated check: a false Enable_Command sends the disabled message, while
                        // a missing key unboxes null and throws into the catch.
                        if (!(boolean) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.linksConfigFile).get("links.Enable_Command")) {
                            commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.linksConfigFile).get("links.Disable_Command_Message"))));
                        } else {
                            // Message must be a YAML list. Each entry is sent as its own line.
                            for (Object linkLine : ((List) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.linksConfigFile).get("links.Message"))) {
                                // Each line is placeholder-expanded for the sender before sending.
                                // Non-string entries are turned into text by String.valueOf.
                                commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(linkLine)));
                            }
                        }
                    } else {
                        commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.linksConfigFile).get("links.NoPermission"))));
                    }
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        // Top-level form of the gamemodegui subcommand, with the same module flag, the same
        // gamemode_gui.yml checks and the same silent result when the module is off.
        if (command.getName().equalsIgnoreCase("gamemodegui")) {
            try {
                if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Module.GamemodeGUI.Enabled")) {
                    if (commandSender.hasPermission(String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Permission")))) {
                        if ((boolean) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Enable_Command")) {
                            GUIManager.getInstance().open("gamemode", (Player) commandSender);
                        } else {
                            commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Disable_Command_Message"))));
                        }
                    } else {
                        commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.NoPermission"))));
                    }
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        // Day command: it sets Command.Day.Time in the sender's current world and shares its keys
        // with the day subcommand.
        if (command.getName().equalsIgnoreCase("day")) {
            try {
                if (commandSender.hasPermission(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Day.Permission")))) {
                    if ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Day.Enable_Command")) {
                        ((Entity) commandSender).getLocation().getWorld().setTime(((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Day.Time")).longValue());
                    } else {
                        commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Day.Disable_Command_Message"))));
                    }
                } else {
                    commandSender.sendMessage(PlaceholderAPI.setPlaceholders((OfflinePlayer) commandSender, String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Command.Day.NoPermission"))));
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        // Reached only for commands routed to this plugin but not named above. Returning true
        // still suppresses the usage text.
        return true;
    }
    public static void procedure(String procedure, List procedureArgs) throws Exception {
    }
    public static Object function(String function, List functionArgs) throws Exception {
        return null;
    }
    /**
     * Turns any non-null value into a List. A List comes back as the same instance. An array,
     * including a primitive one, is copied element by element through reflection with primitives
     * boxed, so int[]{1, 2} becomes [1, 2]. A Collection is copied, an Iterator is drained and
     * left exhausted, and anything else becomes a one-element list. A null argument fails at
     * getClass with a NullPointerException.
     */
    public static List createList(Object object) {
        if(object instanceof List) return (List) object;
        List list = new ArrayList();
        if(object.getClass().isArray()) {
            int length = Array.getLength(object);
            for (int i = 0; i < length; i++) {
                list.add(Array.get(object, i));
            }
        } else if (object instanceof Collection) {
            list.addAll((Collection<?>) object);
        } else if (object instanceof Iterator) {
            ((Iterator<?>) object).forEachRemaining(list::add);
        } else list.add(object);
        return list;
    }

    /**
     * Copies a resource bundled at the jar root to the same relative path under the data folder,
     * creating parent folders first. An existing file is never overwritten. IOException is printed
     * and not rethrown, so the caller continues. It depends on instance, so it must not run before
     * onEnable sets it.
     */
    public static void createResourceFile(String path) {
        Path directory = vb.$hubplus.PluginMain.getInstance().getDataFolder().toPath().resolve(path);
        if (Files.notExists(directory)) {
            // The leading slash makes getResourceAsStream look the name up from the jar root. The
            // try-with-resources closes that stream after copying.
            try (InputStream inputStream = vb.$hubplus.PluginMain.class.getResourceAsStream("/" + path)) {
                // Creates any missing parent folders, the data folder included, before the copy.
                Files.createDirectories(directory.getParent());
                Files.copy(inputStream, directory);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the instance stored by onEnable, or null before that.
     */
    public static vb.$hubplus.PluginMain getInstance() {
        return instance;
    }

    /**
     * Join handler. First-time players, as reported by hasPlayedBefore, get the first-join
     * broadcast, and returning players get the regular one; each line goes to all players with
     * placeholders resolved for the joining player. The action bar, title, sound and join command
     * then follow for both kinds of join. Deprecation is suppressed for the two-argument sendTitle
     * call.
     */
    @SuppressWarnings("deprecation")
    @EventHandler(priority=EventPriority.NORMAL)
    public void onPlayerJoin(PlayerJoinEvent event) {
        // hasPlayedBefore is false only on a player's very first join to this server, which
        // selects the first-join list.
        if (event.getPlayer().hasPlayedBefore()) {
            if (((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Join_Message.Enabled"))) {
                // Message must be a YAML list. A single string fails the List cast, and the rest
                // of this handler does not run for that join.
                for (Object joinLine : ((List) vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Join_Message.Message"))) {
                    Bukkit.broadcastMessage(PlaceholderAPI.setPlaceholders(event.getPlayer(), String.valueOf(joinLine)));
                }
            }
        } else {
            if (((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_First_Join.First_Join_Message.Enabled"))) {
                for (Object firstJoinLine : ((List) vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_First_Join.First_Join_Message.Message"))) {
                    Bukkit.broadcastMessage(PlaceholderAPI.setPlaceholders(event.getPlayer(), String.valueOf(firstJoinLine)));
                }
            }
        }
        // fromLegacyText converts the colour codes in the expanded text into chat components, the
        // form this sendMessage overload takes for the action bar.
        if (((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.ActionBar.Enabled"))) {
            event.getPlayer().spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders(event.getPlayer(), String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.ActionBar.Message")))));
        }
        // The subtitle is sent together with the title, and is empty while SubTitle.Enabled
        // is false.
        if (((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.Title.Enabled"))) {
            // The two-argument sendTitle uses default fade-in, stay and fade-out times.
            event.getPlayer().sendTitle(PlaceholderAPI.setPlaceholders(event.getPlayer(), String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.Title.Message"))), ((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.SubTitle.Enabled")) ? PlaceholderAPI.setPlaceholders(event.getPlayer(), String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Titles.SubTitle.Message"))) : "");
        }
        if (((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Sounds.Enabled"))) {
            // Played only to the joining player, at their location. Sound must be an exact
            // constant name.
            event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.valueOf(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Sounds.Sound"))), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Sounds.Volume")).floatValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Sounds.Pitch")).floatValue());
        }
        if (((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Command.Enabled"))) {
            // The player runs the command themselves, so their own permissions apply and no
            // leading slash is needed. Only %player% is substituted, by plain text replacement: a
            // stored spawn %player% becomes spawn Steve for a player named Steve. Other
            // placeholders are not expanded.
            event.getPlayer().performCommand(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Join.Command.Command")).replace("%player%", event.getPlayer().getName()));
        }
    }

    /**
     * Handles clicks in the "gamemode" GUI, matching the ID ignoring case. The clicked slot is
     * compared numerically with each item's Slot. If several items share a slot, each matching
     * block runs, so the last one's game mode stays. A slot acts only while its item is enabled.
     * gamemode_gui.yml is re-read for every lookup.
     */
    @EventHandler
    public void onGUIClick(GUIClickEvent event) {
        if (event.getID().equalsIgnoreCase("gamemode")) {
            // event.getSlot() is compared through checkEquals, so a Slot stored as 13 or 13.0
            // matches a click on slot 13, while a quoted Slot string never matches. The clicker is
            // cast to Player for every step below.
            if ((boolean) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.1.Enable") && vb.$hubplus.PluginMain.checkEquals(event.getSlot(), YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.1.Slot"))) {
                ((Player) event.getWhoClicked()).setGameMode(GameMode.SURVIVAL);
                ((Player) event.getWhoClicked()).sendMessage(PlaceholderAPI.setPlaceholders((Player) event.getWhoClicked(), String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.1.WhenClick.Message"))));
                // The message is sent on every matching click, and only the sound depends on its
                // own Sounds.Enable flag. The menu is closed last, after the game mode, message
                // and sound.
                if (((boolean) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.1.WhenClick.Sounds.Enable"))) {
                    ((Player) event.getWhoClicked()).playSound(((Player) event.getWhoClicked()).getLocation(), Sound.valueOf(String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.1.WhenClick.Sounds.Sound"))), ((Number) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.1.WhenClick.Sounds.Volume")).floatValue(), ((Number) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.1.WhenClick.Sounds.Pitch")).floatValue());
                }
                ((Player) event.getWhoClicked()).closeInventory();
            }
            // Item 2 sets creative mode; otherwise the steps are the same as for item 1.
            if ((boolean) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.2.Enable") && vb.$hubplus.PluginMain.checkEquals(event.getSlot(), YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.2.Slot"))) {
                ((Player) event.getWhoClicked()).setGameMode(GameMode.CREATIVE);
                ((Player) event.getWhoClicked()).sendMessage(PlaceholderAPI.setPlaceholders((Player) event.getWhoClicked(), String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.2.WhenClick.Message"))));
                if (((boolean) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.2.WhenClick.Sounds.Enable"))) {
                    ((Player) event.getWhoClicked()).playSound(((Player) event.getWhoClicked()).getLocation(), Sound.valueOf(String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.2.WhenClick.Sounds.Sound"))), ((Number) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.2.WhenClick.Sounds.Volume")).floatValue(), ((Number) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.2.WhenClick.Sounds.Pitch")).floatValue());
                }
                ((Player) event.getWhoClicked()).closeInventory();
            }
            // Item 3 sets adventure mode, with the same message, sound and close steps.
            if ((boolean) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.3.Enable") && vb.$hubplus.PluginMain.checkEquals(event.getSlot(), YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.3.Slot"))) {
                ((Player) event.getWhoClicked()).setGameMode(GameMode.ADVENTURE);
                ((Player) event.getWhoClicked()).sendMessage(PlaceholderAPI.setPlaceholders((Player) event.getWhoClicked(), String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.3.WhenClick.Message"))));
                if (((boolean) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.3.WhenClick.Sounds.Enable"))) {
                    ((Player) event.getWhoClicked()).playSound(((Player) event.getWhoClicked()).getLocation(), Sound.valueOf(String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.3.WhenClick.Sounds.Sound"))), ((Number) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.3.WhenClick.Sounds.Volume")).floatValue(), ((Number) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.3.WhenClick.Sounds.Pitch")).floatValue());
                }
                ((Player) event.getWhoClicked()).closeInventory();
            }
            // Item 4 sets spectator mode, with the same message, sound and close steps.
            if ((boolean) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.4.Enable") && vb.$hubplus.PluginMain.checkEquals(event.getSlot(), YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.4.Slot"))) {
                ((Player) event.getWhoClicked()).setGameMode(GameMode.SPECTATOR);
                ((Player) event.getWhoClicked()).sendMessage(PlaceholderAPI.setPlaceholders((Player) event.getWhoClicked(), String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.4.WhenClick.Message"))));
                if (((boolean) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.4.WhenClick.Sounds.Enable"))) {
                    ((Player) event.getWhoClicked()).playSound(((Player) event.getWhoClicked()).getLocation(), Sound.valueOf(String.valueOf(YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.4.WhenClick.Sounds.Sound"))), ((Number) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.4.WhenClick.Sounds.Volume")).floatValue(), ((Number) YamlConfiguration.loadConfiguration((File) vb.$hubplus.PluginMain.guiConfigFile).get("GamemodeGUI.Gui.Items.4.WhenClick.Sounds.Pitch")).floatValue());
                }
                ((Player) event.getWhoClicked()).closeInventory();
            }
        }
    }

    /**
     * All five checks run in order on the lowercased buffer, and each match replaces the
     * completions, so the deepest matching prefix wins. For example, /hp titles title o matches
     * the first three tests and ends with on, off and set. The lists are fixed and not filtered by
     * the partly typed word. /hubplus is tested without a trailing space, /hp with one.
     */
    @EventHandler(priority=EventPriority.NORMAL)
    public void onTabComplete(TabCompleteEvent event) {
        if (event.getBuffer().toLowerCase().startsWith("/hubplus") || event.getBuffer().toLowerCase().startsWith("/hp ")) {
            event.setCompletions(new ArrayList<>(Arrays.asList("help","spawn","lobby","hub","day","night","gamemodegui","reload","titles","sethub","setlobby","setspawn")));
        }
        if (event.getBuffer().toLowerCase().startsWith("/hubplus titles ") || event.getBuffer().toLowerCase().startsWith("/hp titles ")) {
            event.setCompletions(new ArrayList<>(Arrays.asList("title","subtitle","actionbar","info")));
        }
        if (event.getBuffer().toLowerCase().startsWith("/hubplus titles title ") || event.getBuffer().toLowerCase().startsWith("/hp titles title ")) {
            event.setCompletions(new ArrayList<>(Arrays.asList("on","off","set")));
        }
        if (event.getBuffer().toLowerCase().startsWith("/hubplus titles subtitle ") || event.getBuffer().toLowerCase().startsWith("/hp titles subtitle ")) {
            event.setCompletions(new ArrayList<>(Arrays.asList("on","off","set")));
        }
        if (event.getBuffer().toLowerCase().startsWith("/hubplus titles actionbar ") || event.getBuffer().toLowerCase().startsWith("/hp titles actionbar ")) {
            event.setCompletions(new ArrayList<>(Arrays.asList("on","off","set")));
        }
    }

    /**
     * When enabled, every respawn goes to the configured point, replacing whatever location the
     * server chose, bed spawns included. Coordinates may be any Numbers, yaw and pitch are zero,
     * and an unknown World_Name gives a null world.
     */
    @EventHandler(priority=EventPriority.NORMAL)
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        if (((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("JoinAktivities.SetSpawnpoint.Enabled"))) {
            event.setRespawnLocation(new Location(Bukkit.getWorld(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("JoinAktivities.SetSpawnpoint.World_Name"))), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("JoinAktivities.SetSpawnpoint.x")).doubleValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("JoinAktivities.SetSpawnpoint.y")).doubleValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("JoinAktivities.SetSpawnpoint.z")).doubleValue()));
        }
    }

    /**
     * Broadcasts each line of the quit message list, with placeholders resolved for the leaving
     * player. The event's own quit message is left as it is.
     */
    @EventHandler(priority=EventPriority.NORMAL)
    public void onPlayerQuit(PlayerQuitEvent event) {
        if (((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Quit.Quit_Message.Enabled"))) {
            for (Object quitLine : ((List) vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.On_Quit.Quit_Message.Message"))) {
                Bukkit.broadcastMessage(PlaceholderAPI.setPlaceholders(event.getPlayer(), String.valueOf(quitLine)));
            }
        }
    }

    /**
     * Fires on every hotbar slot change. The sound plays only to that player, at their position,
     * and its settings are read from config.yml on each change.
     */
    @EventHandler(priority=EventPriority.NORMAL)
    public void onPlayerItemHeld(PlayerItemHeldEvent event) {
        if (((boolean) vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.HotBarSlotSwitchSound.Enabled"))) {
            event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.valueOf(String.valueOf(vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.HotBarSlotSwitchSound.Sound"))), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.HotBarSlotSwitchSound.Volume")).floatValue(), ((Number) vb.$hubplus.PluginMain.getInstance().getConfig().get("Event.HotBarSlotSwitchSound.Pitch")).floatValue());
        }
    }

    /**
     * getItemMeta returns a copy, so the name and lore take effect only once written back with
     * setItemMeta. For materials without meta, such as AIR, it returns null, and the plain stack
     * is returned unnamed.
     */
    public static ItemStack getNamedItemWithLore(Material material, String name, List<String> lore) {
        final ItemStack item = new ItemStack(material);
        final ItemMeta itemMeta = item.getItemMeta();
        if (itemMeta != null) {
            itemMeta.setDisplayName(name);
            itemMeta.setLore(lore);
            item.setItemMeta(itemMeta);
        }
        return item;
    }

    /**
     * Same as getNamedItemWithLore but without lore. It is used for the filler slots, so a filler
     * block of AIR leaves those slots empty to the eye.
     */
    public static ItemStack getNamedItem(Material material, String name) {
        final ItemStack item = new ItemStack(material);
        final ItemMeta itemMeta = item.getItemMeta();
        if (itemMeta != null) {
            itemMeta.setDisplayName(name);
            item.setItemMeta(itemMeta);
        }
        return item;
    }

    /**
     * Numbers of different types compare by value, so Integer 13 equals Double 13.0 and Long 13;
     * this is what lets click slots match YAML numbers. A Number never equals a String, so 13 and
     * the text 13 differ, and strings compare case-sensitively.
     */
    public static boolean checkEquals(Object obj1, Object obj2) {
        if ((obj1 == null) || (obj2 == null)) {
            return false; // If any argument is null, we can't compare them
        }
        // Check if both objects are Numbers
        if ((obj1 instanceof Number) && (obj2 instanceof Number)) {
            return ((Number) obj1).doubleValue() == ((Number) obj2).doubleValue();
        }
        // Otherwise, use default equals() method (Object.equals())
        return obj1.equals(obj2);
    }

    /**
     * Writes the two-field Connect request, with writeUTF prefixing each string with its two-byte
     * length. It sends the request over the BungeeCord channel registered in onEnable, and the
     * proxy then moves the player to the named server.
     */
    public static void connectToServer(Player player, String server) {
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        // Field order matters: the proxy reads the subchannel name Connect first, then the target
        // server name.
        out.writeUTF("Connect");
        out.writeUTF(server);

        // The message travels through this player's connection with this plugin as its sender, so
        // the player must be online when it is sent.
        player.sendPluginMessage(vb.$hubplus.PluginMain.getInstance(), "BungeeCord", out.toByteArray());
    }
}
