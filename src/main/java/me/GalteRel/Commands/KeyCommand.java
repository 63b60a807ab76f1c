/*
 * Gives region keys to players through the key command: with the key-creation permission, "create
 * <id>" adds one key item for the region with that id, and "create <id> <count>" adds count
 * copies. Regions are found by id in the shared Main.regions list, the item comes from
 * Main.getKey, and the result is reported in chat.
 */
package me.GalteRel.Commands;

import me.RegionAPI.Region;
import me.GalteRel.RegionKey.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class KeyCommand implements CommandExecutor {

	Main main;

	public KeyCommand(Main main) {

		this.main = main;

	}

	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {

		// Non-player senders get no reply, and returning true keeps Bukkit from printing the usage
		// text.
		if (!(s instanceof Player))
			return true;
		Player player = (Player) s;

		if (cmd.getName().equalsIgnoreCase("key")) {

			if (args.length == 2) {

				// The permission is checked before the subcommand, so an unpermitted player gets
				// the denial for any two-argument form.
				if (player.hasPermission("region.createkey")) {

					if (args[0].equalsIgnoreCase("create")) {

						for (Region reg : Main.regions) {

							// The id is parsed once per region, so a non-numeric id throws
							// NumberFormatException only when the list is non-empty.
							if (reg.id == Short.parseShort(args[1])) {

								ItemStack is = Main.getKey(reg);

								player.getInventory().addItem(is);
								player.sendMessage(
										"" + ChatColor.GREEN + "[RegionKey] - You got your key for the region with id: "
												+ reg.id);
								return true;

							}

						}

						player.sendMessage("" + ChatColor.RED + "[RegionKey] - There is no region with this id.");
					}

				} else
					player.sendMessage("" + ChatColor.RED + "[RegionKey] - You don't have the permission for this command.");
			
			} else if (args.length == 3) {
				
				if (player.hasPermission("region.createkey")) {

					if (args[0].equalsIgnoreCase("create")) {

						for (Region reg : Main.regions) {

							if (reg.id == Short.parseShort(args[1])) {

								ItemStack is = Main.getKey(reg);
								
								// The count is parsed again on each pass; 0 or a negative count
								// adds nothing but still reports success.
								for (int i = 0; i < Integer.parseInt(args[2]); i++) {
									
									player.getInventory().addItem(is);
									
								}
								
								player.sendMessage(
										"" + ChatColor.GREEN + "[RegionKey] - You got " + args[2] + " keys for the region with id: "
												+ reg.id);
								return true;

							}

						}

						player.sendMessage("" + ChatColor.RED + "[RegionKey] - There is no region with this id.");
					}

				} else
					player.sendMessage("" + ChatColor.RED + "[RegionKey] - You don't have the permission for this command.");
				
			}
		}

		return true;
	}

}
