// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	
	public boolean copyDefaults;
	
	public FileConfigurationOptions copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}
}
