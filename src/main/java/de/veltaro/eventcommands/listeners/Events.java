/*
 * Runs configured commands when players join, quit, are kicked, die, respawn or fall into the
 * void. Each handler looks up its event name in the FileManager maps built by loadCommands. It
 * first dispatches the console list as the server console, then the player list as the player,
 * putting the player's name in place of %player%. Deaths also fill %killer% and run the target
 * list as the killer. Every dispatch is logged with the command text as configured, before
 * substitution.
 */
package de.veltaro.eventcommands.listeners;

import de.veltaro.eventcommands.EventCommands;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Events implements Listener{
	
	/**
	 * Only used to reach the shared FileManager, so a reload is seen at the next event.
	 */
	private EventCommands plugin;
	
	public Events (EventCommands plugin) {
		this.plugin = plugin;
	}
	
    @EventHandler
    public void onJoin(PlayerJoinEvent event){
    	Player player = event.getPlayer();
    	
    	// The map key must match the handler's event name exactly, so events.onJoin in config.yml
    	// gives the key onJoin.
    	for(String command : plugin.filemanager.console_commands.get("onJoin")) {
    		// replaceAll takes %player% as a regular expression, which here matches literally: a
    		// player named Alex turns 'say %player% joined' into 'say Alex joined'.
    		Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command.replaceAll("%player%", player.getName()));
    		System.out.println("[EventCommands] execute "+command +" for console");
    	}
    	
    	for(String command : plugin.filemanager.player_commands.get("onJoin")) {
    		// Dispatched with the player as sender, so the command runs with the player's own
    		// permissions rather than the console's.
    		Bukkit.dispatchCommand(player, command.replaceAll("%player%", player.getName()));
    		System.out.println("[EventCommands] execute "+command +" for player");
    	}
    	
    }
    
    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
    	Player player = event.getPlayer();
    	
    	for(String command : plugin.filemanager.console_commands.get("onQuit")) {
    		Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command.replaceAll("%player%", player.getName()));
    		System.out.println("[EventCommands] execute "+command +" for console");
    	}
    	
    	for(String command : plugin.filemanager.player_commands.get("onQuit")) {
    		Bukkit.dispatchCommand(player, command.replaceAll("%player%", player.getName()));
    		System.out.println("[EventCommands] execute "+command +" for player");
    	}
    
    }
    
    /**
     * Uses the onKick lists, which are configured separately from onQuit.
     */
    @EventHandler
    public void onKick(PlayerKickEvent event) {
    	Player player = event.getPlayer();
    	
    	for(String command : plugin.filemanager.console_commands.get("onKick")) {
    		Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command.replaceAll("%player%", player.getName()));
    		System.out.println("[EventCommands] execute "+command +" for console");
    	}
    	
    	for(String command : plugin.filemanager.player_commands.get("onKick")) {
    		Bukkit.dispatchCommand(player, command.replaceAll("%player%", player.getName()));
    		System.out.println("[EventCommands] execute "+command +" for player");
    	}
    	
    }
    
    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
    	Player player = event.getEntity();
    	// getKiller is null unless another player caused the death, and that decides whether
    	// %killer% is filled and whether target commands run.
    	Player killer = event.getEntity().getKiller();

    	for(String command : plugin.filemanager.console_commands.get("onDeath")) {
    		// Without a killer the %killer% placeholder stays as written: 'say %player% killed by
    		// %killer%' becomes 'say Steve killed by %killer%'.
    		String newcmd = command.replaceAll("%player%", player.getName());
    		if(killer != null) {
    			newcmd = newcmd.replaceAll("%killer%", killer.getName());
    		}
    		Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), newcmd);
    		System.out.println("[EventCommands] execute "+command +" for console");
    	}
    	
    	for(String command : plugin.filemanager.player_commands.get("onDeath")) {
    		String newcmd = command.replaceAll("%player%", player.getName());
    		if(killer != null) {
    			newcmd = newcmd.replaceAll("%killer%", killer.getName());
    		}
    		Bukkit.dispatchCommand(player, newcmd);
    		System.out.println("[EventCommands] execute "+command +" for player");
    	}
    	
    	// Commands tagged <target> or <killer> are dispatched as the killer, and only for deaths
    	// that have one.
    	if(killer != null) {
	    	for(String command : plugin.filemanager.target_commands.get("onDeath")) {
	    		String newcmd = command.replaceAll("%player%", player.getName());
	    		if(killer != null) {
	    			newcmd = newcmd.replaceAll("%killer%", killer.getName());
	    		}
	    		Bukkit.dispatchCommand(killer, newcmd);
	    		System.out.println("[EventCommands] execute "+command +" for killer");
	    	}
    	}
    }
    
    @EventHandler
    public void onRespawn(PlayerRespawnEvent event) {
    	Player player = event.getPlayer();
    	
    	for(String command : plugin.filemanager.console_commands.get("onRespawn")) {
    		Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command.replaceAll("%player%", player.getName()));
    		System.out.println("[EventCommands] execute "+command +" for console");
    	}
    	
    	for(String command : plugin.filemanager.player_commands.get("onRespawn")) {
    		Bukkit.dispatchCommand(player, command.replaceAll("%player%", player.getName()));
    		System.out.println("[EventCommands] execute "+command +" for player");
    	}
    	
    }
    
    /**
     * Fires once per crossing of Y = -1: a move from -0.5 to -1.2 runs the commands, but the next
     * move from -1.2 to -2.0 does not, because the From position is no longer above -1.
     */
    @EventHandler
    public void onFallInVoid(PlayerMoveEvent event) {
    	// below the world, the player is falling into the void
    	if(event.getFrom().getY() > -1.0D && event.getTo().getY() <= -1.0D) {
    		Player player = event.getPlayer();
        	
        	for(String command : plugin.filemanager.console_commands.get("onFallInVoid")) {
        		Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command.replaceAll("%player%", player.getName()));
        		System.out.println("[EventCommands] execute "+command +" for console");
        	}
        	
        	for(String command : plugin.filemanager.player_commands.get("onFallInVoid")) {
        		Bukkit.dispatchCommand(player, command.replaceAll("%player%", player.getName()));
        		System.out.println("[EventCommands] execute "+command +" for player");
        	}
    	}
    }
	
}
