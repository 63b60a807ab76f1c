// Stand-in for org.bukkit.inventory.meta.ItemMeta of the Bukkit 1.12 API.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {

	void setDisplayName(String name);

	void setLore(List<String> lore);

}
