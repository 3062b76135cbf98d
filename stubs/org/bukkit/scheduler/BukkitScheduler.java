// Bukkit stand-in: tick() is one server tick.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
  private final Map<Integer, Runnable> tasks = new HashMap<>();
  private int lastTaskID;
  private long currentTick;

  public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
    long firstTick = currentTick + delay;
    tasks.put(++lastTaskID, () -> {
      if (currentTick >= firstTick && (currentTick - firstTick) % period == 0) {
        runnable.run();
      }
    });
    return lastTaskID;
  }

  public void cancelTask(int taskID) { tasks.remove(taskID); }

  /**
   * Tasks run only when tick() is called, not on Bukkit's own server clock.
   */
  public void tick() {
    tasks.values().forEach(Runnable::run);
    currentTick++;
  }
}
