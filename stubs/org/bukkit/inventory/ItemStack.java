// Stand-in for org.bukkit.inventory.ItemStack of the Bukkit 1.12 API: equal by type, display name and lore.
package org.bukkit.inventory;

import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private Meta meta = new Meta();

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		return meta.copy();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = ((Meta) itemMeta).copy();
		return true;
	}

	/**
	 * Amount is left out here; Bukkit's equals compares it too.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemStack))
			return false;
		Meta other = ((ItemStack) o).meta;
		return type == ((ItemStack) o).type && Objects.equals(meta.name, other.name) && Objects.equals(meta.lore, other.lore);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, meta.name, meta.lore);
	}

	// amount, type, then the display name if it has one
	@Override
	public String toString() {
		// Bukkit's toString has another form; HostPlayer depends on this one.
		return amount + " " + type + (meta.name == null ? "" : " " + meta.name);
	}

	private static class Meta implements ItemMeta {

		String name;
		List<String> lore;

		public void setDisplayName(String name) {
			this.name = name;
		}

		public void setLore(List<String> lore) {
			this.lore = lore;
		}

		Meta copy() {
			Meta copy = new Meta();
			copy.name = name;
			copy.lore = lore;
			return copy;
		}

	}

}
