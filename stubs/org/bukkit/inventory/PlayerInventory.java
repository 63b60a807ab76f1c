// Stand-in for org.bukkit.inventory.PlayerInventory of the Bukkit 1.12 API.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	HashMap<Integer, ItemStack> removeItem(ItemStack... items);

	boolean containsAtLeast(ItemStack item, int amount);

}
