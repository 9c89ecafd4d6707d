// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
	
	public FileConfigurationOptions options = new FileConfigurationOptions();
	
	public FileConfiguration(Map<String, Object> map) {
		super(map);
	}
	
	public FileConfigurationOptions options() {
		return options;
	}
	
	// With copyDefaults, the default fills the path where it holds no value; a set value is kept.
	public void addDefault(String path, Object value) {
		if(options.copyDefaults && get(path) == null) {
			set(path, value);
		}
	}
	
	public abstract void save(File file) throws IOException;
}
