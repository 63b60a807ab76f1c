/*
 * Gates entry to regions on each player move. A player inside a region stays only if they hold
 * region.magickey, are already listed for it in Main.allowed_Player, or carry its key item, which
 * is then taken. Otherwise they are handed to the region's playerTeleport. Stepping out of a
 * region the player is listed for drops them from that list, so coming back needs another key. The
 * handler returns at the first region the player is inside, or at the first listed region they
 * have left, so later regions are not checked on that move.
 */
package me.GalteRel.Listener;

import java.util.ArrayList;

import me.RegionAPI.Region;
import me.GalteRel.RegionKey.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class MoveListener implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		for (Region reg : Main.regions) {
			if (reg.inRegion(e.getPlayer().getLocation())) {
				if (player.hasPermission("region.magickey")) {
					// Starts with an empty list when the region has no entry yet. The containsKey
					// check keeps get from yielding null.
					ArrayList<Player> temp = new ArrayList<>();
					if (Main.allowed_Player.containsKey(reg)) {
						temp = Main.allowed_Player.get(reg);
					}
					// The welcome is sent only on the first move in, because later moves find the
					// player already listed.
					if (!temp.contains(player)) {
						temp.add(player);
						Main.allowed_Player.put(reg, temp);
						player.sendMessage("§a[RegionKey] - Here is your list with all regions.");
						player.sendMessage("§a[RegionKey] - You have entered region with id: §6" + reg.id);
					}
					return; // Break the code, because the PlayerHas perm
				}

				ArrayList<Player> temp = new ArrayList<>();

				if (Main.allowed_Player.containsKey(reg)) {
					if (Main.allowed_Player.get(reg).contains(player)) {
						return; // The player is allowed to go in
					}
					temp = Main.allowed_Player.get(reg);
				}

				// Try to find a key for this region in the player's inventory
				System.out.print("DEBUG0");
				// getKey builds a fresh, equal item each time. containsAtLeast matches by item
				// similarity, so any such key in the inventory counts, and removeItem takes one
				// because the built stack has amount 1.
				ItemStack is = Main.getKey(reg);
				if (player.getInventory().containsAtLeast(is, 1)) {
					player.getInventory().removeItem(is);
					player.sendMessage("§a[RegionKey] - You can enter the region. Your key has been removed.");
					temp.add(player);
					Main.allowed_Player.put(reg, temp);
				} else {
					reg.playerTeleport(e.getPlayer());
					player.sendMessage("§c[RegionKey] - You need a key for this region. ID: " + reg.id);
				}
				return;
			} else {
				// The player is outside this region. If they are still listed for it, they have
				// just left.
				if (Main.allowed_Player.containsKey(reg)) {
					if (Main.allowed_Player.get(reg).contains(e.getPlayer())) {
						if (player.hasPermission("region.magickey")) {
							e.getPlayer().sendMessage("§a[RegionKey] - You left the region.");
						} else {
							e.getPlayer().sendMessage("§a[RegionKey] - You left the region. You need a new key to enter.");
						}
						ArrayList<Player> temp = Main.allowed_Player.get(reg);
						temp.remove(player);
						Main.allowed_Player.replace(reg, temp);
						return;
					}
				}
			}
		}
	}

}
