/*
 * Drives the spawn-protection listeners through a test server with a 16-block radius, and checks
 * which events come back cancelled and what each player is told. Each test builds events around
 * the world's spawn at 0, 0 and hands them to cancelled from ServerTest. It then inspects the
 * cancelled flag, the messages collected on the player, or side effects such as a cleared block
 * list or zeroed health. Places 40 blocks out serve as the unprotected contrast, and ops are tried
 * with and without a DEBUG_STICK in either hand.
 */
package ZalleFen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityBreakDoorEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.entity.PigZapEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.hanging.HangingPlaceEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.weather.LightningStrikeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.FlatWorld;
import standin.StandInEntity;
import standin.StandInPlayer;

// Spawn protection from grief, PvP, mobs and disasters, each event handed over by the stand-in server.
class ProtectionTest extends ServerTest {
	/**
	 * The exact message expected for each cancelled grief by a non-op. The trailing space is part
	 * of what players receive, so whole-list comparisons fail if it differs.
	 */
	static final String PROTECTED = "<SPAWN> Spawn is protected for a radius of 16 meters. ";

	/**
	 * Runs before every test, so each test starts on a fresh server whose properties file holds
	 * RADIUS=16.
	 */
	@BeforeEach
	void startServer() throws Exception {
		start("RADIUS=16", world);
	}

	// Each grief a player can do at x, z: to the ground, a dispenser, a sign, a bucket, a painting and an armor stand.
	List<Event> griefs(Player player, int x, int z) {
		// Ground is at y 63, the block just under the y 64 that at() uses for standing places. The
		// dispenser and sign are set on top of it.
		Block ground = world.getBlockAt(x, 63, z);
		Block dispenser = world.setBlock(x, 64, z, Material.DISPENSER);
		// These are eleven events, which is why tests expect 11 cancellations and 11 messages.
		// Adding or removing one here means changing those counts.
		return Arrays.asList(new BlockBreakEvent(ground, player), new BlockDamageEvent(ground, player), new BlockPlaceEvent(dispenser, player),
						new BlockIgniteEvent(ground, player), new PlayerInteractEvent(player, dispenser),
						new PlayerInteractEvent(player, world.setBlock(x, 65, z, Material.OAK_SIGN)), new PlayerBucketFillEvent(player, ground),
						new PlayerBucketEmptyEvent(player, ground), new HangingPlaceEvent(ground, player),
						new HangingBreakByEntityEvent(new StandInEntity.Hanger(EntityType.PAINTING, at(x, z)), player),
						new PlayerArmorStandManipulateEvent(player, new StandInEntity.Stand(at(x, z))));
	} // End griefs(Player, int, int).

	// How many of the events came back cancelled.
	int cancelledCount(List<Event> events) {
		int count = 0;
		for (Event event : events) {
			// Counting is what fires the events: cancelled dispatches each one before reading its
			// flag, so a list from griefs does nothing until it is passed here.
			count += cancelled(event) ? 1 : 0;
		}
		return count;
	}

	@Test
	void griefAtSpawnIsCancelledAndThePlayerToldTheRadius() {
		StandInPlayer player = player(false, 0, 0);
		// The point 3, 2 is about 3.6 blocks from spawn, well inside 16, so all 11 events are
		// cancelled and the player gets PROTECTED once per event.
		assertEquals(11, cancelledCount(griefs(player, 3, 2)));
		assertEquals(Collections.nCopies(11, PROTECTED), player.messages);
	}

	@Test
	void opsGriefOnlyWithTheDebugStickInEitherHand() {
		StandInPlayer op = player(true, 0, 0);
		// Ops are still stopped without the stick, but with a different message. Its tail varies
		// by action, so only its start is checked.
		assertEquals(11, cancelledCount(griefs(op, 3, 2)));
		for (String message : op.messages) {
			assertTrue(message.startsWith("<SPAWN> You must be wielding your OP stick to "), message);
		}
		// griefs builds fresh events on every call, so earlier cancelled flags can't carry into
		// this count. With the stick in the off hand, none are cancelled.
		op.offHand = new ItemStack(Material.DEBUG_STICK);
		assertEquals(0, cancelledCount(griefs(op, 3, 2)));
		// A second op, holding the stick only in the main hand, checks that hand on its own.
		StandInPlayer mainHand = player(true, 0, 0);
		mainHand.mainHand = new ItemStack(Material.DEBUG_STICK);
		assertEquals(0, cancelledCount(griefs(mainHand, 3, 2)));
	}

