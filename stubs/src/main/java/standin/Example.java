// Stand-in for a Minecraft server's start, which no registry here serves: it does the host's part and no more,
// showing SpawnProtect at work. Run it with: mvn -q compile exec:java
package standin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.event.block.BlockBreakEvent;

public class Example {
	// Starts a server with a world named "world", loads SpawnProtect, then has a player try it.
	public static void main(String[] args) throws ReflectiveOperationException {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		FlatWorld world = new FlatWorld("world", 0, 64, 0);
		StandInServer server = new StandInServer(world);
		server.load();

		// A player who is not an op breaks a block at spawn.
		StandInPlayer player = new StandInPlayer("Steve", new Location(world, 0.5, 64, 0.5), false);
		BlockBreakEvent breaking = new BlockBreakEvent(world.getBlockAt(2, 63, 3), player);
		server.getPluginManager().callEvent(breaking);
		System.out.println(player.name + " breaks a block at spawn: " + (breaking.isCancelled() ? "cancelled" : "allowed") + "; told: "
						+ player.messages);

		// The player types /spawnprotect show, and 30 seconds pass.
		server.dispatchCommand(player, "spawnprotect show");
		server.advance(30 * 20);
		Set<Object> places = new HashSet<Object>();
		for (Map.Entry<Particle, Location> particle : player.particles) {
			places.add(Arrays.asList(particle.getValue().getX(), particle.getValue().getY(), particle.getValue().getZ()));
		}
		System.out.println(player.name + " typed /spawnprotect show: " + player.particles.size() + " particles were drawn at " + places.size()
						+ " places in 30 seconds.");
	} // End main(String[]).
} // End class Example.
