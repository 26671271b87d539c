// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.command;

public class Command {
	private final String name;
	private final String usage;

	// A command as plugin.yml declares it.
	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	// What the server tells the sender when the command's executor returns false.
	public String getUsage() {
		return usage;
	}
} // End class Command.
