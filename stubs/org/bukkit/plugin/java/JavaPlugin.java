// Bukkit stand-in: config in plugins/<class name>/.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bspfsystems.yamlconfiguration.file.FileConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
  private final File configFile = new File("plugins/" + getClass().getSimpleName(), "config.yml");
  private final Map<String, Command> commands = new HashMap<>();
  private FileConfiguration config;

  { reloadConfig(); }

  public abstract void onEnable();
  public abstract void onDisable();

  public FileConfiguration getConfig() { return config; }

  public void reloadConfig() {
    config = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
    config.setDefaults(YamlConfiguration.loadConfiguration(
        new InputStreamReader(getClass().getResourceAsStream("/config.yml"))));
  }

  public void saveDefaultConfig() {
    configFile.getParentFile().mkdirs();
    try {
      if (!configFile.exists()) {
        Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Makes a command for any name, unlike Bukkit, which gives null for one not declared in
   * plugin.yml.
   */
  public Command getCommand(String name) { return commands.computeIfAbsent(name, n -> new Command()); }
}
