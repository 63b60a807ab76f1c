// Stand-in for org.bukkit.scheduler.BukkitScheduler of the Bukkit 1.12 API.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

}
