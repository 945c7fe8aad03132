/*
 * Plugin entry point that wires the ability listeners and toggle commands together at startup.
 * onEnable first stores the static instance and plugin, because registerCommands and listeners
 * such as WaterSpeed reach the config through getInstance. It then optionally starts bStats
 * metrics, writes the config if needed, and registers listeners and commands. Last, it looks up a
 * Vault economy provider and disables the plugin when none is found. Each toggle command takes its
 * name from a Settings.Commands key in the config and has a fixed lowercase alias.
 */
package me.panda.abilities;

import java.io.File;
import java.util.Arrays;

import me.panda.abilities.Abilities.DepthStrider.WaterSpeed;
import me.panda.abilities.Abilities.DepthStrider.WaterSpeedCMD;
import me.panda.abilities.Abilities.DoubleExp.DoubleExperiance;
import me.panda.abilities.Abilities.DoubleExp.DoubleExperianceCMD;
import me.panda.abilities.Abilities.ExplosionDamage.ExplosionDamage;
import me.panda.abilities.Abilities.ExplosionDamage.ExplosionDamageCMD;
import me.panda.abilities.Abilities.FallDamage.FallDamage;
import me.panda.abilities.Abilities.FallDamage.FallDamageCMD;
import me.panda.abilities.Abilities.FireDamage.FireDamage;
import me.panda.abilities.Abilities.FireDamage.FireDamageCMD;
import me.panda.abilities.Abilities.FireDamage.FireTickDamage;
import me.panda.abilities.Abilities.FireDamage.LavaDamage;
import me.panda.abilities.Abilities.Miner.Miner;
import me.panda.abilities.Abilities.Miner.MinerCMD;
import me.panda.abilities.Abilities.MobTarget.MobTarget;
import me.panda.abilities.Abilities.MobTarget.MobTargetCMD;
import me.panda.abilities.Abilities.SuperJump.SuperJump;
import me.panda.abilities.Abilities.SuperJump.SuperJumpCMD;
import me.panda.abilities.Abilities.SuperJump.SuperJumpFallDamage;
import me.panda.abilities.Abilities.WaterDamage.WaterDamage;
import me.panda.abilities.Abilities.WaterDamage.WaterDamageCMD;
import me.panda.abilities.Commands.Abilities;
import me.panda.abilities.Commands.CustomCommands;
import me.panda.abilities.File.PlayerJoin;
import me.panda.abilities.File.PlayerQuit;
import me.panda.abilities.GUI.AbilitiesGUIClick;
import me.panda.abilities.Permissions.Permission;
import me.panda.abilities.Permissions.PermissionOffListener;
import me.panda.abilities.Utils.Messages;

import net.milkbowl.vault.economy.Economy;

