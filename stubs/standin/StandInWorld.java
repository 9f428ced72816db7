// Stand-in of a world on the stand-in server: prints and keeps the time the plug-in sets.
package standin;

import org.bukkit.World;

public class StandInWorld implements World {

    public long time;
    private final String name;

    public StandInWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setTime(long time) {
        // Stores it raw; Bukkit wraps it into 0–23999.
        this.time = time;
        System.out.println("[world time] " + name + " " + time);
    }
}
