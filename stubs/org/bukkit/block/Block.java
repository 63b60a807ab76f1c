// Stand-in for org.bukkit.block.Block of the Bukkit 1.12 API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {

	Location getLocation();

	Material getType();

	void setType(Material type);

}
