/*
 * Manages regions for players through the regionkey command: "list" prints every region's name and
 * id, "delete <id>" removes the matching region, and "create <id> <name>" builds a region from the
 * two corner points stored for the player in Main.setPoints. Each form works on the shared
 * Main.regions list that KeyCommand searches when issuing keys. Delete and create each check their
 * own permission, while list needs none; any other input is ignored, and true is returned on every
 * path.
 */
package me.GalteRel.Commands;

import me.RegionAPI.Region;
import me.GalteRel.RegionKey.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RegionCommand implements CommandExecutor{

	Main main;
	
	public RegionCommand(Main main) {
		
		this.main = main;
		
	}

	
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		
		if(!(s instanceof Player)) return true;
		Player player = (Player) s;
		
		if(cmd.getName().equalsIgnoreCase("regionkey")) {
			
			if(args.length == 1) {
				
				if(args[0].equalsIgnoreCase("list")) {
					
					StringBuilder sb = new StringBuilder();
					
					for(Region reg : Main.regions) {
						
						// Underscores are shown as spaces, so Old_Mine lists as "Old Mine [ID:
						// 4]"; with no regions the builder stays empty and nothing is sent.
						sb.append(ChatColor.GOLD + reg.name.replace("_", " ") + ChatColor.RESET + ChatColor.ITALIC + "[ID: " + reg.id + "]" + ChatColor.RESET + ", ");
						
					}
					
					// drop the trailing ", "
					if(sb.length() >= 2)
						player.sendMessage(sb.toString().substring(0, sb.toString().length() - 2));
					return true;
					
				}
				
			} else if(args.length == 2) {
				
				if(args[0].equalsIgnoreCase("delete")) {
					
					if(!player.hasPermission("region.deleteregion")) {
						
						player.sendMessage("" + ChatColor.RED + "[RegionKey] - You don't have the permission for this command.");
						return true;
						
					}
					
					for(Region reg : Main.regions) {
						
						if(reg.id == Short.parseShort(args[1])) {
							
							// The loop is left right after the removal, so the list is not
							// iterated any further once it has been changed.
							Main.regions.remove(reg);
							player.sendMessage("" + ChatColor.GREEN + "[RegionKey] - Region " + ChatColor.GOLD + reg.name + ChatColor.RESET + ChatColor.GREEN + " with ID " + ChatColor.GOLD + reg.id + ChatColor.RESET + ChatColor.GREEN + " has been deleted.");
							return true;
							
						}
						
					}
					
					player.sendMessage("" + ChatColor.RED + "[RegionKey] - There is no region with this id.");
					
				}
				
			} else if(args.length == 3) {
				
				if(args[0].equalsIgnoreCase("create")) {
					
					if(!player.hasPermission("region.createregion")) {
						player.sendMessage("" + ChatColor.RED + "[RegionKey] - You don't have the permission for this command.");
						return true;
					}
					
					// Main.setPoints maps each player to an array whose first two slots hold the
					// corner locations; both must be set before a region can be made.
					if(Main.setPoints.containsKey(player) && Main.setPoints.get(player)[0] != null && Main.setPoints.get(player)[1] != null) {
						
						// An empty list has nothing to clash with, so the region is added without
						// the duplicate checks.
						if(Main.regions.size() == 0) {
							
							Main.regions.add(new Region(Main.setPoints.get(player)[0], Main.setPoints.get(player)[1], Short.parseShort(args[1]), args[2]));
							player.sendMessage("" + ChatColor.GREEN + "[RegionKey] - Region " + ChatColor.GOLD + args[2] + ChatColor.RESET + ChatColor.GREEN + " with ID " + ChatColor.GOLD + args[1] + ChatColor.RESET + ChatColor.GREEN + " has been created.");
							return true;
							
						}
						
						for(Region reg : Main.regions) {
							
							// Both the id and the name must be unused, and the name check is
							// case-sensitive, so Mine and mine count as different names.
							if(reg.id == Short.parseShort(args[1])) {
								
								player.sendMessage("" + ChatColor.RED + "[RegionKey] - You have to choose another ID for this region.");
								return true;
								
							} else if(reg.name.equals(args[2])){
								
								player.sendMessage("" + ChatColor.RED + "[RegionKey] - You have to choose another NAME for this region.");
								return true;
								
							}
							
						}
						
						player.sendMessage("" + ChatColor.GREEN + "[RegionKey] - Region " + ChatColor.GOLD + args[2] + ChatColor.RESET + ChatColor.GREEN + " with ID " + ChatColor.GOLD + args[1] + ChatColor.RESET + ChatColor.GREEN + " has been created.");
						// The stored corners are used in whatever order they were set, because
						// Region takes per-axis minimum and maximum itself.
						Main.regions.add(new Region(Main.setPoints.get(player)[0], Main.setPoints.get(player)[1], Short.parseShort(args[1]), args[2]));
						return true;
						
					} else {
						
						player.sendMessage("" + ChatColor.RED + "[RegionKey] - You must define two points first.");
						
					}
					
				}
				
			}
			
		}
		
		return true;
	}

}
