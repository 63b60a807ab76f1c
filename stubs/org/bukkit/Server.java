// Stand-in for org.bukkit.Server of the Bukkit 1.12 API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	PluginManager getPluginManager();

	World getWorld(String name);

	BukkitScheduler getScheduler();

	Collection<? extends Player> getOnlinePlayers();

	PluginCommand getPluginCommand(String name);

}
