/*
 * Checks how enabling the plugin picks its radius and its world. Starting with null leaves no
 * properties file, and the plugin writes one holding the server's radius of 16. A numeric RADIUS
 * becomes the server's spawn radius, with 0 raised to 1 and a non-number giving 16. The protected
 * world is the one named world, or else the first one loaded.
 */
package ZalleFen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.event.block.BlockBreakEvent;
import org.junit.jupiter.api.Test;

import standin.FlatWorld;
import standin.StandInPlayer;

// Enabling SpawnProtect: its properties file, its radius and the world it protects.
class StartTest extends ServerTest {
	@Test
	void enablingWritesPropertiesAndProtectsSpawnWithinTheServersRadius() throws Exception {
		start(null, world);
		assertTrue(Files.readAllLines(PROPERTIES.toPath()).contains("RADIUS=16"));
		StandInPlayer player = player(false, 0, 0);
		// The block at 10, 10 has its corner about 14.1 from spawn, inside 16. The one at 12, 12
		// is about 17.0 away, which is outside.
		assertTrue(cancelled(new BlockBreakEvent(world.getBlockAt(10, 63, 10), player)));
		assertEquals(Arrays.asList("<SPAWN> Spawn is protected for a radius of 16 meters. "), player.messages);
		assertFalse(cancelled(new BlockBreakEvent(world.getBlockAt(12, 63, 12), player)));
	}

	@Test
	void radiusComesFromPropertiesWhenItIsANumber() throws Exception {
		start("RADIUS=5", world);
		assertEquals(5, server.getSpawnRadius());
		// With radius 5, the block at 4 is inside and the block at 6 is outside.
		assertTrue(cancelled(new BlockBreakEvent(world.getBlockAt(4, 63, 0), player(false, 0, 0))));
		assertFalse(cancelled(new BlockBreakEvent(world.getBlockAt(6, 63, 0), player(false, 0, 0))));
		// Each start replaces the server, so the radius read back comes from that run alone.
		start("RADIUS=0", world);
		assertEquals(1, server.getSpawnRadius());
		start("RADIUS=far", world);
		assertEquals(16, server.getSpawnRadius());
	}

	@Test
	void protectsTheWorldNamedWorldElseTheFirst() throws Exception {
		FlatWorld nether = new FlatWorld("world_nether", 0, 64, 0);
		// world is loaded second yet is still the protected one, while world_nether is not.
		start(null, nether, world);
		assertTrue(cancelled(new BlockBreakEvent(world.getBlockAt(0, 63, 0), player(false, 0, 0))));
		assertFalse(cancelled(new BlockBreakEvent(nether.getBlockAt(0, 63, 0), player(false, 0, 0))));
		FlatWorld lobby = new FlatWorld("lobby", 100, 70, 100);
		// With no world named world, lobby is loaded first and is protected at its own spawn, 100,
		// 70, 100. Its ground block sits one below, at 69.
		start(null, lobby, nether);
		assertTrue(cancelled(new BlockBreakEvent(lobby.getBlockAt(100, 69, 100), player(false, 0, 0))));
		assertFalse(cancelled(new BlockBreakEvent(nether.getBlockAt(0, 63, 0), player(false, 0, 0))));
	}
} // End class StartTest.
