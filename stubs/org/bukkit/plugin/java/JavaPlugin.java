// Stand-in for org.bukkit.plugin.java.JavaPlugin of the Bukkit 1.12 API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	public PluginCommand getCommand(String name) {
		// Unlike Bukkit, no plugin ownership check.
		return Bukkit.getServer().getPluginCommand(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

}
