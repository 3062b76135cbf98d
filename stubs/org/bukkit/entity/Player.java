// Bukkit stand-in: prints the chat a player gets as JSON.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public record Player(String name) {
  /**
   * This stub returns the player itself, not a separate Spigot view.
   */
  public Player spigot() { return this; }

  public void sendMessage(BaseComponent... components) {
    System.out.println(name + " <- " + ComponentSerializer.toString(components));
  }
}
