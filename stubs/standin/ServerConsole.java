// Stand-in for a Minecraft server, not the real thing: the start, see README.md.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerConsole {
	
	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			run(line);
		}
		plugin.onDisable();
	}
	
	// A new server: reads plugin.yml, declares its commands, creates its main class and enables it.
	@SuppressWarnings("unchecked")
	public static JavaPlugin enable() throws Exception {
		// Each call starts from a new Server, dropping earlier commands and listeners; the earlier
		// plug-in is never disabled.
		Bukkit.server = new Server();
		PluginDescriptionFile description = new PluginDescriptionFile(ServerConsole.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.yaml.get("commands");
		for(String name : commands.keySet()) {
			Bukkit.server.commands.put(name, new Command(commands.get(name).get("usage")));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.yaml.get("main")).getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugin.onEnable();
		return plugin;
	}
	
	public static void run(String line) {
		String[] words = line.trim().split(" ", 3);
		PluginManager events = Bukkit.getPluginManager();
		// Every line makes a new Player from its second word, so nothing about a player, such as a
		// killer, outlasts the line.
		Player player = words.length > 1 ? new Player(words[1]) : null;
		switch(words.length > 1 ? words[0] : "") {
			case "join" -> events.callEvent(new PlayerJoinEvent(player));
			case "quit" -> events.callEvent(new PlayerQuitEvent(player));
			case "kick" -> events.callEvent(new PlayerKickEvent(player));
			case "respawn" -> events.callEvent(new PlayerRespawnEvent(player));
			case "death" -> {
				if(words.length > 2) {
					player.killer = new Player(words[2]);
				}
				events.callEvent(new PlayerDeathEvent(player));
			}
			case "move" -> {
				String[] heights = words[2].split(" ");
				events.callEvent(new PlayerMoveEvent(player, new Location(Double.parseDouble(heights[0])), new Location(Double.parseDouble(heights[1]))));
			}
			case "as" -> Bukkit.dispatchCommand(player, words[2]);
			default -> Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), line);
		}
	}
}
