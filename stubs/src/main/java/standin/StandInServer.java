// Stand-in for a Minecraft server (see README): it loads the plug-in jars in ./plugins as a server
// does, and each console line does what a player or the game would do. No world, network or game
// rules are simulated.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.Vector;

public class StandInServer implements Server {

	/** Plug-ins reach it by this name, by reflection, as on a real server. */
	private final CommandMap commandMap = new CommandMap();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Set<Player> online = new LinkedHashSet<>();
	private final World world = new World();
	private final File folder;
	private final PrintStream out;
	private final Bank bank;
	private final CommandSender console;
	private final Handler log = new Handler() {
		@Override
		public void publish(LogRecord record) {
			out.println("[" + record.getLevel() + "] " + record.getMessage());
			if (record.getThrown() != null) {
				record.getThrown().printStackTrace(out);
			}
		}

		@Override
		public void flush() {
		}

		@Override
		public void close() {
		}
	};

	/** Starts in the folder: Vault when asked for, then every plug-in jar in its plugins folder. */
	public StandInServer(File folder, boolean vault, PrintStream out) throws Exception {
		this.folder = folder;
		this.out = out;
		console = new CommandSender() {
			@Override
			public void sendMessage(String message) {
				out.println("[console] " + message);
			}

			/** The console holds every node. */
			@Override
			public boolean hasPermission(String name) {
				return true;
			}
		};
		Bukkit.setServer(this);
		Logger root = Logger.getLogger("");
		for (Handler handler : root.getHandlers()) {
			root.removeHandler(handler);
		}
		root.addHandler(log);
		bank = vault ? new Bank() : null;
		if (vault) {
			bank.init(this, new PluginDescriptionFile("Vault", "1.7", Bank.class.getName()), new File(folder, "plugins/Vault"));
			pluginManager.addPlugin(bank);
			servicesManager.register(Economy.class, bank);
		}
		File[] jars = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			load(jar);
		}
		for (Plugin plugin : new ArrayList<>(pluginManager.getPlugins())) {
			pluginManager.enablePlugin(plugin);
		}
	}

	/** Makes the plug-in from its plugin.yml and registers its commands, with its name as prefix. */
	private void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		// A jar with no plugin.yml makes findResource give null, so the constructor fails and the
		// start stops here, whereas a real server logs that jar as not loadable and goes on with
		// the others.
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins" + File.separator + description.getName()));
		pluginManager.addPlugin(plugin);
		for (String name : description.getCommands().keySet()) {
			commandMap.register(description.getName(), new PluginCommand(name));
		}
	}

	public void stop() {
		List<Plugin> plugins = new ArrayList<>(pluginManager.getPlugins());
		Collections.reverse(plugins);
		for (Plugin plugin : plugins) {
			pluginManager.disablePlugin(plugin);
		}
		// Tasks queued by the plug-ins just disabled still run here, unlike Bukkit, which cancels
		// a plug-in's tasks when it disables it.
		runTasks();
		Logger.getLogger("").removeHandler(log);
	}

	private void runTasks() {
		for (Runnable task; (task = tasks.poll()) != null;) {
			task.run();
		}
	}

	/** Carries out one console line (see README); false for "stop". */
	public boolean console(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (words[0].startsWith("/")) {
				dispatch(console, line.trim().substring(1));
			} else if (words[0].equals("stop")) {
				return false;
			} else if (words.length > 1) {
				act(words);
			}
		} catch (Throwable t) {
			// As a server does, an error is reported and the server goes on.
			out.println("! " + t);
		}
		runTasks();
		return true;
	}

	private void act(String[] words) throws Exception {
		switch (words[0]) {
		case "join":
			online.add(player(words[1]));
			pluginManager.callEvent(new PlayerJoinEvent(player(words[1])));
			return;
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(player(words[1])));
			online.remove(player(words[1]));
			return;
		case "op":
			player(words[1]).setOp(true);
			return;
		case "perm":
			player(words[1]).setPermission(words[2], Boolean.parseBoolean(words[3]));
			return;
		case "money":
			if (bank == null) {
				out.println("no Vault on this server");
			} else {
				money(player(words[1]), words);
			}
			return;
		}
		Player player = player(words[0]);
		if (!online.contains(player)) {
			out.println(player.getName() + " is not online");
		} else if (words[1].startsWith("/")) {
			dispatch(player, String.join(" ", Arrays.copyOfRange(words, 1, words.length)).substring(1));
		} else {
			play(player, words[1], words);
		}
	}

	private void money(Player player, String[] words) {
		if (words.length > 2) {
			double change = Double.parseDouble(words[2]) - bank.getBalance(player);
			if (change >= 0) {
				bank.depositPlayer(player, change);
			} else {
				bank.withdrawPlayer(player, -change);
			}
		}
		show(player, "has " + bank.getBalance(player) + " money");
	}

	private void play(Player player, String action, String[] words) throws Exception {
		switch (action) {
		case "move": {
			Location spot = player.getLocation();
			spot.getBlock().setType(Material.valueOf(words[2]));
			spot.clone().subtract(0, 1, 0).getBlock().setType(words.length > 3 ? Material.valueOf(words[3]) : Material.AIR);
			pluginManager.callEvent(new PlayerMoveEvent(player, spot));
			break;
		}
		case "damage":
			damage(player, new EntityDamageEvent(player, DamageCause.valueOf(words[2]), Double.parseDouble(words[3])));
			break;
		case "attacked":
			damage(player, new EntityDamageByEntityEvent(mob(words[2]), player, DamageCause.ENTITY_ATTACK, Double.parseDouble(words[3])));
			break;
		case "targeted": {
			EntityTargetLivingEntityEvent event = new EntityTargetLivingEntityEvent(mob(words[2]), player);
			pluginManager.callEvent(event);
			show(player, (event.isCancelled() ? "is not targeted by " : "is targeted by ") + words[2]);
			break;
		}
		case "exp": {
			PlayerExpChangeEvent event = new PlayerExpChangeEvent(player, Integer.parseInt(words[2]));
			pluginManager.callEvent(event);
			player.giveExp(event.getAmount());
			show(player, "has " + player.getTotalExperience() + " experience");
			break;
		}
		case "hold":
			player.setItemInHand(new ItemStack(Material.valueOf(words[2])));
			break;
		case "break": {
			Block block = player.getLocation().subtract(0, 0, -1).getBlock();
			block.setType(Material.valueOf(words[2]));
			block.setDropAmount(words.length > 3 ? Integer.parseInt(words[3]) : 1);
			List<ItemStack> inventory = player.getInventory().getContents();
			int had = inventory.size();
			BlockBreakEvent event = new BlockBreakEvent(block, player);
			pluginManager.callEvent(event);
			for (ItemStack item : inventory.subList(had, inventory.size())) {
				show(player, "receives " + item);
			}
			for (ItemStack item : world.getDropped()) {
				show(player, "sees " + item + " dropped");
			}
			world.getDropped().clear();
			if (event.isCancelled()) {
				show(player, "does not break " + words[2]);
			} else {
				show(player, "breaks " + words[2] + ", which drops " + (event.isDropItems() ? block.getDrops(player.getItemInHand()) : "nothing"));
				block.setType(Material.AIR);
			}
			break;
		}
		case "gamemode":
			player.setGameMode(GameMode.valueOf(words[2]));
			break;
		case "fly": {
			if (!player.getAllowFlight()) {
				show(player, "may not fly");
				break;
			}
			// The player stands still until the toggle.
			player.setVelocity(new Vector(0, 0, 0));
			PlayerToggleFlightEvent event = new PlayerToggleFlightEvent(player, !player.isFlying());
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				player.setFlying(event.isFlying());
			}
			show(player, (event.isCancelled() ? "flight toggle cancelled" : player.isFlying() ? "flies" : "stops flying")
					+ ", velocity " + player.getVelocity());
			break;
		}
		case "click": {
			InventoryView view = player.getOpenInventory();
			if (view == null) {
				show(player, "has no menu open");
				break;
			}
			InventoryClickEvent event = new InventoryClickEvent(view, Integer.parseInt(words[2]));
			pluginManager.callEvent(event);
			show(player, event.isCancelled() ? "click cancelled" : "click not cancelled");
			break;
		}
		default:
			out.println("unknown action " + action);
		}
	}

	private void damage(Player player, EntityDamageEvent event) {
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			show(player, "takes no " + event.getCause() + " damage");
		} else {
			player.setHealth(Math.max(0, player.getHealth() - event.getDamage()));
			show(player, "takes " + event.getDamage() + " " + event.getCause() + " damage, health " + player.getHealth());
		}
	}

	/** A mob of the type, for example PIG_ZOMBIE: an instance of org.bukkit.entity.PigZombie. */
	private static Entity mob(String type) throws ClassNotFoundException {
		StringBuilder name = new StringBuilder("org.bukkit.entity.");
		for (String part : type.toLowerCase().split("_")) {
			name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
		}
		// Every call on the mob but toString answers null in this stub (a method returning a
		// primitive then throws), unlike a real entity, which reports its type, location and the
		// rest.
		return (Entity) Proxy.newProxyInstance(Entity.class.getClassLoader(), new Class<?>[] { Class.forName(name.toString()) },
				(proxy, method, args) -> method.getName().equals("toString") ? type : null);
	}

	private void show(Player player, String what) {
		out.println("* " + player.getName() + " " + what);
	}

	private void dispatch(CommandSender sender, String commandLine) {
		if (!commandMap.dispatch(sender, commandLine)) {
			sender.sendMessage("Unknown command.");
		}
	}

	/** The player of that name, known from now on; new players stand side by side. */
	private Player player(String name) {
		Player player = players.get(name.toLowerCase());
		if (player == null) {
			player = new Player(name, new Location(world, 2 * players.size(), 64, 0), out);
			players.put(name.toLowerCase(), player);
		}
		return player;
	}

	@Override
	public Player getPlayer(String name) {
		Player found = null;
		for (Player player : online) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())
					&& (found == null || player.getName().length() < found.getName().length())) {
				found = player;
			}
		}
		return found;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableSet(online);
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	/** Tasks run on the console thread after the line being carried out. */
	@Override
	public BukkitScheduler getScheduler() {
		// The plugin argument is ignored here: the task is queued even for a disabled plug-in,
		// where Bukkit throws an IllegalPluginAccessException. The returned task has no members,
		// so it can be neither cancelled nor queried.
		return (plugin, task) -> {
			tasks.add(task);
			return new BukkitTask() {
			};
		};
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		Command command = commandMap.getCommand(name);
		return command instanceof PluginCommand ? (PluginCommand) command : null;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is ignored in this stub, unlike Bukkit, whose inventory reports the owner as
		// its holder.
		return new Inventory(size, title);
	}

	@Override
	public boolean getOnlineMode() {
		// Fixed at false here, whereas a real server reports the online mode set in its
		// configuration.
		return false;
	}

	@Override
	public String getName() {
		return "StandIn";
	}

	@Override
	public String getVersion() {
		return "stand-in";
	}

	/** Starts in the working folder; the argument no-vault stands for a server without Vault. */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		StandInServer server = new StandInServer(new File("."), !Arrays.asList(args).contains("no-vault"), out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && server.console(line);) {
		}
		server.stop();
		// As a real server's process does, it ends here, whatever threads (bStats' among them) still wait.
		System.exit(0);
	}
}
