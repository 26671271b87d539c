// Stand-in for a Minecraft server, which no registry here serves: it loads a plugin from plugin.yml and enables
// it, hands it commands and events, and runs its scheduled tasks as the server's ticks pass.
package standin;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
	private final List<World> worlds;

	// A server's default spawn protection.
	private int spawnRadius = 16;

	// Each registered @EventHandler method, with its listener.
	private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<Map.Entry<Method, Listener>>();

	// The commands of plugin.yml by name, and the plugin that declared each.
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<String, JavaPlugin> owners = new HashMap<String, JavaPlugin>();

	// The server's tick, and the tasks waiting for theirs.
	private long tick = 0;
	private int taskCount = 0;
	private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<Long, List<Runnable>>();

	// The server's console: not a player; what it is told is printed.
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean isOp() {
			return true;
		}
	};

	// A server with these worlds, in the order given.
	public StandInServer(World... worlds) {
		this.worlds = Arrays.asList(worlds);
	}

	// Loads the plugin that plugin.yml on the class path names, registers its commands and enables it.
	public JavaPlugin load() throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			commands.put(entry.getKey(), new Command(entry.getKey(), String.valueOf(entry.getValue().get("usage"))));
			owners.put(entry.getKey(), plugin);
		}
		plugin.onEnable();
		return plugin;
	} // End load().

	public PluginManager getPluginManager() {
		return this;
	}

	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	} // End getWorld(String).

	public List<World> getWorlds() {
		return worlds;
	}

	public int getSpawnRadius() {
		return spawnRadius;
	}

	public void setSpawnRadius(int value) {
		spawnRadius = value;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	// Runs a command line (without its slash) as the sender typed it; false when no plugin declared the command.
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			return false;
		}
		if (!owners.get(command.getName()).onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage());
		}
		return true;
	} // End dispatchCommand(CommandSender, String).

	// Finds the listener's @EventHandler methods once, and keeps all handlers in priority order, LOWEST first.
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new AbstractMap.SimpleImmutableEntry<Method, Listener>(method, listener));
			}
		}
		handlers.sort(Comparator.comparing((Map.Entry<Method, Listener> handler) -> handler.getKey().getAnnotation(EventHandler.class).priority()));
	} // End registerEvents(Listener, Plugin).

	// Calls each handler whose parameter takes this event, in priority order.
	public void callEvent(Event event) {
		for (Map.Entry<Method, Listener> handler : handlers) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (ReflectiveOperationException oops) {
					throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getValue(), oops);
				}
			}
		}
	} // End callEvent(Event).

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		List<Runnable> due = tasks.get(tick + delay);
		if (due == null) {
			tasks.put(tick + delay, due = new ArrayList<Runnable>());
		}
		due.add(task);
		return ++taskCount;
	} // End scheduleSyncDelayedTask(Plugin, Runnable, long).

	// Lets that many ticks pass (20 a second), running each task as it falls due, tasks scheduled by tasks too.
	public void advance(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			while (!tasks.isEmpty() && tasks.firstKey() <= tick) {
				for (Runnable task : tasks.pollFirstEntry().getValue()) {
					task.run();
				}
			}
		}
	} // End advance(long).
} // End class StandInServer.
