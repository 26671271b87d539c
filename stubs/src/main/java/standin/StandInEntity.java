// Stand-in for a Minecraft server's entities, which no registry here serves: each kind that SpawnProtect tells
// apart by instanceof, with its type and place, and what it was told.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Hanging;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;

public class StandInEntity implements Entity {
	private final EntityType type;
	private final Location location;

	// What the entity was told, kept so a run can show it.
	public final List<String> messages = new ArrayList<String>();

	public StandInEntity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public EntityType getType() {
		return type;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public boolean isOp() {
		return false;
	}

	// A living entity (a bat, say): it has AI or not, and health.
	public static class Living extends StandInEntity implements LivingEntity {
		private final boolean ai;
		public double health = 20.0;

		public Living(EntityType type, Location location, boolean ai) {
			super(type, location);
			this.ai = ai;
		}

		public boolean hasAI() {
			return ai;
		}

		public void setHealth(double health) {
			this.health = health;
		}
	} // End class Living.

	// A creature that is not a monster: a cow, a wandering trader.
	public static class Mob extends Living implements Creature {
		public Mob(EntityType type, Location location, boolean ai) {
			super(type, location, ai);
		}
	}

	// A monster: a zombie, a creeper.
	public static class Hostile extends Mob implements Monster {
		public Hostile(EntityType type, Location location) {
			super(type, location, true);
		}
	}

	// An armor stand, which has no AI.
	public static class Stand extends Living implements ArmorStand {
		public Stand(Location location) {
			super(EntityType.ARMOR_STAND, location, false);
		}
	}

	// A painting or an item frame.
	public static class Hanger extends StandInEntity implements Hanging {
		public Hanger(EntityType type, Location location) {
			super(type, location);
		}
	}

	// A lightning strike.
	public static class Lightning extends StandInEntity implements LightningStrike {
		public Lightning(Location location) {
			super(EntityType.LIGHTNING, location);
		}
	}
} // End class StandInEntity.
