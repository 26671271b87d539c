// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.command;

public interface CommandSender {
	// Tells the sender something.
	void sendMessage(String message);

	// Whether the sender is a server operator.
	boolean isOp();
}
