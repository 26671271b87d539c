package ZalleFen;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.Event;
import org.junit.jupiter.api.AfterEach;

import standin.FlatWorld;
import standin.StandInPlayer;
import standin.StandInServer;

// Starts a stand-in server that loads SpawnProtect from plugin.yml, with the properties file a test needs.
abstract class ServerTest {
	/**
	 * A relative path, so the file lives in the working directory, where the plugin reads it.
	 */
	static final File PROPERTIES = new File("SpawnProtect.properties");
	final FlatWorld world = new FlatWorld("world", 0, 64, 0);
	StandInServer server;

	// Writes SpawnProtect.properties where the plugin reads it (none when null), then starts the server and the plugin.
	void start(String properties, World... worlds) throws IOException, ReflectiveOperationException {
		// Deleted first, so a file from an earlier test or call never carries over.
		PROPERTIES.delete();
		if (properties != null) {
			Files.write(PROPERTIES.toPath(), properties.getBytes());
		}
		// Each call builds a new server and the old one is dropped.
		server = new StandInServer(worlds);
		server.load();
	} // End start(String, World...).

	@AfterEach
	void removeProperties() {
		PROPERTIES.delete();
	}

	// Hands the event to the server's listeners and tells whether it came back cancelled.
	boolean cancelled(Event event) {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	// A place on the ground of "world", x and z blocks from its spawn.
	Location at(double x, double z) {
		return new Location(world, x, 64, z);
	}

	StandInPlayer player(boolean op, double x, double z) {
		// Every player has the same name, so tests tell players apart only by object.
		return new StandInPlayer("Steve", at(x, z), op);
	}
} // End class ServerTest.
