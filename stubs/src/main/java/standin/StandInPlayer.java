// Stand-in for a Minecraft server's player, which no registry here serves: op or not, what is in each hand, what
// it was told and the particles drawn for it.
package standin;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer extends StandInEntity.Living implements Player, PlayerInventory {
	public final String name;
	private final boolean op;

	// What the player holds in each hand.
	public ItemStack mainHand = new ItemStack(Material.AIR), offHand = new ItemStack(Material.AIR);

	// Each particle drawn for this player, with its place.
	public final List<Map.Entry<Particle, Location>> particles = new ArrayList<Map.Entry<Particle, Location>>();

	public StandInPlayer(String name, Location location, boolean op) {
		super(EntityType.PLAYER, location, true);
		this.name = name;
		this.op = op;
	}

	public boolean isOp() {
		return op;
	}

	public PlayerInventory getInventory() {
		return this;
	}

	public ItemStack getItemInMainHand() {
		return mainHand;
	}

	public ItemStack getItemInOffHand() {
		return offHand;
	}

	// Keeps what was drawn; count and the offsets don't change it here.
	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		particles.add(new AbstractMap.SimpleImmutableEntry<Particle, Location>(particle, location));
	}
} // End class StandInPlayer.
