/*
 * Builds, once when the class is first loaded, the console and chat strings the plugin shows.
 * Console lines go to the "Minecraft" logger wrapped in ANSI colour escapes. In-game strings are
 * read from the plugin config under Messages, have '&' colour codes translated, and most get the
 * configured prefix through messages(). Because these are static fields filled during class
 * initialisation, Main.getInstance() must already return the plugin with its config loaded before
 * anything touches this class. The fields then hold the values read at that moment until something
 * assigns them again.
 */
package me.panda.abilities.Utils;

import java.util.logging.Logger;

import me.panda.abilities.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class Messages {

	/**
	 * ANSI SGR escape sequences. \033 is ESC, 0m resets all attributes, and 30m to 37m set the
	 * foreground to black, red, green, yellow, blue, magenta, cyan and white. They only render as
	 * colour on a terminal that interprets them.
	 */
	public static final String RESET = "\033[0m";
	public static final String BLACK = "\033[30m";
	public static final String RED = "\033[31m";
	public static final String GREEN = "\033[32m";
	public static final String YELLOW = "\033[33m";
	public static final String BLUE = "\033[34m";
	public static final String PURPLE = "\033[35m";
	public static final String CYAN = "\033[36m";
	public static final String WHITE = "\033[37m";

	/**
	 * Gives the text "[Abilities] " with white brackets and a yellow name. Every console line
	 * starts with it before its own colour is applied.
	 */
	private static final String consolePrefix = WHITE + "[" + YELLOW + "Abilities" + WHITE + "] ";
	/**
	 * java.util.logging returns the same shared logger for the same name, so these lines go
	 * through whatever handlers are attached to "Minecraft".
	 */
	private static final Logger log = Logger.getLogger("Minecraft");

	/**
	 * Each message ends with RESET so its colour does not spill into the next console line. For
	 * example, info("Loaded") logs the prefix, then CYAN, then "Loaded", then RESET.
	 */
	public static void severe(String msg) { log.severe(consolePrefix + RED + msg + RESET); }
	public static void info(String msg) { log.info(consolePrefix + CYAN + msg + RESET); }


	/**
	 * Static fields initialise in textual order, so config is set here before any field below
	 * reads from it. If a key is absent from both the file and its defaults, getString returns
	 * null, translateAlternateColorCodes cannot process it, and the whole class fails to
	 * initialise.
	 */
	static FileConfiguration config = Main.getInstance().getConfig();
	/**
	 * This must stay above every field that calls messages(). If it is moved below them, those
	 * fields would be built while this is still null, and string concatenation would put the
	 * literal text "null" in front of each message. translateAlternateColorCodes turns '&'
	 * followed by a valid colour or format character into the section-sign code, so "&6X" becomes
	 * gold "X".
	 */
	public static String ingamePrefix = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Prefix"));





	/**
	 * Plain concatenation with no separator, so any space between prefix and text must come from
	 * the config values. For example, prefix "[A] " and text "Reloaded" give "[A] Reloaded".
	 */
	public static String messages(String msg) {
		return ingamePrefix + msg;
	}


	/**
	 * Hard-coded rather than read from config, and not prefixed. It starts with the red colour
	 * code followed by a space.
	 */
	public static String Error = ChatColor.RED + " Internal Error has occured! Please contect an Administrator";
	/**
	 * Colour codes in the message body are translated first, then messages() adds the prefix,
	 * which was translated separately. So a colour set at the end of the prefix carries into the
	 * body unless the body starts with its own code.
	 */
	public static String Permission = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.Permission")));
	public static String PlayerOnly = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.PlayerOnly")));
	public static String OfflinePlayer = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.OfflinePlayer")));
	public static String Reload = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.Reload")));
	/**
	 * Header and Footer are translated but deliberately left without the prefix. They are bare
	 * lines, unlike the prefixed messages around them.
	 */
	public static String Header = ChatColor.translateAlternateColorCodes('&', config.getString("Messages.Header"));
	public static String Footer = ChatColor.translateAlternateColorCodes('&', config.getString("Messages.Footer"));
	

	/** Depth Strider Messages **/
	public static String DepthStrideron = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DepthStrider.TurnOn")));
	/**
	 * Every ability block follows the same scheme. It reads keys under Messages.<Ability> whose
	 * name matches the CamelCase in the path, with TurnOn, TurnOff, the ForOther and ByOther
	 * pairs, Usage, NotEnoughMoney and Purchased, and each value is prefixed. Some abilities add
	 * extra keys.
	 */
	public static String DepthStrideroff = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DepthStrider.TurnOff")));
	public static String DepthStrideronforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DepthStrider.TurnOnForOther")));
	public static String DepthStrideroffforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DepthStrider.TurnOffForOther")));
	public static String DepthStrideronbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DepthStrider.TurnOnByOther")));
	public static String DepthStrideroffbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DepthStrider.TurnOffByOther")));
	public static String DepthStriderusage = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DepthStrider.Usage")));
	/**
	 * The DepthStrider block has no extra keys beyond the shared set. It reads nine in total.
	 */
	public static String DepthStridernotenoughmoney = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DepthStrider.NotEnoughMoney")));
	public static String DepthStriderpurchased = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DepthStrider.Purchased")));




	/** Double Exp Messages **/
	public static String DoubleExpon = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DoubleExp.TurnOn")));
	/**
	 * Reads from Messages.DoubleExp, with the same shared keys as the other abilities.
	 */
	public static String DoubleExpoff = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DoubleExp.TurnOff")));
	public static String DoubleExponforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DoubleExp.TurnOnForOther")));
	public static String DoubleExpoffforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DoubleExp.TurnOffForOther")));
	public static String DoubleExponbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DoubleExp.TurnOnByOther")));
	public static String DoubleExpoffbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DoubleExp.TurnOffByOther")));
	public static String DoubleExpusage = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DoubleExp.Usage")));
	/**
	 * Amount is the only key extra to this block, giving ten in all. As with the others, only
	 * colour codes are translated, and no text substitution happens here.
	 */
	public static String DoubleExpamount = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DoubleExp.Amount")));
	public static String DoubleExpnotenoughmoney = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DoubleExp.NotEnoughMoney")));
	public static String DoubleExppurchased = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.DoubleExp.Purchased")));




	/** Explosion Damage Messages **/
	public static String ExplosionDamageon = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.ExplosionDamage.TurnOn")));
	/**
	 * Reads from Messages.ExplosionDamage. This block has one extra key, Damage.
	 */
	public static String ExplosionDamageoff = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.ExplosionDamage.TurnOff")));
	public static String ExplosionDamageonforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.ExplosionDamage.TurnOnForOther")));
	public static String ExplosionDamageoffforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.ExplosionDamage.TurnOffForOther")));
	public static String ExplosionDamageonbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.ExplosionDamage.TurnOnByOther")));
	public static String ExplosionDamageoffbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.ExplosionDamage.TurnOffByOther")));
	/**
	 * Damage appears in the ExplosionDamage, FallDamage, FireDamage and WaterDamage blocks, and
	 * nowhere else.
	 */
	public static String ExplosionDamagedamage = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.ExplosionDamage.Damage")));
	public static String ExplosionDamageusage = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.ExplosionDamage.Usage")));
	public static String ExplosionDamagenotenoughmoney = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.ExplosionDamage.NotEnoughMoney")));
	public static String ExplosionDamagepurchased = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.ExplosionDamage.Purchased")));



	/** Fall Damage Messages **/
	public static String FallDamageon = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FallDamage.TurnOn")));
	/**
	 * Reads from Messages.FallDamage, with the same ten keys as ExplosionDamage.
	 */
	public static String FallDamageoff = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FallDamage.TurnOff")));
	public static String FallDamageonforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FallDamage.TurnOnForOther")));
	public static String FallDamageoffforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FallDamage.TurnOffForOther")));
	public static String FallDamageonbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FallDamage.TurnOnByOther")));
	public static String FallDamageoffbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FallDamage.TurnOffByOther")));
	/**
	 * The Damage key is read from this ability's own section. It is not shared between abilities.
	 */
	public static String FallDamagedamage = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FallDamage.Damage")));
	public static String FallDamageusage = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FallDamage.Usage")));
	public static String FallDamagenotenoughmoney = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FallDamage.NotEnoughMoney")));
	public static String FallDamagepurchased = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FallDamage.Purchased")));




	/** Fire Damage Messages **/
	public static String FireDamageon = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FireDamage.TurnOn")));
	/**
	 * Reads from Messages.FireDamage, with the same ten keys as ExplosionDamage.
	 */
	public static String FireDamageoff = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FireDamage.TurnOff")));
	public static String FireDamageonforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FireDamage.TurnOnForOther")));
	public static String FireDamageoffforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FireDamage.TurnOffForOther")));
	public static String FireDamageonbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FireDamage.TurnOnByOther")));
	public static String FireDamageoffbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FireDamage.TurnOffByOther")));
	/**
	 * Damage text for this ability is prefixed and colour-translated like the other messages.
	 */
	public static String FireDamagedamage = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FireDamage.Damage")));
	public static String FireDamageusage = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FireDamage.Usage")));
	public static String FireDamagenotenoughmoney = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FireDamage.NotEnoughMoney")));
	public static String FireDamagepurchased = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.FireDamage.Purchased")));


	/** Miner Messages **/
	public static String Mineron = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.Miner.TurnOn")));
	/**
	 * Reads from Messages.Miner, which has only the nine shared keys.
	 */
	public static String Mineroff = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.Miner.TurnOff")));
	public static String Mineronforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.Miner.TurnOnForOther")));
	public static String Mineroffforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.Miner.TurnOffForOther")));
	public static String Mineronbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.Miner.TurnOnByOther")));
	public static String Mineroffbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.Miner.TurnOffByOther")));
	public static String Minerusage = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.Miner.Usage")));
	public static String Minernotenoughmoney = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.Miner.NotEnoughMoney")));
	public static String Minerpurchased = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.Miner.Purchased")));




	/** MobTarget Messages **/
	public static String MobTargeton = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.MobTarget.TurnOn")));
	/**
	 * Reads from Messages.MobTarget, which has only the nine shared keys.
	 */
	public static String MobTargetoff = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.MobTarget.TurnOff")));
	public static String MobTargetonforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.MobTarget.TurnOnForOther")));
	public static String MobTargetoffforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.MobTarget.TurnOffForOther")));
	public static String MobTargetonbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.MobTarget.TurnOnByOther")));
	public static String MobTargetoffbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.MobTarget.TurnOffByOther")));
	public static String MobTargetusage = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.MobTarget.Usage")));
	public static String MobTargetnotenoughmoney = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.MobTarget.NotEnoughMoney")));
	public static String MobTargetpurchased = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.MobTarget.Purchased")));



	/** SuperJump Messages **/
	public static String SuperJumpon = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.SuperJump.TurnOn")));
	/**
	 * Reads from Messages.SuperJump, which has the largest block at eleven keys.
	 */
	public static String SuperJumpoff = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.SuperJump.TurnOff")));
	public static String SuperJumponforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.SuperJump.TurnOnForOther")));
	public static String SuperJumpoffforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.SuperJump.TurnOffForOther")));
	public static String SuperJumponbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.SuperJump.TurnOnByOther")));
	public static String SuperJumpoffbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.SuperJump.TurnOffByOther")));
	/**
	 * Cooldown and FinishCooldown are read only for SuperJump. If either key is missing,
	 * initialisation fails just as it would for any other key.
	 */
	public static String SuperJumpcooldown = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.SuperJump.Cooldown")));
	public static String SuperJumpfinishcooldown = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.SuperJump.FinishCooldown")));
	public static String SuperJumpusage = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.SuperJump.Usage")));
	public static String SuperJumpnotenoughmoney = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.SuperJump.NotEnoughMoney")));
	public static String SuperJumppurchased = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.SuperJump.Purchased")));



	/** Water Damage Messages **/
	public static String WaterDamageon = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.WaterDamage.TurnOn")));
	/**
	 * Reads from Messages.WaterDamage, with the same ten keys as the other damage abilities.
	 */
	public static String WaterDamageoff = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.WaterDamage.TurnOff")));
	public static String WaterDamageonforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.WaterDamage.TurnOnForOther")));
	public static String WaterDamageoffforother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.WaterDamage.TurnOffForOther")));
	public static String WaterDamageonbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.WaterDamage.TurnOnByOther")));
	public static String WaterDamageoffbyother = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.WaterDamage.TurnOffByOther")));
	/**
	 * Like the other Damage entries, this is read once at class load.
	 */
	public static String WaterDamagedamage = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.WaterDamage.Damage")));
	public static String WaterDamageusage = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.WaterDamage.Usage")));
	public static String WaterDamagenotenoughmoney = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.WaterDamage.NotEnoughMoney")));
	/**
	 * This is the last config read in the class. A missing key anywhere up to here stops the whole
	 * class from loading.
	 */
	public static String WaterDamagepurchased = messages(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.WaterDamage.Purchased")));


}
