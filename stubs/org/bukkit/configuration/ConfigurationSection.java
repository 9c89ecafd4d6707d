// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Values as nested maps, reached by dotted paths.
@SuppressWarnings("unchecked")
public class ConfigurationSection {
	
	public Map<String, Object> map;
	
	public ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}
	
	public Object get(String path) {
		Object value = map;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		}
		return value;
	}
	
	public void set(String path, Object value) {
		Map<String, Object> section = map;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length - 1; i++) {
			if(!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		// A null value is stored under the key here, while Bukkit removes the key.
		section.put(keys[keys.length - 1], value);
	}
	
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}
	
	// Deep keys are dotted paths, each section's own key before those below it.
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for(String key : map.keySet()) {
			keys.add(key);
			ConfigurationSection section = getConfigurationSection(key);
			if(deep && section != null) {
				for(String below : section.getKeys(true)) {
					keys.add(key + "." + below);
				}
			}
		}
		return keys;
	}
	
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if(get(path) instanceof List<?> values) {
			for(Object value : values) {
				// Every element becomes text here, null as "null"; Bukkit keeps only strings and
				// primitive wrappers.
				list.add(String.valueOf(value));
			}
		}
		return list;
	}
}