import org.bstats.bukkit.Metrics;
import org.bukkit.command.CommandMap;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Set at the start of onEnable and set back to null in onDisable, so getInstance returns null
	 * before enable and after disable.
	 */
	private static Main instance;
	public static Plugin plugin;
	private static CommandMap cmap;

	public static Main getInstance() {
		return instance;
	}

	public static Plugin getPlugin() {
		return plugin;
	}

	public CommandMap getCommandMap() {
		return cmap;
	}

	// In-game prefix and console log, for the classes that call them through Main.
	public static String messages(String msg) {
		// Thin static wrappers so other classes can reach the Messages helpers through Main.
		return Messages.messages(msg);
	}

	public static void severe(String msg) {
		Messages.severe(msg);
	}

	// Register Events
	public void registerEvents() {
		// All registrations share one try block, so an exception from any constructor stops the
		// registrations after it; the error is logged and enabling goes on with only part of the
		// listeners active.
		try {
			// Events
			getServer().getPluginManager().registerEvents(this, this);
			getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
			getServer().getPluginManager().registerEvents(new PlayerQuit(), this);

			// Permissions
			getServer().getPluginManager().registerEvents(new PermissionOffListener(), this);
			// GUI
			getServer().getPluginManager().registerEvents(new AbilitiesGUIClick(), this);

			// Ability Events
			// DepthStrider
			getServer().getPluginManager().registerEvents(new WaterSpeed(), this);

			// DoubleExp
			getServer().getPluginManager().registerEvents(new DoubleExperiance(), this);

			// ExplosionDamage
			getServer().getPluginManager().registerEvents(new ExplosionDamage(), this);

			// FallDamage
			getServer().getPluginManager().registerEvents(new FallDamage(), this);

			// FireDamage
			getServer().getPluginManager().registerEvents(new FireDamage(), this);
			getServer().getPluginManager().registerEvents(new FireTickDamage(), this);
			getServer().getPluginManager().registerEvents(new LavaDamage(), this);

			// Miner
			getServer().getPluginManager().registerEvents(new Miner(), this);

			// Mob Target
			getServer().getPluginManager().registerEvents(new MobTarget(), this);

			// SuperJump
			getServer().getPluginManager().registerEvents(new SuperJump(), this);
			getServer().getPluginManager().registerEvents(new SuperJumpFallDamage(), this);

			// Water
			getServer().getPluginManager().registerEvents(new WaterDamage(), this);
		} catch (Exception e) {
			Messages.severe("Error registering events");
			e.printStackTrace();
		}

	}

	// Register Commands
	public void registerCommands() {
		try {
			// Depends on instance already being set, which onEnable does before calling this
			// method.
			FileConfiguration config = Main.getInstance().getConfig();

			// Main Abilities Command
			getServer().getPluginCommand("abilities").setExecutor(new Abilities());

			// Depth Strider Abilities Command
			{
				// Example: if Settings.Commands.DepthStrider is "ds", the command is registered as
				// ds with alias depthstrider and usage "/ds". The permission passed in becomes the
				// command's own permission through the WaterSpeedCMD constructor. Every block
				// below follows this same pattern with its own config key, permission and alias.
				String DS = config.getString("Settings.Commands.DepthStrider");
				String DSP = Permission.depthstridertoggle;
				String DSD = "Depth Strider command";
				String DSU = "/" + DS;
				String DSA = "depthstrider";
				CustomCommands.registerCommand(
						new WaterSpeedCMD(DSP, DS, DSD, DSU, Arrays.asList(DSA)), this);
			}
			// Double Exp
			{
				String DE = config.getString("Settings.Commands.DoubleExp");
				String DEP = Permission.doubleexptoggle;
				String DED = "DoubleExp command";
				String DEU = "/" + DE;
				String DEA = "doubleexp";
				CustomCommands.registerCommand(
						new DoubleExperianceCMD(DEP, DE, DED, DEU, Arrays.asList(DEA)), this);
			}
			// Explosion Damage
			{
				String ED = config.getString("Settings.Commands.ExplosionDamage");
				String EDP = Permission.explosiondamagetoggle;
				String EDD = "Explosion Damage command";
				String EDU = "/" + ED;
				String EDA = "explosiondamage";
				CustomCommands.registerCommand(
						new ExplosionDamageCMD(EDP, ED, EDD, EDU, Arrays.asList(EDA)), this);
			}
			// Fall Damage
			{
				String FD = config.getString("Settings.Commands.FallDamage");
				String FDP = Permission.falldamagetoggle;
				String FDD = "Fall Damage command";
				String FDU = "/" + FD;
				String FDA = "falldamage";
				CustomCommands.registerCommand(new FallDamageCMD(FDP, FD, FDD, FDU, Arrays.asList(FDA)),
						this);
			}
			// Fire Damage
			{
				String FiD = config.getString("Settings.Commands.FireDamage");
				String FiDP = Permission.firedamagetoggle;
				String FiDD = "Fire Damage command";
				String FiDU = "/" + FiD;
				String FiDA = "firedamage";
				CustomCommands.registerCommand(
						new FireDamageCMD(FiDP, FiD, FiDD, FiDU, Arrays.asList(FiDA)), this);
			}
			// Miner
			{
				String M = config.getString("Settings.Commands.Miner");
				String MP = Permission.minertoggle;
				String MD = "miner command";
				String MU = "/" + M;
				String MA = "miner";
				CustomCommands.registerCommand(new MinerCMD(MP, M, MD, MU, Arrays.asList(MA)), this);
			}
			// Mob Target
			{
				String MT = config.getString("Settings.Commands.MobTarget");
				String MTP = Permission.mobtargettoggle;
				String MTD = "Mob Target command";
				String MTU = "/" + MT;
				String MTA = "mobtarget";
				CustomCommands.registerCommand(new MobTargetCMD(MTP, MT, MTD, MTU, Arrays.asList(MTA)),
						this);
			}
			// Super Jump
			{
				String SJ = config.getString("Settings.Commands.SuperJump");
				String SJP = Permission.superjumptoggle;
				String SJD = "Super Jump command";
				String SJU = "/" + SJ;
				String SJA = "superjump";
				CustomCommands.registerCommand(new SuperJumpCMD(SJP, SJ, SJD, SJU, Arrays.asList(SJA)),
						this);
			}
			// Water Damage
			{
				String WD = config.getString("Settings.Commands.WaterDamage");
				String WDP = Permission.waterdamagetoggle;
				String WDD = "Water Damage command";
				String WDU = "/" + WD;
				String WDA = "waterdamage";
				CustomCommands.registerCommand(
						new WaterDamageCMD(WDP, WD, WDD, WDU, Arrays.asList(WDA)), this);
			}
		} catch (Exception e) {
			Messages.severe("Error registering commands");
			e.printStackTrace();
		}
	}

	// Register Configs
	public void registerConfig() {
		// The path is resolved against the server's working directory, not getDataFolder.
		// saveDefaultConfig copies the bundled config.yml only when no file exists, so an existing
		// file is never overwritten on either branch.
		if (!new File("plugins" + File.separator + "Abilities" + File.separator + "config.yml").exists()) {
			Messages.info("- Loading New Config...");
			getConfig().options().copyDefaults(true);
			saveDefaultConfig();
		} else {
			Messages.info("- Loading Existing Config...");
			saveDefaultConfig();
		}
	}

	// Vault economy hook
	public static Economy econ = null;

	/**
	 * Returns false when the Vault plugin is absent or no Economy service is registered; on
	 * success the provider is kept in the public static econ for other classes.
	 */
	private boolean registerHooks() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}

	// On Enable
	public void onEnable() {
		plugin = this;
		instance = this;
		// getConfig loads the file from the data folder and falls back to the defaults bundled in
		// the jar, so this flag can be read before registerConfig runs, even on a first start with
		// no file yet.
		if (getInstance().getConfig().getBoolean("Metrics")) {
			int pluginID = 7220;
			new Metrics(this, pluginID);
		}

		registerConfig();

		Messages.info("- Registering Listeners...");
		registerEvents();
		Messages.info("- Registering Commands...");
		registerCommands();
		Messages.info("- Registering Hooks...");
		// Listeners and commands are already registered at this point, so a missing economy
		// disables a plugin that has partly started; the return keeps the Enabled message from
		// being logged.
		if (!registerHooks()) {
			Messages.severe("- Vault or Essentials was not found, Disabling plugin!");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		Messages.info("- Enabled!");
	}

	// On Disable
	public void onDisable() {
		// Writes the bundled config only if the file is missing, so edits made to an existing
		// config are kept.
		saveDefaultConfig();
		instance = null;
		Messages.info("- Plugin has been disabled");
		getServer().getPluginManager().disablePlugin(this);
	}
}
