// Stand-in for org.bukkit.ChatColor of the Bukkit 1.12 API.
package org.bukkit;

/**
 * Only five of Bukkit's codes.
 */
public enum ChatColor {
	GOLD('6'), GREEN('a'), RED('c'), ITALIC('o'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

}
