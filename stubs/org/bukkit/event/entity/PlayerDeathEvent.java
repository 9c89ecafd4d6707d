// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent {
	
	public Player player;
	
	public PlayerDeathEvent(Player player) {
		this.player = player;
	}
	
	public Player getEntity() {
		return player;
	}
}
