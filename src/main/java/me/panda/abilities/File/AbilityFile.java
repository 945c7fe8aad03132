package me.panda.abilities.File;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import me.panda.abilities.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One player's ability file, plugins/Abilities/playerdata/<name>, loaded when the object is made. A
 * file that does not exist yet reads as empty.
 */
public class AbilityFile {

	// Toggle flags, one per ability.
	public static String depthstrider = "Abilities.DepthStrider";
	public static String doubleexp = "Abilities.DoubleExp";
	public static String explosiondamage = "Abilities.ExplosionDamage";
	public static String falldamage = "Abilities.FallDamage";
	public static String firedamage = "Abilities.FireDamage";
	public static String miner = "Abilities.Miner";
	public static String mobtarget = "Abilities.MobTarget";
	public static String superjump = "Abilities.SuperJump";
	public static String waterdamage = "Abilities.WaterDamage";

	// Purchase flags, kept apart from the toggles.
	public static String depthstriderpurchase = "Purchased.DepthStrider";
	public static String doubleexppurchase = "Purchased.DoubleExp";
	public static String explosiondamagepurchase = "Purchased.ExplosionDamage";
	public static String falldamagepurchase = "Purchased.FallDamage";
	public static String firedamagepurchase = "Purchased.FireDamage";
	public static String minerpurchase = "Purchased.Miner";
	public static String mobtargetpurchase = "Purchased.MobTarget";
	public static String superjumppurchase = "Purchased.SuperJump";
	public static String waterdamagepurchase = "Purchased.WaterDamage";

	private final File file;
	private final FileConfiguration conf;

	public AbilityFile(String name) {
		file = new File(Main.getPlugin().getDataFolder(), "playerdata" + File.separator + name);
		conf = YamlConfiguration.loadConfiguration(file);
	}

	public FileConfiguration getConf() {
		return conf;
	}

	/**
	 * Writes the file, creating its folder. A failed save is thrown on unchecked, for the caller's
	 * catch.
	 */
	public void saveConf() {
		try {
			conf.save(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
