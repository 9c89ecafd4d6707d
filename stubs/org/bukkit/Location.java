// Stand-in for the Bukkit API, not the real thing.
package org.bukkit;

public class Location {
	
	public double y;
	
	public Location(double y) {
		this.y = y;
	}
	
	public double getY() {
		return y;
	}
}
