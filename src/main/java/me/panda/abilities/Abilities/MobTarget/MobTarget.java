/*
 * Stops mobs from targeting players who have the mob target flag on in their ability file, per mob
 * type as set in the plugin config. The targeting handler first checks that the target is a player
 * with the flag on. It then tests the targeting entity against a run of types, each tied to its
 * own key under Settings.MobTargetDisable, and any matching type whose key is true cancels the
 * event. A second handler cancels damage that zombie pigmen deal to players whenever the
 * ZOMBIE_PIGMAN key is true. Both handlers share one config object fetched when the listener is
 * created.
 */
package me.panda.abilities.Abilities.MobTarget;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;
import me.panda.abilities.Utils.Messages;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Drowned;
import org.bukkit.entity.ElderGuardian;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Endermite;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Evoker;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Husk;
import org.bukkit.entity.Illusioner;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.Phantom;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Pillager;
import org.bukkit.entity.Player;
import org.bukkit.entity.Ravager;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Stray;
import org.bukkit.entity.Vex;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Wither;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.entity.ZombieVillager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

public class MobTarget implements Listener {

	/**
	 * Fetched once when the listener is constructed, so both handlers read from this same object
	 * on every event.
	 */
	FileConfiguration config = Main.getInstance().getConfig();

	/**
	 * HIGH priority makes Bukkit call this after LOW and NORMAL handlers of the same event.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onEntityTarget(EntityTargetLivingEntityEvent event) {
		try {
			if (event.getTarget() instanceof Player) {
				// Typed as Entity because only its unique id is needed to find the ability file.
				Entity player = event.getTarget();
				// With the flag off, the player keeps normal targeting and no config key is read.
				if(!(new AbilityFile(player.getUniqueId() + ".yml").getConf().getBoolean(AbilityFile.mobtarget)))
					return;

				// Each test is a separate if, not an else-if, and nothing clears the cancel, so
				// one true key among all the types a mob matches is enough. In the Bukkit API
				// several of these types extend others, such as Husk, Drowned, PigZombie and
				// ZombieVillager extending Zombie. So with ZOMBIE true, a husk is stopped even if
				// HUSK is false; only with both keys false does it target.
				if (event.getEntity() instanceof Blaze)
					if (config.getBoolean("Settings.MobTargetDisable.BLAZE"))
						event.setCancelled(true);
				if (event.getEntity() instanceof CaveSpider)
					if (config.getBoolean("Settings.MobTargetDisable.CAVE_SPIDER"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Creeper)
					if (config.getBoolean("Settings.MobTargetDisable.CREEPER"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Drowned)
					if (config.getBoolean("Settings.MobTargetDisable.DROWNED"))
						event.setCancelled(true);
				if (event.getEntity() instanceof ElderGuardian)
					if (config.getBoolean("Settings.MobTargetDisable.ELDER_GUARDIAN"))
						event.setCancelled(true);
				if (event.getEntity() instanceof EnderDragon)
					if (config.getBoolean("Settings.MobTargetDisable.ENDER_DRAGON"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Enderman)
					if (config.getBoolean("Settings.MobTargetDisable.ENDERMAN"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Endermite)
					if (config.getBoolean("Settings.MobTargetDisable.ENDERMITE"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Evoker)
					if (config.getBoolean("Settings.MobTargetDisable.EVOKER"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Ghast)
					if (config.getBoolean("Settings.MobTargetDisable.GHAST"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Giant)
					if (config.getBoolean("Settings.MobTargetDisable.GIANT"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Guardian)
					if (config.getBoolean("Settings.MobTargetDisable.GUARDIAN"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Husk)
					if (config.getBoolean("Settings.MobTargetDisable.HUSK"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Illusioner)
					if (config.getBoolean("Settings.MobTargetDisable.ILLUSIONER"))
						event.setCancelled(true);
				if (event.getEntity() instanceof MagmaCube)
					if (config.getBoolean("Settings.MobTargetDisable.MAGMA_CUBE"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Phantom)
					if (config.getBoolean("Settings.MobTargetDisable.PHANTOM"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Pillager)
					if (config.getBoolean("Settings.MobTargetDisable.PILLAGER"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Ravager)
					if (config.getBoolean("Settings.MobTargetDisable.RAVAGER"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Silverfish)
					if (config.getBoolean("Settings.MobTargetDisable.SILVERFISH"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Skeleton)
					if (config.getBoolean("Settings.MobTargetDisable.SKELETON"))
						event.setCancelled(true);
				// A magma cube is also a Slime in the Bukkit API, so the SLIME key covers it as
				// well as MAGMA_CUBE.
				if (event.getEntity() instanceof Slime)
					if (config.getBoolean("Settings.MobTargetDisable.SLIME"))
						event.setCancelled(true);
				// Likewise a cave spider also passes this Spider test, so SPIDER true stops cave
				// spiders too.
				if (event.getEntity() instanceof Spider)
					if (config.getBoolean("Settings.MobTargetDisable.SPIDER"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Stray)
					if (config.getBoolean("Settings.MobTargetDisable.STRAY"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Vex)
					if (config.getBoolean("Settings.MobTargetDisable.VEX"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Witch)
					if (config.getBoolean("Settings.MobTargetDisable.WITCH"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Wither)
					if (config.getBoolean("Settings.MobTargetDisable.WITHER"))
						event.setCancelled(true);
				if (event.getEntity() instanceof WitherSkeleton)
					if (config.getBoolean("Settings.MobTargetDisable.WITHER_SKELETON"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Wolf)
					if (config.getBoolean("Settings.MobTargetDisable.WOLF"))
						event.setCancelled(true);
				if (event.getEntity() instanceof Zombie)
					if (config.getBoolean("Settings.MobTargetDisable.ZOMBIE"))
						event.setCancelled(true);
				if (event.getEntity() instanceof PigZombie)
					if (config.getBoolean("Settings.MobTargetDisable.ZOMBIE_PIGMAN"))
						event.setCancelled(true);
				if (event.getEntity() instanceof ZombieVillager)
					if (config.getBoolean("Settings.MobTargetDisable.ZOMBIE_VILLAGER"))
						event.setCancelled(true);
			}
		} catch(Exception e) {
			// Any exception is logged with its message and stack trace; the event keeps whatever
			// cancel state was set before it.
			Messages.severe(e.getMessage());
			e.printStackTrace();
		}
	}

	@EventHandler
	public void onEntityDamageByEntityEvent(EntityDamageByEntityEvent event) {
		// Unlike targeting, this reads no ability file, so with ZOMBIE_PIGMAN true every player is
		// spared pigman hits, whether their flag is on or off.
		if(event.getEntity() instanceof Player) {
			if(event.getDamager() instanceof PigZombie) {
				if (config.getBoolean("Settings.MobTargetDisable.ZOMBIE_PIGMAN"))
					event.setCancelled(true);
			}
		}
	}
}
