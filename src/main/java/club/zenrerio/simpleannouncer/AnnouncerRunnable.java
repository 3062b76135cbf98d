package club.zenrerio.simpleannouncer;

import java.util.List;
import java.util.Random;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Sends one configured announcement per run to every player, either in list order or picked at
 * random, with words containing "http" made clickable.
 */
public class AnnouncerRunnable implements Runnable {

    private int maxIndex;
    private int currentIndex;
    private final List<String> announcements;
    private boolean randEnabled;
    private Random random;
    private String prefix;

    public AnnouncerRunnable(SimpleAnnouncer plugin) {
        // load all the announcements
        this.announcements = plugin.getConfig().getStringList("announcements");
        currentIndex = 0;
        maxIndex = announcements.size();
        this.randEnabled = plugin.getConfig().getBoolean("random");
        this.random = new Random();
        prefix = plugin.getConfig().getString("prefix");
    }

    @Override
    public void run() {
        if (maxIndex == 0) {
            return;
        }

        String message;
        if (randEnabled) {
            // The prefix is joined before splitting, so prefix words are also checked for links
            // and color codes.
            message = prefix + announcements.get(random.nextInt(maxIndex));
        } else {
            message = prefix + announcements.get(currentIndex);
        }

        ComponentBuilder componentBuilder = new ComponentBuilder();
        BaseComponent[] link;

        // words containing "http" are added as clickable links, all other words as plain text
        String[] messageArgs = message.split(" ");
        for (int i = 0; i < messageArgs.length; i++)
        {
            String msg = messageArgs[i];
            // Color codes are translated word by word, and stripped from the click URL.
            msg = ChatColor.translateAlternateColorCodes('&', msg);
            if (msg.contains("http")) {

                if (i == 0) {
                    link = TextComponent.fromLegacyText(msg);
                } else {
                    // The leading space goes inside the component, so it stays outside the click
                    // event only when fromLegacyText splits it off.
                    link = TextComponent.fromLegacyText(" " + msg);
                }

                // The click event goes only on the first component, so a colored link split into
                // several parts is clickable only on its first part.
                link[0].setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, ChatColor.stripColor(msg)));

                componentBuilder.append(link);
            } else {
                if (i == 0) {
                    componentBuilder.append(TextComponent.fromLegacyText(msg));
                } else {
                    componentBuilder.append(TextComponent.fromLegacyText(" " + msg), ComponentBuilder.FormatRetention.FORMATTING);
                }
            }
        }

        // loop through the worlds and send the message to every player in them
        for (World world : Bukkit.getWorlds()) {
            for (Player player : world.getPlayers()) {
                player.spigot().sendMessage(componentBuilder.create());
            }
        }

        // if the announcements are not random then add them incrementally, and if we hit the end of the list reset back to start
        if (!randEnabled) {
            // This wraps at the end of the list. For example, with three announcements the order
            // is 0, 1, 2, 0, and so on.
            if (currentIndex + 1  < maxIndex) {
                currentIndex++;
            } else {
                currentIndex = 0;
            }
        }

    }


}
