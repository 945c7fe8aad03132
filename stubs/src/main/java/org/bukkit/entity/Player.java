// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
// A player of the stand-in server: what the game would show them is printed, "[name] text" for chat
// and "* name what" for the rest.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Player implements HumanEntity, OfflinePlayer, CommandSender, InventoryHolder {

	private final String name;
	private final UUID uuid;
	private final Location location;
	private final PrintStream out;
	private final Map<String, Boolean> permissions = new HashMap<>();
	private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private GameMode gameMode = GameMode.SURVIVAL;
	private InventoryView openInventory;
	private Vector velocity = new Vector(0, 0, 0);
	private boolean op, allowFlight, flying;
	private double health = 20;
	private int totalExperience;

	/** The UUID is made from the name, as a server in offline mode makes it. */
	public Player(String name, Location location, PrintStream out) {
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.location = location;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	private void show(String what) {
		out.println("* " + name + " " + what);
	}

	/** An op holds every node, another player only the nodes granted; a node set false is refused. */
	public boolean hasPermission(String node) {
		return permissions.getOrDefault(node, op);
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void setPermission(String node, boolean value) {
		permissions.put(node, value);
	}

	public Location getLocation() {
		return location.clone();
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		if (allowFlight != flight) {
			show(flight ? "may fly" : "may not fly");
		}
		allowFlight = flight;
		flying &= flight;
	}

	public boolean isFlying() {
		return flying;
	}

	/**
	 * Setting flying to true works here even when flight is not allowed, unlike Bukkit, which
	 * throws.
	 */
	public void setFlying(boolean value) {
		flying = value;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	/**
	 * The location, volume and pitch are ignored here; Bukkit plays the sound there with them.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		show("hears " + sound);
	}

	public void playEffect(Location location, Effect effect, int data) {
		show("sees " + effect);
	}

	/**
	 * The force flag is ignored and any effect of the same type is replaced, with true returned
	 * every time.
	 */
	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		effects.put(effect.getType(), effect);
		show("gets " + effect.getType().getName() + " amplifier " + effect.getAmplifier() + " for " + effect.getDuration() + " ticks");
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		if (effects.remove(type) != null) {
			show("loses " + type.getName());
		}
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Any value is stored here, unlike Bukkit, which throws outside zero to the maximum health.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void giveExp(int amount) {
		totalExperience += amount;
	}

	public int getTotalExperience() {
		return totalExperience;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * This is null while no menu is open, unlike Bukkit, which then gives the player's own
	 * inventory view.
	 */
	public InventoryView getOpenInventory() {
		return openInventory;
	}

	/** Shows the title, then each filled slot with its item, name and lore. */
	public InventoryView openInventory(Inventory inventory) {
		openInventory = new InventoryView(this, inventory);
		show("opens menu " + inventory.getTitle());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				ItemMeta meta = item.getItemMeta();
				List<String> lore = meta.getLore();
				show("  slot " + slot + ": " + item.getType() + " " + meta.getDisplayName()
						+ (lore == null ? "" : " | " + String.join(" | ", lore)));
			}
		}
		return openInventory;
	}

	public void closeInventory() {
		if (openInventory != null) {
			show("closes menu");
		}
		openInventory = null;
	}
}
