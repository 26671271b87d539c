// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

// The class a plugin's main class extends; the server creates it with no arguments, then hands it the server.
public abstract class JavaPlugin implements Plugin, CommandExecutor {
	private Server server;
	private PluginDescriptionFile description;

	public JavaPlugin() {
	}

	// The server calls this once it has created the plugin, before onEnable.
	public final void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
	}

	// What plugin.yml says of this plugin.
	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return server;
	}

	// Called when the server enables the plugin.
	public void onEnable() {
	}

	// Runs this plugin's commands; the plugin overrides it.
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
} // End class JavaPlugin.
