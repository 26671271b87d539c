// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// What a plugin's plugin.yml says of it.
public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	// Reads plugin.yml.
	public PluginDescriptionFile(InputStream stream) {
		yaml = new Yaml().load(stream);
	}

	public String getName() {
		return yaml.get("name").toString();
	}

	// The plugin's class, which the server creates.
	public String getMain() {
		return yaml.get("main").toString();
	}

	// Each command by name, with its settings (description, usage).
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Object commands = yaml.get("commands");
		return commands == null ? Collections.<String, Map<String, Object>>emptyMap() : (Map<String, Map<String, Object>>) commands;
	} // End getCommands().
} // End class PluginDescriptionFile.
