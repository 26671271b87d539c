package ZalleFen;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Creature;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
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
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

//----------------------------------------------------------------------------
// Description: SpawnProtect plugin.  This plugin protects spawn point from grief damage.  It also protects 
//              players from mobs within spawn, and keeps players from PKing within spawn.
//@formatter:off
// Commands:
//     /spawnprotect
//@formatter:on
//----------------------------------------------------------------------------

public class MyPlugin extends JavaPlugin implements Listener, CommandExecutor {
	// This is our PDF file, used to load some info for this Plugin.
	private static PluginDescriptionFile pdfFile = null;

	// Our logger, so the console has output from us.
	private static Logger logger = null;

	// Properties lets us store Bukkit configuration in a properties file.
	private static Properties props = new Properties();

	// This variable will hold our only world in the SpawnProtect section of this plugin.
	private static World world = null;

	// This variable will hold the spawn location.
	private static Location spawnLocation = null;

	// This is the spawn radius.  The protected area is everything within this distance
	// of the world spawn location.
	private static int spawnRadius = 100;

	// Debug flag, read from the properties file.
	private boolean debug = false;

	public void onEnable() {
		// Get our PDF information from the Bukkit database.
		pdfFile = this.getDescription();

		// Register our events.
		getServer().getPluginManager().registerEvents(this, this);

		// Get our logger so we can send output to the console.
		logger = Logger.getLogger("Minecraft");

		// Let them know we are enabled.
		logger.info("[" + pdfFile.getName() + "] Protects spawn from griefers, and protects players from monsters and PKers while near spawn. ");

		// Find the world called "world"; if there is none, fall back to the first world.
		if (getServer().getWorld("world") == null) {
			boolean searching = true;

			// Loop through all the currently active worlds on the server.
			List<World> worlds = getServer().getWorlds();
			// With no worlds at all, world and spawnLocation stay null.
			if (worlds.size() <= 0) {
				logger.warning("[" + pdfFile.getName() + "] Could not find any worlds!  How is this possible? ");
			} else {
				// getWorld found nothing under that exact name, so this scan retries with trimmed,
				// case-insensitive names. The loop leaves world at the last world checked; the
				// fallback below resets it to the first.
				for (int worldIx = 0; worldIx < worlds.size() && searching; ++worldIx) {
					world = worlds.get(worldIx);
					if (world.getName().trim().equalsIgnoreCase("world")) {
						searching = false;
						spawnLocation = world.getSpawnLocation();
					}
				}
				if (searching) {
					logger.severe("[" + pdfFile.getName() + "] Could not find world!  Strange_Things(tm) may happen! ");
					world = worlds.get(0);
					spawnLocation = world.getSpawnLocation();
				}
			}
		} else {
			// There is a world called world at least!
			world = getServer().getWorld("world");
			// The spawn point is read only during enable; the field is not updated afterwards.
			spawnLocation = world.getSpawnLocation();
		}

		// Properties will push a default properties file if not found.
		spawnRadius = getServer().getSpawnRadius();
		// The name is relative, so the file is resolved against the server process's working
		// directory, not the plugin's data folder.
		String fileName = pdfFile.getName() + ".properties";
		// The server radius is fetched first so it becomes the default written to a new file;
		// setSpawnRadius then pushes the final value back to the server.
		getProperties(fileName);

		// Set the spawn radius the sysadmin wants.
		getServer().setSpawnRadius(spawnRadius);

		// Tell the console how things stand at this point
		logger.info("[" + pdfFile.getName() + "] Spawn location in world '" + world.getName() + "' is (" + spawnLocation.getBlockX() + ", "
						+ spawnLocation.getBlockY() + ", " + spawnLocation.getBlockZ() + "). ");
		// The 100 limit only picks the log message; a larger radius is still used.
		if (spawnRadius <= 100) {
			logger.info("[" + pdfFile.getName() + "] Spawn protection radius is '" + spawnRadius + "'. ");
		} else {
			logger.info("[" + pdfFile.getName() + "] Spawn protection radius is '" + spawnRadius
							+ "'; that is a huge radius to protect and may cause lag; it is recommended to keep your spawn radius 100 or less. ");
		}
	} // End onEnable(void).

