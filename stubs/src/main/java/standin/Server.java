// Stand-in for a Bukkit server, not the real Minecraft server: loads plugins and takes console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager {
	public static Server current;

	public final Map<String, OnlinePlayer> players = new LinkedHashMap<String, OnlinePlayer>();
	public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<SimpleEntry<Listener, Method>> handlers = new ArrayList<SimpleEntry<Listener, Method>>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final File pluginsFolder;
	private final PrintStream out;

	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[CONSOLE] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		current = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), new PrintStream(System.out, true, "UTF-8"));
		File[] jars = server.pluginsFolder.listFiles();
		for (File jar : jars == null ? new File[0] : jars) {
			if (jar.getName().endsWith(".jar"))
				server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.console(line);
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onDisable();
		}
		server.print("Server stopped");
	}

	// Reads the plugin.yml that the class loader holds, creates its main class and enables it.
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (String command : declared == null ? new ArrayList<String>() : declared.keySet()) {
			Map<String, Object> properties = declared.get(command);
			Object usage = properties == null ? null : properties.get("usage");
			commands.put(command.toLowerCase(), new PluginCommand(command, usage == null ? "/" + command : (String) usage));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, name));
		plugins.add(plugin);
		plugin.onEnable();
		print("Enabled " + name);
	}

	// One console line: join, NAME: TEXT, hold, click, look, else a console command.
	public void console(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (words[0].equals("join")) {
				players.put(words[1].toLowerCase(), new OnlinePlayer(words[1], words.length > 2 && words[2].equals("op")));
				print(words[1] + " joined");
			} else if (words[0].endsWith(":")) {
				player(words[0].substring(0, words[0].length() - 1)).chat(line.substring(line.indexOf(':') + 1).trim());
			} else if (words[0].equals("hold")) {
				player(words[1]).setItemInHand(new ItemStack(Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1));
			} else if (words[0].equals("click")) {
				OnlinePlayer p = player(words[1]);
				if (p.view == null)
					throw new IllegalStateException(p.getName() + " has no inventory open");
				callEvent(new InventoryClickEvent(p.view, Integer.parseInt(words[2])));
			} else if (words[0].equals("look")) {
				print(player(words[1]).getName() + "'s inventory:");
				printSlots(player(words[1]).inventory);
			} else if (!words[0].isEmpty()) {
				dispatch(console, line.trim());
			}
		} catch (Exception e) {
			e.printStackTrace(out);
		}
	}

	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null)
			sender.sendMessage("Unknown command: " + words[0]);
		else
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1)
				handlers.add(new SimpleEntry<Listener, Method>(listener, method));
		}
	}

	// Hands the event to each handler that takes it; what a handler throws is printed.
	private void callEvent(Object event) {
		// A cancelled event still reaches every later handler here, unlike Bukkit, which skips
		// handlers marked ignoreCancelled.
		for (SimpleEntry<Listener, Method> handler : handlers) {
			if (!handler.getValue().getParameterTypes()[0].isInstance(event))
				continue;
			try {
				handler.getValue().invoke(handler.getKey(), event);
			} catch (InvocationTargetException e) {
				e.getCause().printStackTrace(out);
			} catch (IllegalAccessException e) {
				e.printStackTrace(out);
			}
		}
	}

	// Prints without colour codes.
	public void print(String text) {
		out.println(text.replaceAll("\u00A7.", ""));
	}

	private void printSlots(Inventory inventory) {
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null)
				print("  " + i + ": " + inventory.getItem(i));
		}
	}

	private OnlinePlayer player(String name) {
		OnlinePlayer p = players.get(name.toLowerCase());
		if (p == null)
			throw new IllegalArgumentException(name + " is not online");
		return p;
	}

	// An inventory of numbered slots; a player's holds the item in hand in slot 0.
	public static class SimpleInventory implements PlayerInventory {
		private final ItemStack[] items;
		private final String title;

		public SimpleInventory(int size, String title) {
			items = new ItemStack[size];
			this.title = title;
		}

		public int getSize() {
			return items.length;
		}

		public String getTitle() {
			return title;
		}

		public ItemStack getItem(int index) {
			return items[index];
		}

		public void setItem(int index, ItemStack item) {
			items[index] = item == null ? null : item.clone();
		}

		public int firstEmpty() {
			return Arrays.asList(items).indexOf(null);
		}

		public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
			HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
			// Each added stack takes an empty slot whole, unlike Bukkit, which first tops up
			// matching partial stacks and splits stacks above the maximum size.
			for (int i = 0; i < add.length; i++) {
				if (firstEmpty() == -1)
					left.put(i, add[i]);
				else
					setItem(firstEmpty(), add[i]);
			}
			return left;
		}
	}

	// A player: an op has every permission, any other player none.
	class OnlinePlayer implements Player {
		private final String name;
		private final boolean op;
		private final SimpleInventory inventory = new SimpleInventory(36, "Inventory");
		private InventoryView view;

		OnlinePlayer(String name, boolean op) {
			this.name = name;
			this.op = op;
		}

		public void sendMessage(String message) {
			print("[" + name + "] " + message);
		}

		public boolean hasPermission(String permission) {
			// Only op status counts here, unlike Bukkit, where permissions that default to true
			// hold for non-ops too.
			return op;
		}

		public String getName() {
			return name;
		}

		public void chat(String message) {
			if (message.startsWith("/"))
				dispatch(this, message.substring(1));
			else
				Bukkit.broadcastMessage("<" + name + "> " + message);
		}

		public boolean isOnline() {
			return players.containsValue(this);
		}

		public PlayerInventory getInventory() {
			return inventory;
		}

		public ItemStack getItemInHand() {
			return inventory.getItem(0);
		}

		public void setItemInHand(ItemStack item) {
			inventory.setItem(0, item);
		}

		/**
		 * Neither this nor closeInventory fires an event, unlike Bukkit, which calls
		 * InventoryOpenEvent and InventoryCloseEvent.
		 */
		public InventoryView openInventory(Inventory top) {
			closeInventory();
			view = new InventoryView(top, this);
			print("[" + name + "] opens \"" + top.getTitle() + "\" (" + top.getSize() + " slots)");
			printSlots(top);
			return view;
		}

		public void closeInventory() {
			if (view != null)
				print("[" + name + "] closes \"" + view.getTopInventory().getTitle() + "\"");
			view = null;
		}
	}
}
