// Stand-in of the Bukkit API, holding only what HubPlus calls; a real server supplies the real one.
package org.bukkit;

public class Location {
    private final World world;
    /**
     * Fixed at construction and without yaw or pitch, unlike Bukkit's Location.
     */
    private final double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
