// Stand-in for the Bukkit API, not the real thing.
package org.bukkit;

import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	
	public static Server server = new Server();
	
	public static Server getServer() {
		return server;
	}
	
	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}
	
	// A command of plugin.yml goes to its executor; any other belongs to the game and is printed.
	public static void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = server.commands.get(words[0]);
		if(command == null) {
			System.out.println(sender.getName() + " ran: " + line);
		}else if(!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.usage);
		}
	}
}
