/*
 * Handles the reload subcommand by rereading the config and restarting the announcement task with
 * the new interval.
 */
package club.zenrerio.simpleannouncer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SimpleAnnouncerCommand implements CommandExecutor {

    private SimpleAnnouncer plugin;

    public SimpleAnnouncerCommand(SimpleAnnouncer plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 1 || !args[0].equals("reload")) {
            return false;
        }
        plugin.reloadConfig();
        // The old task is cancelled first, otherwise it would keep announcing beside the new one.
        Bukkit.getScheduler().cancelTask(plugin.getTaskID());
        // Interval is in seconds at 20 ticks each, so interval 2 gives a 40-tick period.
        long interval = plugin.getConfig().getLong("interval") * 20;
        plugin.setTaskID(Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new AnnouncerRunnable(plugin), 0, interval));
        sender.sendMessage("Announcements reloaded");
        return true;
    }
}