	@Test
	void foodPlainBlocksAndFarAwayAreFreeForAll() {
		StandInPlayer player = player(false, 0, 0);
		// A crop may be broken inside spawn and CAKE may be placed. Interacting with the plain
		// ground block below is allowed too.
		Block wheat = world.setBlock(1, 64, 1, Material.WHEAT);
		assertFalse(cancelled(new BlockBreakEvent(wheat, player)));
		assertFalse(cancelled(new BlockPlaceEvent(world.setBlock(1, 64, 2, Material.CAKE), player)));
		assertFalse(cancelled(new PlayerInteractEvent(player, world.getBlockAt(1, 63, 1))));
		// A null block covers interacting with nothing, which must pass without being cancelled.
		assertFalse(cancelled(new PlayerInteractEvent(player, null)));
		// At 40, 0 both the new player and the blocks are beyond 16, so nothing is cancelled. The
		// first player's message list stays empty because none of its events were cancelled.
		assertEquals(0, cancelledCount(griefs(player(false, 40, 0), 40, 0)));
		assertTrue(player.messages.isEmpty());
	}

	@Test
	void noPvpAtSpawn() {
		// Both players stand inside spawn, 1 block apart. Attacker and victim each get the same
		// single message.
		StandInPlayer attacker = player(false, 0, 0), victim = player(false, 1, 0);
		assertTrue(cancelled(new EntityDamageByEntityEvent(attacker, victim)));
		assertEquals(Arrays.asList("<SPAWN> Don't fight in spawn! "), attacker.messages);
		assertEquals(attacker.messages, victim.messages);
		// At 40 and 41 both players are outside the radius, so the fight goes on.
		assertFalse(cancelled(new EntityDamageByEntityEvent(player(false, 40, 0), player(false, 41, 0))));
	}

	@Test
	void atSpawnCreaturesAreSafeFromPlayersAndPlayersFromEverything() {
		StandInPlayer player = player(false, 0, 0), op = player(true, 0, 0);
		StandInEntity.Mob cow = new StandInEntity.Mob(EntityType.COW, at(2, 2), true);
		assertTrue(cancelled(new EntityDamageByEntityEvent(player, cow)));
		assertTrue(cancelled(new EntityDamageByEntityEvent(op, cow)));
		assertTrue(cancelled(new EntityDamageByEntityEvent(player, new StandInEntity.Stand(at(2, 2)))));
		// Two PROTECTED messages come back, one for the cow and one for the armor stand. The op
		// gets a single OP-stick message because only its cow attack was dispatched before it took
		// the stick.
		assertEquals(Arrays.asList(PROTECTED, PROTECTED), player.messages);
		assertEquals(Arrays.asList("<SPAWN> You must be wielding your OP stick to hurt that! "), op.messages);
		op.mainHand = new ItemStack(Material.DEBUG_STICK);
		assertFalse(cancelled(new EntityDamageByEntityEvent(op, cow)));
		// Players at spawn are shielded from mobs, and equally from damage with a null damager.
		assertTrue(cancelled(new EntityDamageByEntityEvent(cow, player)));
		assertTrue(cancelled(new EntityDamageByEntityEvent(null, player)));
	}

	@Test
	void noMobsSpawnAtSpawn() {
		assertTrue(cancelled(new CreatureSpawnEvent(new StandInEntity.Hostile(EntityType.ZOMBIE, at(1, 1)))));
		// The same cow type is refused or allowed depending only on its last constructor argument.
		// A zombie at 40, 0 is outside the radius and spawns.
		assertTrue(cancelled(new CreatureSpawnEvent(new StandInEntity.Mob(EntityType.COW, at(1, 1), true))));
		assertFalse(cancelled(new CreatureSpawnEvent(new StandInEntity.Mob(EntityType.COW, at(1, 1), false))));
		assertFalse(cancelled(new CreatureSpawnEvent(new StandInEntity.Hostile(EntityType.ZOMBIE, at(40, 0)))));
	}

	@Test
	void batsAndTradersNeverSpawnAtSpawn() {
		// These three types are refused at spawn even when built with false, unlike the cow in the
		// test above.
		assertTrue(cancelled(new CreatureSpawnEvent(new StandInEntity.Living(EntityType.BAT, at(1, 1), false))));
		assertTrue(cancelled(new CreatureSpawnEvent(new StandInEntity.Mob(EntityType.WANDERING_TRADER, at(1, 1), false))));
		assertTrue(cancelled(new CreatureSpawnEvent(new StandInEntity.Mob(EntityType.TRADER_LLAMA, at(1, 1), false))));
	}

