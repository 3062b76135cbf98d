// Minecraft server stand-in: main runs the plug-in.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
  private static final BukkitScheduler scheduler = new BukkitScheduler();
  private static final List<Player> players = new ArrayList<>();

  public static CommandSender getConsoleSender() { return System.out::println; }
  public static BukkitScheduler getScheduler() { return scheduler; }
  /**
   * Always one world, backed by the static player list, so adding to that list adds a player.
   */
  public static List<World> getWorlds() { return List.of(() -> players); }

  public static void main(String[] args) throws Exception {
    players.addAll(Arrays.stream(args).map(Player::new).toList());
    YamlConfiguration yml = YamlConfiguration.loadConfiguration(
        new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")));
    JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
    plugin.onEnable();
    Set<String> commands = yml.getConfigurationSection("commands").getKeys(false);
    BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
    for (String line = ""; !line.equals("stop"); line = console.ready() ? console.readLine() : "") {
      String[] words = line.split(" ");
      if (commands.contains(words[0])
          && !plugin.getCommand(words[0]).execute(getConsoleSender(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
        System.out.println(yml.getString("commands." + words[0] + ".usage"));
      }
      Thread.sleep(50);
      scheduler.tick();
    }
    plugin.onDisable();
  }
}
