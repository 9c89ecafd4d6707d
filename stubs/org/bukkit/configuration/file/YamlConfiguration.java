// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	
	public YamlConfiguration(Map<String, Object> map) {
		super(map);
	}
	
	// A missing file gives an empty configuration.
	public static YamlConfiguration loadConfiguration(File file) {
		Map<String, Object> map = null;
		// Malformed YAML throws out of here, while Bukkit logs it and returns an empty
		// configuration.
		try(Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
			map = new Yaml().load(reader);
		} catch (IOException e) {
		}
		return new YamlConfiguration(map == null ? new LinkedHashMap<>() : map);
	}
	
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml(options).dump(map, writer);
		}
	}
}
