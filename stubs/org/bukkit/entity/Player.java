// Stand-in for org.bukkit.entity.Player of the Bukkit 1.12 API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {

	PlayerInventory getInventory();

	Location getLocation();

	boolean teleport(Location location);

}
