/*
 * Checks the announcer plugin against the Bukkit stubs: each test writes a config file, enables
 * the plugin, steps the stub scheduler and reads the chat JSON printed for one player. Standard
 * output goes to one shared buffer, set up once in the static block, which also adds the player
 * and creates the config folder.
 */
package club.zenrerio.simpleannouncer;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class SimpleAnnouncerTest {
  private static final Path CONFIG = Path.of("plugins/SimpleAnnouncer/config.yml");
  private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

  static {
    System.setOut(new PrintStream(OUT));
    Bukkit.getWorlds().get(0).getPlayers().add(new Player("Steve"));
    CONFIG.getParent().toFile().mkdirs();
    CONFIG.toFile().deleteOnExit();
  }

  // what the player gets over these ticks
  private static String[] tick(int ticks) {
    OUT.reset();
    for (int i = 0; i < ticks; i++) {
      Bukkit.getScheduler().tick();
    }
    return OUT.toString().lines().toArray(String[]::new);
  }

  @Test
  public void announcesInOrderWithColoursAndLinks() throws Exception {
    Files.writeString(CONFIG, "interval: 1\nrandom: false\nprefix: '&6> '\nannouncements: [Hi, 'Go https://x.org now']");
    SimpleAnnouncer plugin = new SimpleAnnouncer();
    plugin.onEnable();
    // A 1-second interval is a 20-tick period, so 41 ticks announce at offsets 0, 20 and 40; with
    // random off, the third line repeats the first.
    String[] lines = tick(41);
    assertEquals(3, lines.length);
    assertEquals(lines[0], lines[2]);
    assertTrue(lines[0].contains("gold\",\"text\":\" Hi"));
    assertTrue(lines[1].contains("open_url\",\"value\":\"https://x.org"));
    assertTrue(lines[1].contains("gold\",\"text\":\" now"));
    plugin.onDisable();
    assertEquals(0, tick(41).length);
  }

  @Test
  public void reloadReplacesTheAnnouncements() throws Exception {
    Files.writeString(CONFIG, "interval: 1\nannouncements: [Old]");
    SimpleAnnouncer plugin = new SimpleAnnouncer();
    plugin.onEnable();
    Files.writeString(CONFIG, "interval: 2\nrandom: true\nannouncements: [New, Newer]");
    // The null sender goes unused, since an empty argument list returns false before the sender is
    // reached.
    assertFalse(plugin.getCommand("simpleannouncer").execute(null, "simpleannouncer", new String[0]));
    plugin.getCommand("simpleannouncer").execute(Bukkit.getConsoleSender(), "simpleannouncer", new String[] {"reload"});
    // Interval 2 gives a 40-tick period, so 41 ticks announce at offsets 0 and 40.
    String[] lines = tick(41);
    assertEquals(2, lines.length);
    assertFalse(String.join("", lines).contains("Old"));
    plugin.onDisable();
  }
}
