/*
 * Models a box between two corner locations, anchored in the first corner's world and identified
 * by a short id and a name. saveString writes the box as a semicolon-separated line, and the
 * string constructor rebuilds it from that line. The other methods test whether a location is
 * inside, list the box's blocks or side walls, and move a player standing inside to an open spot
 * outside. Every test takes the per-axis minimum and maximum of the corners, so the corners can be
 * given in either order.
 */
package me.RegionAPI;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Region {

	private Location loc_one = new Location(Bukkit.getWorld("world"), 0, 0, 0);
	private Location loc_two = new Location(Bukkit.getWorld("world"), 0, 0, 0);
	public String name;
	public short id;

	public Region(Location location_one, Location location_two, short id, String name) {

		loc_one = location_one;
		loc_two = location_two;

		this.id = id;
		this.name = name;

	}

	/**
	 * Reads the saveString layout. The name is every field from index 6 up to the last two, so
	 * "1;64;2;10;70;12;My;Base;5;world" gives the name "My;Base", id 5 and the world "world" for
	 * both corners.
	 */
	public Region(String s) {

		String[] temp = s.split(";");

		loc_one.setX(Double.parseDouble(temp[0]));
		loc_one.setY(Double.parseDouble(temp[1]));
		loc_one.setZ(Double.parseDouble(temp[2]));
		loc_one.setWorld(Bukkit.getWorld(temp[temp.length - 1]));

		loc_two.setX(Double.parseDouble(temp[3]));
		loc_two.setY(Double.parseDouble(temp[4]));
		loc_two.setZ(Double.parseDouble(temp[5]));
		loc_two.setWorld(Bukkit.getWorld(temp[temp.length - 1]));

		name = String.join(";", Arrays.copyOfRange(temp, 6, temp.length - 2));
		id = Short.parseShort(temp[temp.length - 2]);

	}

	public String saveString() {

		// x;y;z;x;y;z;name;id;world

		String temp = "";

		// Block coordinates are written, so a corner at x=10.7 reloads as 10.0. Only the first
		// corner's world is saved.
		temp += loc_one.getBlockX() + ";";
		temp += loc_one.getBlockY() + ";";
		temp += loc_one.getBlockZ() + ";";

		temp += loc_two.getBlockX() + ";";
		temp += loc_two.getBlockY() + ";";
		temp += loc_two.getBlockZ() + ";";

		temp += name + ";";
		temp += id + ";";
		
		temp += loc_one.getWorld().getName();

		return temp;

	}

	public boolean inRegion(Location loc) {

		// Worlds are compared by reference, not by name.
		if (loc.getWorld() != loc_one.getWorld())
			return false;

		int min_x = Math.min(loc_one.getBlockX(), loc_two.getBlockX());
		int min_y = Math.min(loc_one.getBlockY(), loc_two.getBlockY());
		int min_z = Math.min(loc_one.getBlockZ(), loc_two.getBlockZ());

		int max_x = Math.max(loc_one.getBlockX(), loc_two.getBlockX());
		int max_y = Math.max(loc_one.getBlockY(), loc_two.getBlockY());
		int max_z = Math.max(loc_one.getBlockZ(), loc_two.getBlockZ());

		int loc_x = loc.getBlockX();
		int loc_y = loc.getBlockY();
		int loc_z = loc.getBlockZ();

		// Bounds are inclusive on all three axes: with corners at x=0 and x=10, a location at
		// x=10.9 floors to block 10 and counts as inside.
		if (loc_x <= max_x && loc_x >= min_x)
			if (loc_y <= max_y && loc_y >= min_y)
				if (loc_z <= max_z && loc_z >= min_z)
					return true;

		return false;

	}

	public ArrayList<Block> getBlocks() {

		ArrayList<Block> blocks = new ArrayList<Block>();

		int min_x = Math.min(loc_one.getBlockX(), loc_two.getBlockX());
		int min_y = Math.min(loc_one.getBlockY(), loc_two.getBlockY());
		int min_z = Math.min(loc_one.getBlockZ(), loc_two.getBlockZ());

		int max_x = Math.max(loc_one.getBlockX(), loc_two.getBlockX());
		int max_y = Math.max(loc_one.getBlockY(), loc_two.getBlockY());
		int max_z = Math.max(loc_one.getBlockZ(), loc_two.getBlockZ());

		// Walks layer by layer from the lowest y, so corners spanning x 0..10, y 64..70 and z
		// 5..10 yield 11*7*6 = 462 blocks.
		for (int y = min_y; y <= max_y; y++)
			for (int x = min_x; x <= max_x; x++)
				for (int z = min_z; z <= max_z; z++)
					blocks.add(new Location(loc_one.getWorld(), x, y, z).getBlock());

		return blocks;

	}

	public ArrayList<Block> getBorderBlocks() {

		ArrayList<Block> blocks = new ArrayList<Block>();

		int min_x = Math.min(loc_one.getBlockX(), loc_two.getBlockX());
		int min_y = Math.min(loc_one.getBlockY(), loc_two.getBlockY());
		int min_z = Math.min(loc_one.getBlockZ(), loc_two.getBlockZ());

		int max_x = Math.max(loc_one.getBlockX(), loc_two.getBlockX());
		int max_y = Math.max(loc_one.getBlockY(), loc_two.getBlockY());
		int max_z = Math.max(loc_one.getBlockZ(), loc_two.getBlockZ());

		// Only the four side walls of each layer are collected, with no floor or ceiling. Each
		// corner column is reached by both inner loops, so it appears twice per layer.
		for (int y = min_y; y <= max_y; y++) {

			for (int x = min_x; x <= max_x; x++) {

				blocks.add(new Location(loc_one.getWorld(), x, y, min_z).getBlock());
				blocks.add(new Location(loc_one.getWorld(), x, y, max_z).getBlock());

			}

			for (int z = min_z; z <= max_z; z++) {

				blocks.add(new Location(loc_one.getWorld(), min_x, y, z).getBlock());
				blocks.add(new Location(loc_one.getWorld(), max_x, y, z).getBlock());

			}

		}

		return blocks;

	}

	public void playerTeleport(Player player) {

		Location main_loc = player.getLocation();

		// step out to the nearest block outside the region
		for (int d = 1; inRegion(main_loc); d++) {

			// For each distance d, the search tries +x, -x, +z and then -z from the current block
			// and moves by d along the first of these that lies outside. For example, inside x
			// 0..10 at x=9.5, d=1 finds blocks 10 and 8 both inside, and if z gives nothing, d=2
			// moves the player to x=11.5.
			if (!inRegion(new Location(main_loc.getWorld(), main_loc.getBlockX() + d, main_loc.getBlockY(),
					main_loc.getBlockZ()))) {

				main_loc.setX(main_loc.getX() + d);

			} else if (!inRegion(new Location(main_loc.getWorld(), main_loc.getBlockX() - d, main_loc.getBlockY(),
					main_loc.getBlockZ()))) {

				main_loc.setX(main_loc.getX() - d);

			} else if (!inRegion(new Location(main_loc.getWorld(), main_loc.getBlockX(), main_loc.getBlockY(),
					main_loc.getBlockZ() + d))) {

				main_loc.setZ(main_loc.getZ() + d);

			} else if (!inRegion(new Location(main_loc.getWorld(), main_loc.getBlockX(), main_loc.getBlockY(),
					main_loc.getBlockZ() - d))) {

				main_loc.setZ(main_loc.getZ() - d);

			}

		}

		// The location then rises one block at a time until the block at the feet is air; only
		// that single block is checked.
		while (main_loc.getBlock().getType() != Material.AIR) {

			main_loc.setY(main_loc.getY() + 1);

		}

		player.teleport(main_loc);

	}

}
