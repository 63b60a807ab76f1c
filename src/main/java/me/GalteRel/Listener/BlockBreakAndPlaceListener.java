/*
 * Cancels block breaking and placing inside any region in Main.regions for players without the
 * region.candestroyandbuild permission. Both handlers run the same check.
 */
package me.GalteRel.Listener;

import me.RegionAPI.Region;
import me.GalteRel.RegionKey.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockBreakAndPlaceListener implements Listener {

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {

		// Every region is checked. A block inside overlapping regions may be cancelled more than
		// once, which has the same effect as cancelling once.
		for (Region reg : Main.regions) {
			if (reg.inRegion(e.getBlock().getLocation())) {
				if (!e.getPlayer().hasPermission("region.candestroyandbuild")) {
					e.setCancelled(true);
				}
			}
		}
		
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {

		for (Region reg : Main.regions) {
			if (reg.inRegion(e.getBlock().getLocation())) {
				if (!e.getPlayer().hasPermission("region.candestroyandbuild")) {
					e.setCancelled(true);
				}
			}
		}

	}

}
