// Stand-in for org.bukkit.Particle of the Bukkit 1.12 API.
package org.bukkit;

public enum Particle {
	FALLING_DUST
}