	@Test
	void monstersAtSpawnDieWhenHurtAndCantActThere() {
		StandInEntity.Hostile zombie = new StandInEntity.Hostile(EntityType.ZOMBIE, at(2, 2));
		// Hitting a monster inside spawn is not cancelled. Instead its health is set to 0, which
		// the next line reads back.
		assertFalse(cancelled(new EntityDamageByEntityEvent(player(false, 0, 0), zombie)));
		assertEquals(0.0, zombie.health);
		assertTrue(cancelled(new EntityInteractEvent(zombie)));
		// The zombie can't trigger blocks at 2, 2, yet the cow at the same spot can.
		assertFalse(cancelled(new EntityInteractEvent(new StandInEntity.Mob(EntityType.COW, at(2, 2), true))));
		assertTrue(cancelled(new EntityBreakDoorEvent(zombie)));
		// A player shooting a bow at spawn is cancelled too, not just monsters.
		assertTrue(cancelled(new EntityShootBowEvent(player(false, 0, 0))));
		// A creeper at 3, 3 is about 4.2 blocks out and can't prime; one at 40, 0 can.
		assertTrue(cancelled(new ExplosionPrimeEvent(new StandInEntity.Hostile(EntityType.CREEPER, at(3, 3)))));
		assertFalse(cancelled(new ExplosionPrimeEvent(new StandInEntity.Hostile(EntityType.CREEPER, at(40, 0)))));
	}

	@Test
	void explosionsReachingSpawnDestroyNothing() {
		// The block at 20 is outside 16 and the one at 15 is inside (corners are measured).
		// Because one block reaches spawn, the whole event is cancelled and the list is emptied,
		// so the block at 20 is spared too.
		List<Block> blocks = new ArrayList<Block>(Arrays.asList(world.getBlockAt(20, 63, 0), world.getBlockAt(15, 63, 0)));
		assertTrue(cancelled(new EntityExplodeEvent(blocks)));
		assertTrue(blocks.isEmpty());
		List<Block> farAway = new ArrayList<Block>(Arrays.asList(world.getBlockAt(40, 63, 0), world.getBlockAt(41, 63, 0)));
		// With both blocks outside, the event stands and the list keeps both entries.
		assertFalse(cancelled(new EntityExplodeEvent(farAway)));
		assertEquals(2, farAway.size());
		assertTrue(cancelled(new BlockExplodeEvent(world.getBlockAt(1, 63, 1))));
	}

	@Test
	void lightningLiquidsPotionsAndFireStopAtSpawn() {
		// Lightning at 5, 5 is about 7.1 blocks out, so both the strike and the pig zap are
		// stopped.
		assertTrue(cancelled(new LightningStrikeEvent(new StandInEntity.Lightning(at(5, 5)))));
		assertTrue(cancelled(new PigZapEvent(new StandInEntity.Lightning(at(5, 5)))));
		// Water and lava spreading into spawn are stopped; grass spreading is not.
		assertTrue(cancelled(new BlockSpreadEvent(world.setBlock(1, 64, 1, Material.WATER))));
		assertTrue(cancelled(new BlockSpreadEvent(world.setBlock(1, 64, 2, Material.LAVA))));
		assertFalse(cancelled(new BlockSpreadEvent(world.setBlock(1, 64, 3, Material.GRASS_BLOCK))));
		StandInEntity.Living cow = new StandInEntity.Mob(EntityType.COW, at(40, 0), true);
		// The splash is cancelled when any affected entity is inside spawn. Here the player at 1,
		// 1 is inside while the cow is far away; with the player at 40, 1 the same splash is
		// allowed.
		assertTrue(cancelled(new PotionSplashEvent(Arrays.<LivingEntity>asList(cow, player(false, 1, 1)))));
		assertFalse(cancelled(new PotionSplashEvent(Arrays.<LivingEntity>asList(cow, player(false, 40, 1)))));
		// Fire with no player is stopped at spawn and allowed at 40.
		assertTrue(cancelled(new BlockIgniteEvent(world.getBlockAt(1, 63, 1), null)));
		assertFalse(cancelled(new BlockIgniteEvent(world.getBlockAt(40, 63, 1), null)));
	}

	@Test
	void fireIsLeftAloneInTheNetherEvenWhenProtected() throws Exception {
		// start runs again, replacing the server from the @BeforeEach. Only world_nether is
		// loaded, so it becomes the protected world.
		FlatWorld nether = new FlatWorld("world_nether", 0, 64, 0);
		start("RADIUS=16", nether);
		assertTrue(cancelled(new BlockBreakEvent(nether.getBlockAt(0, 63, 0), player(false, 0, 0))));
		// Breaking at the nether spawn is cancelled, but a player lighting a fire there is let
		// through.
		assertFalse(cancelled(new BlockIgniteEvent(nether.getBlockAt(0, 63, 0), player(false, 0, 0))));
	}
} // End class ProtectionTest.
