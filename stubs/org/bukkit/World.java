// Stand-in for org.bukkit.World of the Bukkit 1.12 API.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {

	String getName();

	Block getBlockAt(int x, int y, int z);

	void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ);

}
