// Stand-in for org.bukkit.event.block.Action of the Bukkit 1.12 API.
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
