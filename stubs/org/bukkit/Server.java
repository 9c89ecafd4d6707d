// Stand-in for the Bukkit API, not the real thing.
package org.bukkit;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public class Server {
	
	public PluginManager pluginManager = new PluginManager();
	public HashMap<String, Command> commands = new HashMap<>();
	
	// The console holds every permission.
	public CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}
		
		public boolean hasPermission(String permission) {
			return true;
		}
	};
	
	public CommandSender getConsoleSender() {
		return console;
	}
}
