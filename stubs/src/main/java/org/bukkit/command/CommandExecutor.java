// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.command;

public interface CommandExecutor {
	// Runs a command; false makes the server send the command's usage.
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
