// Stand-in for org.bukkit.plugin.Plugin of the Bukkit 1.12 API.
package org.bukkit.plugin;

public interface Plugin {
}
