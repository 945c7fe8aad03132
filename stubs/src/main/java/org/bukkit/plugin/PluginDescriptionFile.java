// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A plug-in's plugin.yml: its name, main class, version and commands. */
public class PluginDescriptionFile {

	private final String name, version, main;
	private final Map<String, Map<String, Object>> commands;

	public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
		this(pluginName, pluginVersion, mainClass, null);
	}

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		this((Map<String, Object>) new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8)));
	}

	@SuppressWarnings("unchecked")
	private PluginDescriptionFile(Map<String, Object> yml) {
		// A missing name, version or main becomes the string "null" in this stub, while Bukkit
		// throws an InvalidDescriptionException.
		this(String.valueOf(yml.get("name")), String.valueOf(yml.get("version")), String.valueOf(yml.get("main")),
				(Map<String, Map<String, Object>>) yml.get("commands"));
	}

	private PluginDescriptionFile(String name, String version, String main, Map<String, Map<String, Object>> commands) {
		this.name = name;
		this.version = version;
		this.main = main;
		this.commands = commands == null ? Collections.<String, Map<String, Object>>emptyMap() : commands;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	public Map<String, Map<String, Object>> getCommands() {
		return commands;
	}
}
