// Stand-in for org.bukkit.Material of the Bukkit 1.12 API.
package org.bukkit;

/**
 * Only four of Bukkit's materials.
 */
public enum Material {
	AIR, STONE, WOOD_AXE, TRIPWIRE_HOOK
}
