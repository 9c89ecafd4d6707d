// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	
	// Set by the server when it loads the plug-in.
	public PluginDescriptionFile description;
	
	public PluginDescriptionFile getDescription() {
		return description;
	}
	
	public Command getCommand(String name) {
		return Bukkit.getServer().commands.get(name);
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
}
