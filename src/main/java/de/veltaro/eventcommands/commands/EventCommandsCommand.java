/*
 * Handles /eventcommands, with each branch behind its own permission: no arguments shows help,
 * 'reload' re-reads the config into the shared command maps, and 'version' prints the plugin
 * version.
 */
package de.veltaro.eventcommands.commands;

import de.veltaro.eventcommands.EventCommands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class EventCommandsCommand implements CommandExecutor{
	
	private EventCommands plugin;
	
	public EventCommandsCommand (EventCommands plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Subcommands match case-insensitively, and returning false for any other first argument lets
	 * Bukkit print the command's usage text.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(args.length == 0) {
			if(!cs.hasPermission("eventcommands.help")) {
				cs.sendMessage("§cYou don't have permissions.");
				return true;
			}
			cs.sendMessage("§8§m-------------------------------------------");
			cs.sendMessage("§6EventCommands Commands");
			cs.sendMessage("§6/eventcommands reload §8| §7Reload the config.yml file.");
			cs.sendMessage("§6/eventcommands version §8| §7Display Plugin version.");
			cs.sendMessage("§8§m-------------------------------------------");
			return true;
		}else {
			if(args[0].equalsIgnoreCase("reload")) {
				if(!cs.hasPermission("eventcommands.reload")) {
					cs.sendMessage("§cYou don't have permissions.");
					return true;
				}
				// Same order as on enable, so edits saved to config.yml take effect at the next
				// event without a restart.
				plugin.filemanager.loadDefaults();
				plugin.filemanager.loadCommands();
				cs.sendMessage("§aYou have reloaded the config file.");
				return true;
			}
			if(args[0].equalsIgnoreCase("version")) {
				if(!cs.hasPermission("eventcommands.version")) {
					cs.sendMessage("§cYou don't have permissions.");
					return true;
				}
				cs.sendMessage("§eYou use EventCommands v"+plugin.getDescription().getVersion());
				return true;
			}
			return false;
		}
	}
}
