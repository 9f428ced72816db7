// Stand-in of the Bukkit API, holding only what HubPlus calls; a real server supplies the real one.
// Events name their HandlerList as on a server; this stand-in's server keeps the handlers itself.
package org.bukkit.event;

public class HandlerList {
}
