/*
 * Records region corner points from wooden-axe clicks by players with region.createregion.
 * Right-clicking a block stores its location in slot 0 of that player's two-slot array in
 * Main.setPoints, and left-clicking stores it in slot 1. The click is cancelled so the block is
 * neither used nor broken.
 */
package me.GalteRel.Listener;

import me.GalteRel.RegionKey.Main;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteractListener implements Listener{
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Material mat = e.getMaterial();
		if(mat==Material.WOOD_AXE) {
			if(e.getPlayer().hasPermission("region.createregion")) {
				Location[] loc = new Location[2];
				// Reusing the stored array keeps the other corner when only one point is set
				// again.
				if (Main.setPoints.containsKey(e.getPlayer())) {
					loc = Main.setPoints.get(e.getPlayer());
				}
				if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					e.setCancelled(true);
					loc[0] = e.getClickedBlock().getLocation();
					Main.setPoints.put(e.getPlayer(), loc);
					e.getPlayer().sendMessage("§a[RegionKey] - First point has been set");
				}else if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
					e.setCancelled(true);
					loc[1] = e.getClickedBlock().getLocation();
					Main.setPoints.put(e.getPlayer(), loc);
					e.getPlayer().sendMessage("§a[RegionKey] - Second point has been set");
				}
				
			}
		}
	} 

}
