// Stand-in for the Bukkit server's YAML configuration: dotted paths over what SnakeYAML read.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public class FileConfiguration {
	private final Map<?, ?> values;

	public FileConfiguration(Map<?, ?> values) {
		this.values = values;
	}

	private Object get(String path) {
		Object o = values;
		for (String key : path.split("\\."))
			o = o instanceof Map ? new FileConfiguration((Map<?, ?>) o).getValues(false).get(key) : null;
		return o;
	}

	public boolean isConfigurationSection(String path) {
		return get(path) instanceof Map;
	}

	public FileConfiguration getConfigurationSection(String path) {
		return new FileConfiguration((Map<?, ?>) get(path));
	}

	/**
	 * deep is ignored, so nested sections stay maps, whereas Bukkit with true also lists every
	 * dotted subpath.
	 */
	public Map<String, Object> getValues(boolean deep) {
		Map<String, Object> keyed = new LinkedHashMap<>();
		values.forEach((k, v) -> keyed.put(String.valueOf(k), v));
		return keyed;
	}

	public boolean isString(String path) {
		return get(path) instanceof String;
	}

	public String getString(String path) {
		return (String) get(path);
	}
}
