/*
 * Checks the spawnprotect command's show, bare and hide forms against a 10-block radius. The
 * server's advance moves time forward in ticks so the scheduled ring drawing can run. Particles
 * shown to a player collect in its particles list, so the counts compare whole rings.
 */
package ZalleFen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

// /spawnprotect show: the command, and the ring of particles drawn over time.
class ShowTest extends ServerTest {
	@BeforeEach
	void startServer() throws Exception {
		start("RADIUS=10", world);
	}

	@Test
	void showDrawsTheRingEveryHalfSecondSixtyTimes() {
		// Standing at 0.5, 0.5 puts the player inside the 10 radius.
		StandInPlayer player = player(false, 0.5, 0.5);
		server.dispatchCommand(player, "spawnprotect show");
		// Ten ticks is half a second at 20 ticks per second, the interval at which one ring is
		// drawn.
		server.advance(10);
		int ring = player.particles.size();
		assertTrue(ring > 40);
		for (Map.Entry<Particle, Location> particle : player.particles) {
			Location place = particle.getValue();
			assertEquals(Particle.FIREWORKS_SPARK, particle.getKey());
			assertEquals(64.5, place.getY());
			// Each point lies within 1.5 of the radius-10 circle around 0, 0.
			assertEquals(10, Math.hypot(place.getX(), place.getZ()), 1.5);
		}
		server.advance(590);
		// After 600 ticks in total, 60 rings have been drawn, one every 10 ticks. The next 600 add
		// none, so drawing stops after 60 rounds.
		assertEquals(60 * ring, player.particles.size());
		server.advance(600);
		assertEquals(60 * ring, player.particles.size());
	}

	@Test
	void showTellsWhoCantSeeTheRingWhy() {
		// At 20, 0 the player is outside the 10 radius, so it gets the explanation and no
		// particles.
		StandInPlayer outside = player(false, 20, 0);
		server.dispatchCommand(outside, "spawnprotect show");
		server.advance(20);
		assertEquals(Arrays.asList("<SPAWNPROTECT> You must be standing within spawn to see the spawn protect radius.  You are not standing within spawn. "),
						outside.messages);
		assertTrue(outside.particles.isEmpty());
		StandInPlayer player = player(false, 0, 0);
		server.dispatchCommand(player, "spawnprotect");
		server.dispatchCommand(player, "spawnprotect hide");
		String issue = "<SPAWNPROTECT> Issue /SPAWNPROTECT SHOW to see the radius of spawn protection. ";
		// Both the bare command and hide answer with the same hint to issue show.
		assertEquals(Arrays.asList(issue, issue), player.messages);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped inside try/finally so it is restored even if the dispatch throws.
		// The console's only output should be the command's text.
		System.setOut(new PrintStream(printed));
		try {
			server.dispatchCommand(server.getConsoleSender(), "spawnprotect show");
		} finally {
			System.setOut(out);
		}
		assertEquals("/spawnprotect show", printed.toString().trim());
	}
} // End class ShowTest.
