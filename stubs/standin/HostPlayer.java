// Stand-in for a player on a Minecraft 1.12 server, with their inventory.
package standin;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HostPlayer implements Player, PlayerInventory {

	private final String name;
	private final Set<String> permissions;
	Location location;
	Material held = Material.AIR;
	// each stack: an item equal to it, and how many the player has
	private final Map<ItemStack, Integer> items = new LinkedHashMap<>();

	HostPlayer(String name, Location location, Collection<String> permissions) {
		this.name = name;
		this.location = location;
		this.permissions = new HashSet<>(permissions);
	}

	public void sendMessage(String message) {
		Host.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public PlayerInventory getInventory() {
		return this;
	}

	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
	}

	public boolean teleport(Location to) {
		// Fires no teleport event and always succeeds, where a real server's teleport fires one
		// that a plug-in can cancel.
		location = to;
		Host.out.println(name + " teleported to " + to.getX() + " " + to.getY() + " " + to.getZ());
		return true;
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks)
			items.merge(stack, amount(stack), Integer::sum);
		// Nothing ever overflows, so this map stays empty; Bukkit lists the items that did not
		// fit.
		return new HashMap<>();
	}

	public HashMap<Integer, ItemStack> removeItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			int left = items.getOrDefault(stack, 0) - amount(stack);
			if (left > 0)
				items.put(stack, left);
			else
				items.remove(stack);
		}
		return new HashMap<>();
	}

	public boolean containsAtLeast(ItemStack stack, int amount) {
		return items.getOrDefault(stack, 0) >= amount;
	}

	void showInventory() {
		items.forEach((stack, amount) -> Host.out.println(amount + stack.toString().substring(stack.toString().indexOf(' '))));
	}

	// the stand-in ItemStack's toString starts with its amount
	private static int amount(ItemStack stack) {
		return Integer.parseInt(stack.toString().split(" ")[0]);
	}

}
