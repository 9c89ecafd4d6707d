/*
 * Bukkit plugin entry point: on enable it writes and loads the config through one shared
 * FileManager, then hooks up the event listener and the eventcommands command, and both of them
 * read that same instance.
 */
package de.veltaro.eventcommands;

import de.veltaro.eventcommands.commands.EventCommandsCommand;
import de.veltaro.eventcommands.listeners.Events;
import de.veltaro.eventcommands.utils.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class EventCommands extends JavaPlugin{
	
	/**
	 * Shared with the listener and the command through the plugin reference, so the command's
	 * reload refreshes the very maps the listener reads.
	 */
	public FileManager filemanager = new FileManager();

	public void onEnable() {
		
		// Defaults must be written and the file re-read before loadCommands, which walks the
		// events section.
		filemanager.loadDefaults();
		filemanager.loadCommands();
		
		Bukkit.getPluginManager().registerEvents(new Events(this), this);
		this.getCommand("eventcommands").setExecutor(new EventCommandsCommand(this));
		
		System.out.println("===============================================================");
		System.out.println("[EventCommands] was enabled.");
		System.out.println("[EventCommands] Developer: Examplemaker");
		System.out.println("[EventCommands] Version: "+ this.getDescription().getVersion());
		System.out.println("===============================================================");
		
	}
	
	public void onDisable() {
	}
}
