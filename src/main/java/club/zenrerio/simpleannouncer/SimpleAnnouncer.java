/*
 * Sets up the plugin on enable: it fills in default config, starts a repeating synchronous
 * announcement task and registers the command executor. The task ID it stores is the one onDisable
 * cancels.
 */
package club.zenrerio.simpleannouncer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class SimpleAnnouncer extends JavaPlugin {

    private int taskID;

    @Override
    public void onEnable() {
        // create default config
        Bukkit.getConsoleSender().sendMessage("SimpleAnnouncer made by Quillfern");
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();

        // initalize annoucner
        long interval = getConfig().getLong("interval") * 20;
        // The config interval is multiplied by 20 to give server ticks, so 30 becomes 600. A delay
        // of 0 sends the first announcement at once.
        this.taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new AnnouncerRunnable(this), 0, interval);
        
        // add the command
        getCommand("simpleannouncer").setExecutor(new SimpleAnnouncerCommand(this));

    }

    @Override
    public void onDisable() {
        // Cancels whichever ID is stored now, including one replaced through setTaskID.
        Bukkit.getScheduler().cancelTask(this.taskID);
    }

    public int getTaskID() {
        return taskID;
    }

    public void setTaskID(int taskID) {
        this.taskID = taskID;
    }

}
