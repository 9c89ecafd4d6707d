// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.command;

public interface CommandSender {
	
	String getName();
	
	boolean hasPermission(String permission);
	
	default void sendMessage(String message) {
		System.out.println("to " + getName() + ": " + message);
	}
}
