// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

// A player who is not an operator: holds no permission.
public class Player implements CommandSender {
	
	public String name;
	public Player killer;
	
	public Player(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public boolean hasPermission(String permission) {
		return false;
	}
	
	public Player getKiller() {
		return killer;
	}
}