	// This method reads our properties file, writing a default one if it is missing.
	private void getProperties(String fileName) {
		InputStream input = null;
		try {
			// If we can't read it, this method will throw an exception, then we assume
			// there is no file present and we will save this properties file
			input = new FileInputStream(fileName);
			// Loaded values go into the static props. When the file does not exist, defaults are
			// written instead, and the checks below then read back those same values.
			props.load(input);
		} catch (FileNotFoundException ok) {
			// Save the file, not much we can do if that doesn't work.
			this.saveProperties(fileName);
		} catch (IOException oops) {
			logger.severe("[" + pdfFile.getName() + "] Error reading properties file '" + fileName + "'. ");
			oops.printStackTrace(System.err);
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException oops) {
					oops.printStackTrace(System.err);
				}
			}
		}

		// Pull in the properties from the properties file, if they are present.
		if (props.getProperty("RADIUS") != null && this.isNumeric(props.getProperty("RADIUS"))) {
			spawnRadius = toInteger(props.getProperty("RADIUS"));
			// The circle drawing divides by the radius, so it is kept at 1 or more.
			if (spawnRadius < 1) {
				spawnRadius = 1;
			}
		}
		// DEBUG can only switch debug on; a missing or any other value leaves it as it was, false
		// at start.
		if (props.getProperty("DEBUG") != null && props.getProperty("DEBUG").trim().equalsIgnoreCase("true")) {
			debug = true;
			logger.info("[" + pdfFile.getName() + "] Debug is on. ");
		}
	} // End getProperties(String).

	// This method saves our properties file.
	private void saveProperties(String fileName) {
		OutputStream output = null;

		try {
			output = new FileOutputStream(fileName);

			// Set the properties values.
			props.setProperty("RADIUS", Long.toString(spawnRadius));
			// Only write the debug setting when debug is on.
			if (debug) {
				// Debug starts false, so a freshly written default file holds RADIUS alone.
				props.setProperty("DEBUG", Boolean.toString(debug));
			}

			// Save the file to disk.
			props.store(output, null);
		} catch (IOException oops) {
			logger.severe("[" + pdfFile.getName() + "] Error writing properties file '" + fileName + "'. ");
			oops.printStackTrace(System.err);
		} finally {
			// Close the file.
			if (output != null) {
				try {
					output.close();
				} catch (IOException oops) {
					oops.printStackTrace(System.err);
				}
			}
		}
	} // End saveProperties(String).

	// This tells us if a string is really a number.
	public boolean isNumeric(String string) {
		// Accepts anything Double.parseDouble accepts, including decimals and exponents. The
		// argument must not be null; callers check that first.
		try {
			Double.parseDouble(string);
		} catch (NumberFormatException oops) {
			return false;
		}
		return true;
	} // End isNumeric(String).

	// This converts strings to integers, and doesn't throw any exceptions.
	private int toInteger(String string) {
		Double number = 0.0;
		int integer = 0;

		try {
			// Try to convert the string to a number.
			number = Double.parseDouble(string.trim());
			// intValue truncates toward zero; on a parse failure the warning is logged and 0 is
			// returned.
			integer = number.intValue();
		} catch (NumberFormatException oops) {
			logger.warning("[" + pdfFile.getName() + "] We tried to convert '" + string + "' to a number; it didn't end well.  ");
			logger.warning("[" + pdfFile.getName() + "] " + oops.getMessage());
			oops.printStackTrace(System.err);
			integer = 0;
		}
		return integer;
	} // End toInteger(String).

	/**
	 * Edible materials and the listed crops, seeds and plants are exempt. The break, damage and
	 * place handlers return before the spawn test, so anyone may break or place these even inside
	 * spawn.
	 */
	private boolean foodBlock(Block block) {
		boolean food = false;
		if (block.getType().isEdible()) {
			food = true;
		} else if (block.getType().equals(Material.BEETROOT_SEEDS)) {
			food = true;
		} else if (block.getType().equals(Material.MELON_SEEDS)) {
			food = true;
		} else if (block.getType().equals(Material.PUMPKIN_SEEDS)) {
			food = true;
		} else if (block.getType().equals(Material.WHEAT_SEEDS)) {
			food = true;
		} else if (block.getType().equals(Material.MELON)) {
			food = true;
		} else if (block.getType().equals(Material.PUMPKIN)) {
			food = true;
		} else if (block.getType().equals(Material.CAKE)) {
			food = true;
		} else if (block.getType().equals(Material.WHEAT)) {
			food = true;
		} else if (block.getType().equals(Material.BEETROOTS)) {
			food = true;
		} else if (block.getType().equals(Material.SUGAR_CANE)) {
			food = true;
		} else if (block.getType().equals(Material.BROWN_MUSHROOM)) {
			food = true;
		} else if (block.getType().equals(Material.BAMBOO)) {
			food = true;
		} else if (block.getType().equals(Material.CACTUS)) {
			food = true;
		} else if (block.getType().equals(Material.CARROTS)) {
			food = true;
		} else if (block.getType().equals(Material.POTATOES)) {
			food = true;
		} else if (block.getType().equals(Material.KELP_PLANT)) {
			food = true;
		} // End if (material ==).
		return food;
	} // End foodBlock(Block).

	/**
	 * Block types a player may click at spawn only as an op holding the OP stick; used only by
	 * playerInteractEventHandler. The command block types are already caught by isAdmin before
	 * their own checks below.
	 */
	private boolean protectedThing(Material material) {
		boolean thing = false;
		if (material.equals(Material.ARMOR_STAND)) {
			thing = true;
		} else if (material.equals(Material.REPEATER)) {
			thing = true;
		} else if (isAdmin(material)) {
			thing = true;
		} else if (material.equals(Material.CHAIN_COMMAND_BLOCK)) {
			thing = true;
		} else if (material.equals(Material.COMMAND_BLOCK_MINECART)) {
			thing = true;
		} else if (material.equals(Material.REPEATING_COMMAND_BLOCK)) {
			thing = true;
		} else if (material.equals(Material.DISPENSER)) {
			thing = true;
		} else if (material.equals(Material.DROPPER)) {
			thing = true;
		} else if (material.equals(Material.FIRE)) {
			thing = true;
		} else if (material.equals(Material.HOPPER)) {
			thing = true;
		} else if (material.equals(Material.ITEM_FRAME)) {
			thing = true;
		} else if (material.equals(Material.NOTE_BLOCK)) {
			thing = true;
		} else if (material.equals(Material.PISTON)) {
			thing = true;
		} else if (material.equals(Material.STICKY_PISTON)) {
			thing = true;
		} else if (material.equals(Material.COMPARATOR)) {
			thing = true;
		} else if (isSign(material)) {
			thing = true;
		} else if (material.equals(Material.TNT)) {
			thing = true;
		} // End if (material ==)
		return thing;
	} // End protectedThing(Material).

	/**
	 * True only for these five command and structure block types.
	 */
	private boolean isAdmin(Material thing) {
		if (thing.equals(Material.COMMAND_BLOCK)) {
			return true;
		} else if (thing.equals(Material.CHAIN_COMMAND_BLOCK)) {
			return true;
		} else if (thing.equals(Material.COMMAND_BLOCK_MINECART)) {
			return true;
		} else if (thing.equals(Material.REPEATING_COMMAND_BLOCK)) {
			return true;
		} else if (thing.equals(Material.STRUCTURE_BLOCK)) {
			return true;
		} // End if (material ==)
		return false;
	} // End isAdmin(Material).

	/**
	 * True only for these six sign materials.
	 */
	private boolean isSign(Material thing) {
		if (thing.equals(Material.BIRCH_SIGN)) {
			return true;
		} else if (thing.equals(Material.DARK_OAK_SIGN)) {
			return true;
		} else if (thing.equals(Material.OAK_SIGN)) {
			return true;
		} else if (thing.equals(Material.SPRUCE_SIGN)) {
			return true;
		} else if (thing.equals(Material.ACACIA_SIGN)) {
			return true;
		} else if (thing.equals(Material.JUNGLE_SIGN)) {
			return true;
		} // End if (material ==)
		return false;
	} // End isSign(Material).

	/**
	 * True if a DEBUG_STICK is in either hand. Every handler treats this as the only way an op
	 * gets past spawn protection.
	 */
	private boolean opStick(Player player) {
		boolean stick = false;
		if (player.getInventory().getItemInMainHand().getType().equals(Material.DEBUG_STICK)) {
			stick = true;
		} else if (player.getInventory().getItemInOffHand().getType().equals(Material.DEBUG_STICK)) {
			stick = true;
		}
		return stick;
	} // End opStick(Player).

	// ------------ Commands section ------------
	public boolean onCommand(CommandSender sender, Command command, String label, String args[]) {
		// Our main command for this plugin.
		if (label.equalsIgnoreCase("spawnprotect")) {
			// Only players get a reply. Any other sender gets false, which Bukkit answers with the
			// command's usage text.
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (args.length == 1) {
					// The subcommand must be exactly lower-case show; the label match above
					// ignores case.
					if (args[0].equals("show")) {
						if (atSpawn(player.getLocation())) {
							// This is the exciting part!  We will go calculate where to draw 
							// the spawn protect on the ground.
							List<Location> particleList = new ArrayList<Location>();

							// Declare helper variables.
							int blockX = 0, blockY = 0, blockZ = 0;
							double sinDegree = 0.0;
							double cosDegree = 0.0;
							int lastX = 0;
							int lastZ = 0;
							int spawnX = spawnLocation.getBlockX();
							int spawnZ = spawnLocation.getBlockZ();

							// Step in degrees that keeps neighbouring points less than a block apart on the circle.
							Double increment = 45.0 / spawnRadius;

							// Loop around the spawn radius.  We will calculate the sine (for x) and the cosine (for z) each time.
							for (Double degree = 0.0; degree < 360.0D; degree += increment) {
								// Each step is 45/radius degrees, so neighbouring points are
								// radius * (45/radius) * pi/180, about 0.785 blocks apart for any
								// radius. With radius 100 the step is 0.45 degrees, giving 800
								// points around the circle. Sine drives x and cosine drives z, so
								// degree 0 lies due +z of spawn.
								sinDegree = Math.sin(Math.toRadians(degree)) * spawnRadius;
								cosDegree = Math.cos(Math.toRadians(degree)) * spawnRadius;

								// Compute block coordinates.
								blockX = (int) Math.round(spawnX + sinDegree);
								blockZ = (int) Math.round(spawnZ + cosDegree);

								// Do not write the same x,z again.
								if (blockX != lastX || blockZ != lastZ) {
									// Only the previous point is compared, so a column is skipped
									// only when it is hit twice in a row; the same column can
									// still be added again later in the sweep. lastX and lastZ
									// start at 0, so a first point at exactly (0, 0) is skipped.
									lastX = blockX;
									lastZ = blockZ;

									// Get the y value for this spot.
									for (blockY = 2; blockY <= 250; blockY++) {
										// Every air block resting on a non-air block between y 2
										// and 250 gets a particle, so a column with caves or
										// overhangs yields several points, one per surface.
										if (world.getBlockAt(blockX, blockY, blockZ).getType().equals(Material.AIR)) {
											if (!world.getBlockAt(blockX, blockY - 1, blockZ).getType().equals(Material.AIR)) {
												// Add the location to our particle location list.
												Location location = world.getBlockAt(blockX, blockY, blockZ).getLocation();
												location.setX(location.getX() + 0.5);
												location.setY(location.getY() + 0.5);
												location.setZ(location.getZ() + 0.5);
												particleList.add(location);
											} // End if (blockAt(x,y,z)).
										} // End if (blockAt(x,y,z)).
									} // End for (y = 2; y <= 250).
								} // End if (blockX != lastX || blockZ != lastZ).
							} // End for (degree = 0.0; degree < 360.0D).

							// Translate our list of particle locations into an array.  This is required 
							// since we will use all those particle locations over and over to draw
							// on screen.
							Location[] particleLocation = new Location[particleList.size()];
							particleList.toArray(particleLocation);

							// Draw (show) the spawn protection radius 60 times, every half second.
							particleClock(player, particleLocation, 60);
						} else {
							player.sendMessage("<SPAWNPROTECT> You must be standing within spawn to see the spawn protect radius.  You are not standing within spawn. ");
						} // End if (!atSpawn(player.getLocation())).
					} else {
						player.sendMessage("<SPAWNPROTECT> Issue /SPAWNPROTECT SHOW to see the radius of spawn protection. ");
					} // End if (args[0].equals("show")).
				} else {
					player.sendMessage("<SPAWNPROTECT> Issue /SPAWNPROTECT SHOW to see the radius of spawn protection. ");
				} // End if (args.length == 1).
				// Every player use returns true, so Bukkit adds no usage text.
				return true;
			} else {
				return false;
			} // End if (sender instanceof Player).

		} // End if (label.equalsIgnoreCase("spawnprotect")).

		return false;
	} // End onCommand(CommandSender, Command, String, String[]).

	private void particleClock(Player player, Location[] particleLocation, final int count) {
		// Delay a little and have the clock schedule us again.
		if (count > 0) {
			// Each run schedules the next one 10 ticks later (half a second at 20 ticks per
			// second), so a count of 60 draws for about 30 seconds and the chain stops when count
			// reaches 0. Sync tasks run on the main server thread.
			getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {

				@Override
				public void run() {
					particleTick(player, particleLocation);
					particleClock(player, particleLocation, count - 1);
				}

			}, 10L);
		}
	}

	private void particleTick(Player player, Location[] particleLocation) {
		// Loop through and draw one particle on screen for every location.
		Location location = null;
		for (int particleIndex = 0; particleIndex < particleLocation.length; particleIndex++) {
			location = particleLocation[particleIndex];
			// One particle per location with zero offset and zero extra speed, so each spark stays
			// in place. spawnParticle on a Player shows it only to that player.
			player.spawnParticle(Particle.FIREWORKS_SPARK, location, 1, 0.0, 0.0, 0.0, 0.0);
		}
	} // End particleTick(Player, Location[]).

	private boolean atSpawn(Location myLocation) {
		// Asks the question "at spawn?" and returns true if we are "at spawn".
		if (myLocation.getWorld().equals(world)) {
			// Distance is measured in three dimensions, so the protected area is a sphere around
			// the spawn point, not a column; a block far below spawn at the same x,z can be
			// outside it. The world check above must come first, since Location.distance throws
			// when the two locations are in different worlds.
			if (spawnLocation.distance(myLocation) <= spawnRadius) {
				return true;
			}
		}
		return false;
	} // End atSpawn(Location).

	// ------------ Event Handlers section ------------

	// Prevents griefing at spawn.
	@EventHandler(priority = EventPriority.LOWEST)
	public void blockBreakEventHandler(BlockBreakEvent event) {
		// Is this event cancelled?
		if (!event.isCancelled()) {
			// Declare our block variable.
			Block block = event.getBlock();

			// This is edible?
			if (foodBlock(block)) {
				return;
			}

			if (atSpawn(block.getLocation())) {
				// They are at spawn.
				Player player = event.getPlayer();
				// Ops are blocked too unless they hold the OP stick.
				if (player.isOp()) {
					if (opStick(player)) {
						// Allow this to happen.
						return;
					} else {
						// They didn't have their magic OP stick.
						player.sendMessage("<SPAWN> You must be wielding your OP stick to break that! ");
						event.setCancelled(true);
					} // End if (opStick(player)).
				} else {
					// They are trying to break something at spawn.
					player.sendMessage("<SPAWN> Spawn is protected for a radius of " + spawnRadius + " meters. ");
					event.setCancelled(true);
				} // End if (player.isOp()).
			} // End if (atSpawn(event.getBlock().getLocation())).
		} // End if (!event.isCancelled()).
	} // End blockBreakEventHandler(BlockBreakEvent).

	// Prevents griefing at spawn.
	@EventHandler(priority = EventPriority.LOWEST)
	public void blockDamageEventHandler(BlockDamageEvent event) {
		// Is this event cancelled?
		if (!event.isCancelled()) {
			// Declare our block variable.
			Block block = event.getBlock();

			// This is edible?
			if (foodBlock(block)) {
				return;
			}

			if (atSpawn(block.getLocation())) {
				// They are at spawn.
				Player player = event.getPlayer();
				if (player.isOp()) {
					if (opStick(player)) {
						// Allow this to happen.
						return;
					} else {
						// They didn't have their magic OP stick.
						player.sendMessage("<SPAWN> You must be wielding your OP stick to break that! ");
						event.setCancelled(true);
					} // End if (opStick(player)).
				} else {
					// They are trying to break something at spawn.
					player.sendMessage("<SPAWN> Spawn is protected for a radius of " + spawnRadius + " meters. ");
					event.setCancelled(true);
				} // End if (player.isOp()).
			} // End if (atSpawn(event.getBlock().getLocation())).
		} // End if (!event.isCancelled()).
	} // End blockDamageEventHandler(BlockDamageEvent).

	/**
	 * LOWEST priority runs before other listeners, so their handlers see these cancellations and
	 * can still override them.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void blockExplodeEventHandler(BlockExplodeEvent event) {
		// Only the exploding block's own location is tested, unlike entity explosions, which test
		// every affected block.
		if (atSpawn(event.getBlock().getLocation())) {
			event.setCancelled(true);
		} // End if (atSpawn(event.getBlock().getLocation()))
	} // End blockExplodeEventHandler(BlockExplodeEvent).

	// Prevents griefing at spawn.
	@EventHandler(priority = EventPriority.LOWEST)
	public void blockPlaceEventHandler(BlockPlaceEvent event) {
		// Is this event cancelled?
		if (!event.isCancelled()) {
			// Declare our block variable.
			Block block = event.getBlock();

			// This is edible?
			if (foodBlock(block)) {
				return;
			}

			if (atSpawn(block.getLocation())) {
				// They are at spawn.
				Player player = event.getPlayer();
				if (player.isOp()) {
					if (opStick(player)) {
						// Allow this to happen.
						return;
					} else {
						// They didn't have their magic OP stick.
						player.sendMessage("<SPAWN> You must be wielding your OP stick to put that there! ");
						event.setCancelled(true);
					} // End if (opStick(player)).
				} else {
					// They are trying to put something at spawn.
					player.sendMessage("<SPAWN> Spawn is protected for a radius of " + spawnRadius + " meters. ");
					event.setCancelled(true);
				} // End if (player.isOp()).
			} // End if (atSpawn(event.getBlock().getLocation())).
		} // End if (!event.isCancelled()).
	} // End blockPlaceEventHandler(BlockPlace).

	// Prevents flame spread.
	@EventHandler(priority = EventPriority.LOWEST)
	public void blockIgniteEventHandler(BlockIgniteEvent event) {
		if (!event.isCancelled()) {
			// Fire is left alone in the nether and the end.
			if (event.getBlock().getLocation().getWorld().toString().toLowerCase().contains("nether")) {
				return;
			} else if (event.getBlock().getLocation().getWorld().toString().toLowerCase().contains("end")) {
				return;
			} // End if (contains("nether")).

			// atSpawn is false outside the protected world, so the name checks above only matter
			// when the protected world's toString text contains "nether" or "end".
			if (atSpawn(event.getBlock().getLocation())) {
				Player player = event.getPlayer();
				// Ignition with no player behind it, such as lava or lightning, skips the messages
				// and is still cancelled below. A non-op only gets the message here; the cancel
				// comes after this block.
				if (player != null) {
					if (player.isOp()) {
						if (this.opStick(player)) {
							// They could do this.
							return;
						} else {
							// They needed their OP stick.
							player.sendMessage("<SPAWN> You must be wielding your OP stick to burn that! ");
							event.setCancelled(true);
						} // End if (opStick(player)).
					} else {
						player.sendMessage("<SPAWN> Spawn is protected for a radius of " + spawnRadius + " meters. ");
					} // End if (player.isOp()).
				} // End if (player != null).
				// Reached for every ignition in spawn that did not return early: no player, a
				// non-op, or an op without the stick.
				event.setCancelled(true);
			} // End if (atSpawn(event.getBlock().getLocation())).
		} // End if (!event.isCancelled()).
	} // End blockIgniteEventHandler(BlockIgniteEvent).

	// Keeps mobs from spawning around spawn.
	@EventHandler(priority = EventPriority.LOWEST)
	public void creatureSpawnEventHandler(CreatureSpawnEvent event) {
		if (!event.isCancelled()) {
			// Get the where the mob was trying to spawn.
			Location mobLocation = event.getLocation();
			if (atSpawn(mobLocation)) {
				// Protect our players at spawn by deleting monsters.
				if (event.getEntity() instanceof Monster) {
					event.setCancelled(true);
				} else if (event.getEntity().hasAI()) {
					// Any entity reporting hasAI() is cancelled here, monster or not, so the type
					// checks below only apply to entities spawned without AI.
					event.setCancelled(true);
				} else if (event.getEntity().getType().equals(EntityType.BAT)) {
					event.setCancelled(true);
				} else if (event.getEntity().getType().equals(EntityType.WANDERING_TRADER)) {
					event.setCancelled(true);
				} else if (event.getEntity().getType().equals(EntityType.TRADER_LLAMA)) {
					event.setCancelled(true);
				}
			} // End if (atSpawn(event.getLocation()))
		} // End if (!event.isCancelled()).
	} // End creatureSpawnEventHandler(CreatureSpawnEvent).

	@EventHandler(priority = EventPriority.LOWEST)
	public void entityBreakDoorEventHandler(EntityBreakDoorEvent event) {
		if (atSpawn(event.getEntity().getLocation())) {
			event.setCancelled(true);
		}
	}

	// Puts a stop to PK out there.
	@EventHandler(priority = EventPriority.LOWEST)
	public void entityDamageByEntityEventHandler(EntityDamageByEntityEvent event) {
		if (!event.isCancelled()) {
			if (atSpawn(event.getEntity().getLocation())) {
				if (event.getEntity() != null) {
					if (event.getEntity() instanceof Monster) {
						Monster monster = (Monster) event.getEntity();
						// A monster hurt by any entity inside spawn is killed outright instead of
						// having the hit cancelled. This is checked before the damager is looked
						// at.
						monster.setHealth(0.0);
						return;
					} else {
						if (event.getDamager() != null) {
							// Only a damager that is itself a Player takes this branch. A
							// projectile is its own damager, so an arrow shot by a player lands in
							// the branch below, where only hits on players are cancelled.
							if (event.getDamager() instanceof Player) {
								// If the attacker is a player, and the defender is a player, then we don't
								// allow that.  We warn both players.
								Player player = (Player) event.getDamager();

								// Player against player is always cancelled and both are warned,
								// op or not; the OP stick does not allow PK.
								if (event.getEntity() instanceof Player) {
									player.sendMessage("<SPAWN> Don't fight in spawn! ");
									event.getEntity().sendMessage("<SPAWN> Don't fight in spawn! ");
									event.setCancelled(true);
								} else if (event.getEntity() instanceof Creature) {
									// The player trying to break things.
									if (player.isOp()) {
										if (this.opStick(player)) {
											// They can break this thing.
											return;
										} else {
											// They needed to hold their OP stick when doing that.
											player.sendMessage("<SPAWN> You must be wielding your OP stick to hurt that! ");
											event.setCancelled(true);
										} // End if (opStick(player)).
									} else {
										// They were trying to hurt something at spawn.
										player.sendMessage("<SPAWN> Spawn is protected for a radius of " + spawnRadius + " meters. ");
										event.setCancelled(true);
									} // End if (player.isOp()).
								} else {
									// Anything that is neither a Player nor a Creature, such as an
									// armor stand, needs an op holding the OP stick; this repeats
									// the opStick test inline.
									if (player.isOp()) {
										// Allow use of the OP stick at spawn.
										if (player.getInventory().getItemInMainHand().getType().equals(Material.DEBUG_STICK)) {
											return;
										} else if (player.getInventory().getItemInOffHand().getType().equals(Material.DEBUG_STICK)) {
											return;
										} else {
											player.sendMessage("<SPAWN> You must be wielding your OP stick to do that! (1) ");
											event.setCancelled(true);
										} // End if (main hand was OP stick).
									} else {
										player.sendMessage("<SPAWN> Spawn is protected for a radius of " + spawnRadius + " meters. ");
										event.setCancelled(true);
									} // End if (isOp).
								} // End if (Player) else if (Creature).
							} else if (event.getEntity() instanceof Player) {
								// Players at spawn can't be hurt by anything that isn't a player either.
								event.setCancelled(true);
							} // End if (event.getDamager() instanceof Player).
						} else {
							if (event.getEntity() instanceof Player) {
								// We will disallow arrow shots and other items coming from the blue, a dispenser for example.
								event.setCancelled(true);
							} // End if (event.getEntity() instanceof Player).
						} // End if (event.getDamager() != null).
					} // End if (event.getEntity() instanceOf Monster).
				} // End if (event.getEntity() != null).
			} // End if (atSpawn(event.getEntity().getLocation())).
		} // End if (!event.isCancelled()).
	} // End entityDamageByEntityEventHandler(EntityDamageByEntityEvent).

	// Protects spawn from explosions.
	@EventHandler(priority = EventPriority.LOWEST)
	public void entityExplodeEventHandler(EntityExplodeEvent event) {
		if (!event.isCancelled()) {
			// If an explosion can blow up spawn, then this method will cancel the 
			// requesting event by zeroing out the blocks to be destroyed.

			// Get a list of blocks to explode, and see if we are at spawn.
			List<Block> blocks = event.blockList();

			// Loop through the blocks one by one, seeing if we are going to break something
			// within spawn.
			Block block = null;
			Location location = null;
			boolean protect = false;
			for (int index = blocks.size() - 1; index >= 0; index--) {
				block = blocks.get(index);
				location = block.getLocation();
				if (this.atSpawn(location)) {
					protect = true;
				}
			} // End for (index = blocks.size()).

			// A single block inside spawn is enough to empty the whole list and cancel the
			// explosion, including the damage it would have done outside the radius.
			if (protect) {
				// Remove the blocks from the list so they won't get destroyed.
				for (int index = blocks.size() - 1; index >= 0; index--) {
					// Removing from the last index down keeps the remaining indexes valid while
					// the list shrinks.
					blocks.remove(index);
				} // End for (index = blocks.size()).
				event.setCancelled(true);
			} // End if (protect).
		} // End if (!event.isCancelled()).
	} // End entityExplodeEventHandler(EntityExplodeEvent).

	// Stops monsters from interacting with things at spawn.
	@EventHandler(priority = EventPriority.LOWEST)
	public void entityInteractHandler(EntityInteractEvent event) {
		if (this.atSpawn(event.getEntity().getLocation())) {
			// Only monsters are stopped; other entities interact as normal.
			if (event.getEntity() instanceof Monster) {
				event.setCancelled(true);
			}
		}
	} // End entityInteractHandler(EntityInteractEvent).

	// Protects spawn from things getting shot.
	@EventHandler(priority = EventPriority.LOWEST)
	public void entityShootBowEventHandler(EntityShootBowEvent event) {
		// Any shooter inside spawn is stopped, players and ops included.
		if (this.atSpawn(event.getEntity().getLocation())) {
			event.setCancelled(true);
		} // End if (atSpawn(event.getEntity().getLocation())).
	} // End entityShootBowEventHandler(EntityShootBowEvent).

	// Protects spawn from creepers exploding.
	@EventHandler(priority = EventPriority.LOWEST)
	public void explosionPrimeEventHandler(ExplosionPrimeEvent event) {
		// Covers any entity about to explode inside spawn, such as primed TNT or a creeper.
		if (this.atSpawn(event.getEntity().getLocation())) {
			event.setCancelled(true);
		} // End if (atSpawn(event.getEntity().getLocation())).
	}

	// Breaking pictures and item frames.
	@EventHandler(priority = EventPriority.LOWEST)
	public void hangingBreakByEntityEventHandler(HangingBreakByEntityEvent event) {
		if (!event.isCancelled()) {
			if (this.atSpawn(event.getEntity().getLocation())) {
				// A remover that is not a Player, such as a projectile or a mob, is always
				// blocked; no OP stick applies.
				if (event.getRemover() instanceof Player) {
					Player player = (Player) event.getRemover();

					// The player trying to break things.
					if (player.isOp()) {
						if (this.opStick(player)) {
							// They can break this thing.
							return;
						} else {
							// They needed to hold their OP stick when doing that.
							player.sendMessage("<SPAWN> You must be wielding your OP stick to break that! ");
							event.setCancelled(true);
						} // End if (opStick(player)).
					} else {
						// They were trying to hurt something at spawn.
						player.sendMessage("<SPAWN> Spawn is protected for a radius of " + spawnRadius + " meters. ");
						event.setCancelled(true);
					} // End if (player.isOp()).

				} else {
					// Disallow what isn't a player at all.
					event.setCancelled(true);
				} // End if (event.getRemover() instanceof Player).
			} // End if (atSpawn(event.getEntity().getLocation())).
		} // End if (!event.isCancelled()).
	} // End hangingBreakByEntityEventHandler(HangingBreakByEntityEvent).

	// Putting pictures and item frames.
	@EventHandler(priority = EventPriority.LOWEST)
	public void hangingPlaceEventHandler(HangingPlaceEvent event) {
		if (!event.isCancelled()) {
			// The block tested is the one the hanging thing is placed against.
			if (this.atSpawn(event.getBlock().getLocation())) {
				// They are at spawn.
				Player player = event.getPlayer();
				if (player.isOp()) {
					if (this.opStick(player)) {
						// Allow this to happen.
						return;
					} else {
						// They didn't have their magic OP stick.
						player.sendMessage("<SPAWN> You must be wielding your OP stick to hang that there! ");
						event.setCancelled(true);
					} // End if (opStick(player)).
				} else {
					// They are trying to hang something at spawn.
					player.sendMessage("<SPAWN> Spawn is protected for a radius of " + spawnRadius + " meters. ");
					event.setCancelled(true);
				} // End if (player.isOp()).
			} // End if (atSpawn(event.getBlock().getLocation())).
		} // End if (!event.isCancelled()).
	} // End hangingPlaceEventHandler(HangingPlaceEvent).

	// Protects spawn from lightning.
	@EventHandler(priority = EventPriority.LOWEST)
	public void lightningStrikeEventHandler(LightningStrikeEvent event) {
		// Judged by where the strike lands.
		if (this.atSpawn(event.getLightning().getLocation())) {
			event.setCancelled(true);
		} // End if (atSpawn(event.getLightning().getLocation())).
	} // End lightningStrikeEventHandler(LightningStrikeEvent).

	// Protects spawn from getting pig zapped.
	@EventHandler(priority = EventPriority.LOWEST)
	public void pigZapEventHandler(PigZapEvent event) {
		if (this.atSpawn(event.getLightning().getLocation())) {
			event.setCancelled(true);
		} // End if (atSpawn(event.getLightning().getLocation())).
	} // End pigZapEventHandler(PigZapEvent).

	@EventHandler(priority = EventPriority.LOWEST)
	public void playerArmorStandManipulateEventHandler(PlayerArmorStandManipulateEvent event) {
		// This stops players from stealing armor stand armor.
		if (!event.isCancelled()) {
			if (atSpawn(event.getRightClicked().getLocation())) {
				// This armor stand thing is at spawn.
				Player player = event.getPlayer();

				if (player.isOp()) {
					if (this.opStick(player)) {
						// Whew!  They get to take it.
						return;
					} else {
						// They needed their OP stick.
						player.sendMessage("<SPAWN> You must be wielding your OP stick to steal that! ");
						event.setCancelled(true);
					} // End if (opStick(player)).
				} else {
					player.sendMessage("<SPAWN> Spawn is protected for a radius of " + spawnRadius + " meters. ");
					event.setCancelled(true);
				} // End if (player.isOp()).
			} // End if (atSpawn(event.getRightClicked().getLocation())).
		} // End if (!event.isCancelled()).
	} // End playerArmorStandManipulateEventHandler(PlayerArmorStandManipulateEvent).

	// Empty a bucket at spawn.
	@EventHandler(priority = EventPriority.LOWEST)
	public void playerBucketEmptyEventHandler(PlayerBucketEmptyEvent event) {
		if (!event.isCancelled()) {
			// Spawn is tested at the clicked block, not where the liquid lands, so the result can
			// differ by one block at the edge.
			if (this.atSpawn(event.getBlockClicked().getLocation())) {
				// They are at spawn.
				Player player = event.getPlayer();
				if (player.isOp()) {
					if (this.opStick(player)) {
						// They can pour that here!
						return;
					} else {
						// They needed their OP stick.
						player.sendMessage("<SPAWN> You must be wielding your OP stick to pour that! ");
						event.setCancelled(true);
					} // End if (opStick(player)).
				} else {
					player.sendMessage("<SPAWN> Spawn is protected for a radius of " + spawnRadius + " meters. ");
					event.setCancelled(true);
				} // End if (player.isOp()).
			} // End if (atSpawn(event.getBlockClicked().getLocation())).
		} // End if (!event.isCancelled()).
	} // End playerBucketEmptyEventHandler(PlayerBucketEmptyEvent).

	// Fill a bucket at spawn.
	@EventHandler(priority = EventPriority.LOWEST)
	public void playerBucketFillEventHandler(PlayerBucketFillEvent event) {
		if (!event.isCancelled()) {
			if (this.atSpawn(event.getBlockClicked().getLocation())) {
				// They are at spawn.
				Player player = event.getPlayer();
				if (player.isOp()) {
					if (this.opStick(player)) {
						// Allow this to happen.
						return;
					} else {
						// They didn't have their magic OP stick.
						player.sendMessage("<SPAWN> You must be wielding your OP stick to take that! ");
						event.setCancelled(true);
					} // End if (opStick(player)).
				} else {
					// They are trying to fill a bucket at spawn.
					player.sendMessage("<SPAWN> Spawn is protected for a radius of " + spawnRadius + " meters. ");
					event.setCancelled(true);
				} // End if (player.isOp()).
			} // End if (atSpawn(event.getBlockClicked().getLocation())).
		} // End if (!event.isCancelled()).
	} // End playerBucketFillEventHandler(PlayerBucketEvent).

	// Protects spawn from mischief.
	@EventHandler(priority = EventPriority.LOWEST)
	public void playerInteractEventHandler(PlayerInteractEvent event) {
		boolean cancel = false;

		if (event.getPlayer() != null) {
			Player player = event.getPlayer();

			// Clicks on air have no block and are never cancelled.
			if (event.getClickedBlock() != null) {
				if (this.atSpawn(event.getClickedBlock().getLocation())) {
					// Check here if it's a protected thing.
					if (this.protectedThing(event.getClickedBlock().getType())) {
						// They are at spawn.
						// Find out if they are op.
						if (player.isOp()) {
							// Find out if they are holding their magic op stick.
							if (this.opStick(player)) {
								// Allow this to happen!
								return;
							} else {
								// They didn't have their magic OP stick.
								player.sendMessage("<SPAWN> You must be wielding your OP stick to touch that! ");
								cancel = true;
							} // End if (opStick(player).
						} else {
							// They are trying to touch something at spawn.
							player.sendMessage("<SPAWN> Spawn is protected for a radius of " + spawnRadius + " meters. ");
							cancel = true;
						} // End if (player.isOp()).
					} // End if (protectedThing(...)).
				} // End if (atSpawn(event.getClickedBlock().getLocation())).
			} // End if (event.getClickedBlock() != null).

			if (cancel) {
				event.setCancelled(true);
			}

		} // End if (event.getPlayer() != null).
	} // End playerInteractEventHandler(PlayerInteractEvent).

	// Handles splash potion griefing by a player.
	@EventHandler(priority = EventPriority.LOWEST)
	public void potionSplashHandler(PotionSplashEvent event) {
		if (!event.isCancelled()) {
			// Look through the entities that were struck with the potion, and
			// make sure they aren't players.
			Player player = null;

			Collection<LivingEntity> livingEntities = event.getAffectedEntities();

			if (!livingEntities.isEmpty()) {
				LivingEntity[] entity = livingEntities.toArray(new LivingEntity[livingEntities.size()]);
				for (int entityIndex = 0; entityIndex < entity.length; entityIndex++) {
					if (entity[entityIndex] instanceof Player) {
						player = (Player) entity[entityIndex];
						// They are player.  Check to make sure they aren't in spawn.
						if (this.atSpawn(player.getLocation())) {
							// One player inside spawn cancels the whole splash, for every entity
							// it would have hit, whoever threw it.
							event.setCancelled(true);
						} // End if (atSpawn(player.getLocation())).
					} // End if (entity[entityIndex] instanceOf Player).
				} // End for (entityIndex).
			} // End if (!livingEntities.isEmpty()).
		} // End if (!event.isCancelled()).
	} // End potionSplashHandler(PotionSplashEvent).

	// Prevents spread of lava and water.
	@EventHandler(priority = EventPriority.LOWEST)
	public void blockSpreadEventHandler(BlockSpreadEvent event) {
		if (this.atSpawn(event.getBlock().getLocation())) {
			if (event.getBlock().getType() == Material.WATER) {
				// Prevent water spread.
				event.setCancelled(true);
			} else if (event.getBlock().getType() == Material.LAVA) {
				// Prevent lava spread.
				event.setCancelled(true);
			}
		} // End if (atSpawn(event.getBlock().getLocation())).
	} // End blockSpreadEventHandler(BlockSpreadEvent).

} // End class MyPlugin.
