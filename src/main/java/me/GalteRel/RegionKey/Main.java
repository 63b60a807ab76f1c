/*
 * Serves as the plugin entry point and holds the shared state the listeners read: loaded regions,
 * each player's selected points, and the players admitted to each region. On enable it registers
 * three listeners and two commands, loads regions from Regions.yml, and starts a task that shows
 * dust over open border blocks near players. On disable it writes every region back to that file.
 * getKey builds the item MoveListener checks for and consumes.
 */
package me.GalteRel.RegionKey;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.RegionAPI.Region;
import me.GalteRel.Commands.KeyCommand;
import me.GalteRel.Commands.RegionCommand;
import me.GalteRel.Listener.BlockBreakAndPlaceListener;
import me.GalteRel.Listener.MoveListener;
import me.GalteRel.Listener.PlayerInteractListener;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin implements Listener {

	
	// Identifies a point in which the player has selected
	public static HashMap<Player, Location[]> setPoints = new HashMap<>();
	
	
	// Keys = Region / Value = Allowed_Player
	public static HashMap<Region, ArrayList<Player>> allowed_Player = new HashMap<>();

	
	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(new MoveListener(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerInteractListener(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new BlockBreakAndPlaceListener(), this);
		
		getCommand("key").setExecutor(new KeyCommand(this));
		getCommand("regionkey").setExecutor(new RegionCommand(this));
		
		// Each top-level key holds one region's saved string, in the form onDisable writes.
		File f = new File("plugins/RegionKey/Regions.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(f);
		if (f.exists()) {
			for (String s : config.getKeys(false)) {
				regions.add(new Region(config.getString(s)));
			}
		}

		// Runs every 5 ticks after a 5-tick delay. For each border block within 5 blocks of an
		// online player in the same world, dust appears only when the block is air and the block
		// below is not.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				for (Region reg : regions) {
					for (Block b : reg.getBorderBlocks()) {
						for (Player p : Bukkit.getOnlinePlayers()) {
							Location loc = b.getLocation();
							// getLocation returns a new Location, so this moves only loc, to the
							// block below.
							loc.subtract(new Vector(0, 1, 0));
							// The world check comes first because Location.distance throws for
							// locations in different worlds.
							if (b.getLocation().getWorld() == p.getLocation().getWorld() && b.getLocation().distance(p.getLocation()) <= 5) {
								if (loc.getBlock().getType() != Material.AIR) {
									if(b.getType() == Material.AIR) {
										// The half-block offset centres the 2 particles on the
										// block.
										b.getLocation().getWorld().spawnParticle(Particle.FALLING_DUST, b.getLocation().add(new Vector(.5,0,.5)), 2, .25, .1, .25);
									}
								}
							}
						}
					}
				}

			}
		}, 5, 5);
	}

	/**
	 * Filled on enable from Regions.yml. Iterated by all listeners and the particle task.
	 */
	public static ArrayList<Region> regions = new ArrayList<>();

	/**
	 * Underscores in the region name show as spaces in both the display name and the lore.
	 */
	public static ItemStack getKey(Region reg) {
		ItemStack is = new ItemStack(Material.TRIPWIRE_HOOK, 1);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName("Key for §l§6" + reg.name.replace("_", " "));
		List<String> lore = new ArrayList<>();
		lore.add("This is a key.");
		lore.add("You can enter region " + reg.name.replace("_", " "));
		lore.add("Region ID: " + reg.id);
		im.setLore(lore);
		is.setItemMeta(im);
		return is;
	}


	public void onDisable() {
		File f = new File("plugins/RegionKey/Regions.yml");
		// Deleting the file first means regions no longer in the list are not kept. Loading the
		// missing file then gives an empty config.
		f.delete();
		YamlConfiguration config =  YamlConfiguration.loadConfiguration(f);
		for(Region reg:regions) {
			// Regions are stored under their id, so two regions with the same id leave only the
			// last one in the file.
			config.set("" + reg.id, reg.saveString());
		}
		try {
			config.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
