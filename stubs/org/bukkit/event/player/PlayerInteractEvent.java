// Stand-in for org.bukkit.event.player.PlayerInteractEvent of the Bukkit 1.12 API.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends Event {

	private final Player player;
	private final Action action;
	private final Material material;
	private final Block clicked;
	private boolean cancelled;

	public PlayerInteractEvent(Player player, Action action, Material material, Block clicked) {
		this.player = player;
		this.action = action;
		this.material = material;
		this.clicked = clicked;
	}

	public Player getPlayer() {
		return player;
	}

	public Action getAction() {
		return action;
	}

	public Material getMaterial() {
		return material;
	}

	public Block getClickedBlock() {
		return clicked;
	}

	/**
	 * Only stores a flag; Bukkit's also denies use of the block and the item.
	 */
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

}
