// Stand-in for a Minecraft 1.12 server: loads the plug-in from plugin.yml and lets a person act as players at the console.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Host implements Server, World, PluginManager, BukkitScheduler {

	// where everything the server shows goes
	public static PrintStream out = System.out;

	private final Map<String, HostPlayer> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	// each repeating task under {next tick, period}
	private final Map<long[], Runnable> tasks = new LinkedHashMap<>();
	// the blocks broken or placed, under "x y z"
	private final Map<String, Material> changed = new HashMap<>();
	private final JavaPlugin plugin;
	private long ticks;

	public Host() throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> yml = new Yaml().load(Host.class.getResourceAsStream("/plugin.yml"));
		Constructor<PluginCommand> command = PluginCommand.class.getDeclaredConstructor(String.class);
		command.setAccessible(true);
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
			commands.put((String) name, command.newInstance(name));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Host host = new Host();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				host.act(line);
			} catch (RuntimeException e) {
				out.println("error: " + e);
			}
		}
		host.stop();
	}

	public void stop() {
		plugin.onDisable();
	}

	// one action line, as the README lists them
	public void act(String line) {
		String[] w = line.trim().split("\\s+");
		HostPlayer player = w.length > 1 ? players.get(w[1]) : null;
		switch (w[0]) {
		case "":
			break;
		case "join":
			players.put(w[1], new HostPlayer(w[1], new Location(this, 0.5, 64, 0.5), Arrays.asList(w).subList(2, w.length)));
			break;
		case "hold":
			player.held = Material.valueOf(w[2]);
			break;
		case "right":
		case "left":
			Action action = w[0].equals("right") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK;
			callEvent(new PlayerInteractEvent(player, action, player.held, block(w, 2)));
			break;
		case "break":
			BlockBreakEvent broken = new BlockBreakEvent(block(w, 2), player);
			callEvent(broken);
			if (!broken.isCancelled())
				broken.getBlock().setType(Material.AIR);
			break;
		case "place":
			BlockPlaceEvent placed = new BlockPlaceEvent(block(w, 2), player);
			callEvent(placed);
			if (!placed.isCancelled())
				placed.getBlock().setType(player.held);
			break;
		case "move":
			player.location = new Location(this, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
			callEvent(new PlayerMoveEvent(player));
			break;
		case "tick":
			for (int i = Integer.parseInt(w[1]); i > 0; i--)
				tick();
			break;
		case "inv":
			player.showInventory();
			break;
		case "block":
			out.println(block(w, 1).getType());
			break;
		default:
			PluginCommand command = commands.get(w[1].substring(1).toLowerCase());
			if (command == null || !players.containsKey(w[0]))
				out.println("unknown: " + line);
			else
				command.execute(players.get(w[0]), w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
		}
	}

	private Block block(String[] w, int i) {
		return getBlockAt(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
	}

	private void tick() {
		ticks++;
		for (Map.Entry<long[], Runnable> task : tasks.entrySet()) {
			if (ticks >= task.getKey()[0]) {
				task.getKey()[0] += task.getKey()[1];
				task.getValue().run();
			}
		}
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public World getWorld(String name) {
		return getName().equals(name) ? this : null;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public Collection<HostPlayer> getOnlinePlayers() {
		return players.values();
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public String getName() {
		return "world";
	}

	public Block getBlockAt(int x, int y, int z) {
		return new HostBlock(x, y, z);
	}

	public void spawnParticle(Particle particle, Location at, int count, double offsetX, double offsetY, double offsetZ) {
		// Prints a line instead of showing particles to players.
		out.println("particle " + particle + " " + count + " at " + at.getX() + " " + at.getY() + " " + at.getZ());
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods, inherited ones included, are scanned here, while Bukkit also
		// registers handlers that the listener class declares non-public.
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
				handlers.put(method, listener);
	}

	public void callEvent(Event event) {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (ReflectiveOperationException e) {
					// Bukkit's plugin manager logs a handler's exception and goes on to the other
					// handlers; here the first failure stops the dispatch and reaches the caller.
					throw new IllegalStateException(e.getCause());
				}
			}
		}
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// A negative period makes the task run on every tick here, where Bukkit's scheduler runs
		// it once.
		tasks.put(new long[] { ticks + delay, period }, task);
		return tasks.size();
	}

	// a block of the flat world: STONE below y 64, AIR above, unless broken or placed
	private class HostBlock implements Block {

		private final int x, y, z;

		HostBlock(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public Location getLocation() {
			return new Location(Host.this, x, y, z);
		}

		public Material getType() {
			return changed.getOrDefault(x + " " + y + " " + z, y < 64 ? Material.STONE : Material.AIR);
		}

		public void setType(Material type) {
			changed.put(x + " " + y + " " + z, type);
		}

	}

}
