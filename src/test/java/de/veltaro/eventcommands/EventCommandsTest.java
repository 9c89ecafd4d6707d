package de.veltaro.eventcommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.ServerConsole;

public class EventCommandsTest {
	
	File config = new File("plugins/EventCommands", "config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	PrintStream stdout = System.out;
	
	@BeforeEach
	public void capture() {
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
	}
	
	@AfterEach
	public void restore() {
		// Puts back the real stream so output after the test is not swallowed by the buffer.
		System.setOut(stdout);
	}
	
	// Starts the plug-in as the stand-in server does, from config.yml holding yaml, or none if null.
	JavaPlugin start(String yaml) throws Exception {
		// Deleting first means that with null the plug-in sees no file at all, and its defaults
		// alone make the config.
		config.delete();
		if(yaml != null) {
			config.getParentFile().mkdirs();
			Files.writeString(config.toPath(), yaml);
		}
		// enable builds a new Server, so commands and listeners from an earlier test don't carry
		// over.
		return ServerConsole.enable();
	}
	
	// What the lines, fed to the stand-in server, print.
	String run(String... lines) {
		// Clears what enable and earlier runs printed, so the result holds only these lines'
		// output.
		out.reset();
		for(String line : lines) {
			ServerConsole.run(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}
	
	void assertPrinted(String printed, String... lines) {
		for(String line : lines) {
			// The appended newline makes the expected text end a printed line: "say again" does
			// not match "say again later". The printed text is the failure message.
			assertTrue(printed.contains(line + "\n"), printed);
		}
	}
	
	@Test
	public void enableWritesTheDefaultsAndKeepsSetValues() throws Exception {
		// Only onJoin is set; the loop below checks that every other event got filled in by
		// defaults while onJoin kept its value.
		start("events: {onJoin: {execute: ['<console>say hi']}}");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		assertEquals(List.of("<console>say hi"), cfg.getStringList("events.onJoin.execute"));
		for(String event : new String[]{"onQuit", "onKick", "onRespawn", "onDeath", "onFallInVoid"}) {
			assertFalse(cfg.getStringList("events." + event + ".execute").isEmpty(), event);
		}
	}
	
	@Test
	public void playerEventsRunTheirCommandsAsConsoleAndPlayer() throws Exception {
		start("""
			events:
			  onJoin: {execute: ['<console>say join %player%', '<console>say again', '<player>me join %player%', 'say untagged']}
			  onQuit: {execute: ['<console>say quit %player%', '<player>me quit %player%']}
			  onKick: {execute: ['<console>say kick %player%', '<player>me kick %player%']}
			  onRespawn: {execute: ['<console>say respawn %player%', '<player>me respawn %player%']}
			""");
		for(String event : new String[]{"join", "quit", "kick", "respawn"}) {
			// For quit, "quit Steve" must print "CONSOLE ran: say quit Steve" and "Steve ran: me
			// quit Steve", with %player% replaced by the name.
			assertPrinted(run(event + " Steve"), "CONSOLE ran: say " + event + " Steve", "Steve ran: me " + event + " Steve");
		}
		String printed = run("join Steve");
		assertPrinted(printed, "CONSOLE ran: say again");
		// A command with no tag must not run for anyone.
		assertFalse(printed.contains("untagged"), printed);
	}
	
	@Test
	public void deathRunsKillerCommandsOnlyWithAKiller() throws Exception {
		start("events: {onDeath: {execute: ['<console>say %player% by %killer%', '<player>me died', '<target>give %player%', '<killer>me killed %player%']}}");
		// With a killer, both the target and the killer lines run as Alex.
		assertPrinted(run("death Steve Alex"), "CONSOLE ran: say Steve by Alex", "Steve ran: me died", "Alex ran: give Steve", "Alex ran: me killed Steve");
		String printed = run("death Steve");
		// With no killer, %killer% stays as written and the killer line must not run.
		assertPrinted(printed, "CONSOLE ran: say Steve by %killer%", "Steve ran: me died");
		assertFalse(printed.contains("killed"), printed);
	}
	
	@Test
	public void fallingBelowMinusOneRunsTheVoidCommands() throws Exception {
		start(null);
		// From 0 to -1 crosses into the void and fires the default command. From 0 to -0.9 stays
		// above it, and from -1 to -2 starts there already, so neither fires.
		assertPrinted(run("move Steve 0 -1"), "CONSOLE ran: spawn Steve");
		assertFalse(run("move Steve 0 -0.9", "move Steve -1 -2").contains("spawn"));
	}
	
	@Test
	public void commandAnswersTheConsoleAndRefusesAPlayer() throws Exception {
		JavaPlugin plugin = start(null);
		assertPrinted(run("eventcommands"), "to CONSOLE: §6/eventcommands version §8| §7Display Plugin version.");
		assertPrinted(run("eventcommands version"), "to CONSOLE: §eYou use EventCommands v" + plugin.getDescription().getVersion());
		// An unknown argument must give this one usage line and nothing else.
		assertEquals("to CONSOLE: /eventcommands [reload|version]\n", run("eventcommands nonsense"));
		String refused = "to Steve: §cYou don't have permissions.\n";
		// Each "as Steve" line runs as a Player holding no permission, so each of the three forms
		// gives exactly one refusal.
		assertEquals(refused.repeat(3), run("as Steve eventcommands", "as Steve eventcommands reload", "as Steve eventcommands version"));
	}
	
	@Test
	public void reloadReadsTheEditedFile() throws Exception {
		start(null);
		// Overwrites the file that enable wrote, so until reload it holds only onJoin.
		Files.writeString(config.toPath(), "events: {onJoin: {execute: ['<console>say hello %player%']}}");
		run("eventcommands reload");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		assertEquals(List.of("<console>say hello %player%"), cfg.getStringList("events.onJoin.execute"));
		// Reload must keep the edited list and fill the missing events back in from the defaults.
		assertFalse(cfg.getStringList("events.onQuit.execute").isEmpty());
		String printed = run("join Steve");
		assertPrinted(printed, "CONSOLE ran: say hello Steve");
		// The edited onJoin replaces the whole list, so none of the earlier join output may be
		// printed.
		assertFalse(printed.contains("has joined"), printed);
	}
}
