/*
 * Keeps config.yml and three maps from event name to command lists. loadDefaults re-reads the
 * file, adds default entries for any missing event and saves it. loadCommands then sorts each
 * event's execute list by its leading tag into console, player and target lists, which the
 * listener reads on each event.
 */
package de.veltaro.eventcommands.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	
	/**
	 * A relative path, resolved against the server's working directory.
	 */
	public File file = new File("plugins/EventCommands", "config.yml");
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public HashMap<String, List<String>> player_commands = new HashMap<>();
	public HashMap<String, List<String>> console_commands = new HashMap<>();
	public HashMap<String, List<String>> target_commands = new HashMap<>();
	
	public void loadDefaults() {
		// Read afresh, so that a reload keeps the owner's edits.
		cfg = YamlConfiguration.loadConfiguration(file);
		// With copyDefaults on, save writes defaults only for paths the file lacks, so edited
		// lists survive.
		cfg.options().copyDefaults(true);
		cfg.addDefault("events.onJoin.execute", Arrays.asList("<player>me has joined the Server", "<console>say %player% has joined the Server."));
		cfg.addDefault("events.onQuit.execute", Arrays.asList("<console>say %player% has left the Server."));
		cfg.addDefault("events.onKick.execute", Arrays.asList("<console>say %player% has left the Server."));
		cfg.addDefault("events.onRespawn.execute", Arrays.asList("<console>say %player% has been respawned."));
		cfg.addDefault("events.onDeath.execute", Arrays.asList("<console>say %player% was died."));
		cfg.addDefault("events.onFallInVoid.execute", Arrays.asList("<console>spawn %player%"));
		
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void loadCommands() {
		for(String event : cfg.getConfigurationSection("events").getKeys(true)) {
			List<String> cmds_player = new ArrayList<>();
			List<String> cmds_console = new ArrayList<>();
			List<String> cmds_target = new ArrayList<>();
			
			// Splitting on the tag leaves an empty first element: '<console>say hi' gives ['',
			// 'say hi'], so cmd[1] is the command, and a line with no known tag is dropped.
			for(String command : cfg.getStringList("events."+event+".execute")) {
				if(command.startsWith("<console>")) {
					String[] cmd = command.split("<console>");
					cmds_console.add(cmd[1]);
				}
				if(command.startsWith("<player>")) {
					String[] cmd = command.split("<player>");
					cmds_player.add(cmd[1]);
				}
				if(command.startsWith("<target>")) {
					String[] cmd = command.split("<target>");
					cmds_target.add(cmd[1]);
				}
				// <killer> is an alias of <target>, and both end up in the list run as the killer.
				if(command.startsWith("<killer>")) {
					String[] cmd = command.split("<killer>");
					cmds_target.add(cmd[1]);
				}
			}
				
			// put replaces the event's previous lists, so a reload does not stack duplicates.
			player_commands.put(event, cmds_player);
			console_commands.put(event, cmds_console);
			target_commands.put(event, cmds_target);
			
		}
	}
}
