// Stand-in for a Minecraft server's world, which no registry here serves: flat, with solid ground below the
// spawn's height and air from there up, and single blocks that can be set.
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

public class FlatWorld implements World {
	private final String name;
	private final int spawnX, spawnY, spawnZ;

	// The blocks that were set, by "x,y,z".
	private final Map<String, Material> blocks = new HashMap<String, Material>();

	// A world whose ground ends just below the spawn.
	public FlatWorld(String name, int spawnX, int spawnY, int spawnZ) {
		this.name = name;
		this.spawnX = spawnX;
		this.spawnY = spawnY;
		this.spawnZ = spawnZ;
	} // End FlatWorld(String, int, int, int).

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return new Location(this, spawnX, spawnY, spawnZ);
	}

	// The block at x, y, z: what was set there, else ground below the spawn's height and air above.
	public Block getBlockAt(final int x, final int y, final int z) {
		return new Block() {
			public Material getType() {
				Material type = blocks.get(x + "," + y + "," + z);
				return type != null ? type : y < spawnY ? Material.GRASS_BLOCK : Material.AIR;
			}

			public Location getLocation() {
				return new Location(FlatWorld.this, x, y, z);
			}
		};
	} // End getBlockAt(int, int, int).

	// Sets one block and returns it.
	public Block setBlock(int x, int y, int z, Material type) {
		blocks.put(x + "," + y + "," + z, type);
		return getBlockAt(x, y, z);
	} // End setBlock(int, int, int, Material).

	// A server's world prints holding its name.
	public String toString() {
		return "FlatWorld{name=" + name + "}";
	}
} // End class FlatWorld.
