// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// plugin.yml, as read by the server.
public class PluginDescriptionFile {
	
	public Map<String, Object> yaml;
	
	public PluginDescriptionFile(InputStream stream) {
		yaml = new Yaml().load(stream);
	}
	
	public String getVersion() {
		return (String) yaml.get("version");
	}
}
