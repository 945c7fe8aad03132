/*
 * Runs each ability on a server started by StandIn, typing console lines and comparing what they
 * print. Most tests check the output with the flag off, flip the flag with the player's own
 * command, and check again. Settings given to StandIn go into config.yml before the start, so one
 * server shows one setting's effect.
 */
package me.panda.abilities;

import static me.panda.abilities.StandIn.PREFIX;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** What each ability does while its flag is on, and what happens while it is off. */
class AbilitiesTest {

	@Test
	void depthStriderGivesSpeedInWaterAndTakesItAwayOutside() throws Exception {
		try (StandIn server = new StandIn("Settings.DepthStrider.Speed", 2)) {
			server.run("join Bob", "op Bob");
			// Before the toggle water does nothing; after it speed comes at the configured
			// amplifier 2 and leaves with the water.
			assertEquals("", server.run("Bob move WATER"));
			server.run("Bob /depthstrider");
			assertEquals("* Bob gets SPEED amplifier 2 for 20 ticks\n", server.run("Bob move WATER"));
			assertEquals("* Bob loses SPEED\n", server.run("Bob move AIR STONE"));
		}
	}

	@Test
	void doubleExpAddsTheGainTimesTheMultiplier() throws Exception {
		try (StandIn server = new StandIn()) {
			server.run("join Bob", "op Bob");
			assertEquals("* Bob has 5 experience\n", server.run("Bob exp 5"));
			server.run("Bob /doubleexp");
			// A gain of 5 adds 10 extra, so the total goes 5 + 5 + 10 = 20.
			assertEquals("[Bob] " + PREFIX + "\u00a7aYou received 10 extra experience.\n* Bob has 20 experience\n", server.run("Bob exp 5"));
		}
		try (StandIn server = new StandIn("Settings.DoubleExp.Message", false)) {
			server.run("join Bob", "op Bob", "Bob /doubleexp");
			// No message now, and the same sum runs from zero: 0 + 5 + 10 = 15.
			assertEquals("* Bob has 15 experience\n", server.run("Bob exp 5"));
		}
	}

	@Test
	void damageAbilitiesCancelTheirCausesAndOtherwiseReportTheDamage() throws Exception {
		String[][] cases = { { "explosiondamage", "ENTITY_EXPLOSION", "explosion" }, { "explosiondamage", "BLOCK_EXPLOSION", "explosion" },
				{ "falldamage", "FALL", "fall" }, { "firedamage", "FIRE", "fire" }, { "firedamage", "FIRE_TICK", "fire" },
				{ "firedamage", "LAVA", "fire" }, { "waterdamage", "DROWNING", "water" } };
		try (StandIn server = new StandIn()) {
			server.run("join Bob", "op Bob");
			for (String[] c : cases) {
				String off = server.run("Bob damage " + c[1] + " 2");
				// Only the start is compared because health ends the line and drops by 2 each
				// case, from 20 down to 6 after all seven.
				assertTrue(off.startsWith("[Bob] " + PREFIX + "\u00a7cYou took 2.0 " + c[2] + " damage.\n* Bob takes 2.0 " + c[1] + " damage"), off);
				server.run("Bob /" + c[0]);
				assertEquals("* Bob takes no " + c[1] + " damage\n", server.run("Bob damage " + c[1] + " 2"), c[1]);
				server.run("Bob /" + c[0]);
			}
		}
		try (StandIn server = new StandIn("Settings.HealthMessage.ExplosionDamageMessage", false)) {
			server.run("join Bob");
			// Only the damage line is left: health 20 down to 18.
			assertEquals("* Bob takes 2.0 ENTITY_EXPLOSION damage, health 18.0\n", server.run("Bob damage ENTITY_EXPLOSION 2"));
		}
	}

	@Test
	void minerPutsThePickaxeDropsMultipliedInTheInventoryAndDropsWhatDoesNotFit() throws Exception {
		try (StandIn server = new StandIn("Settings.Miner.Multiplier", 3)) {
			server.run("join Bob", "op Bob", "Bob hold DIAMOND_PICKAXE");
			assertEquals("* Bob breaks STONE, which drops [1 STONE]\n", server.run("Bob break STONE"));
			server.run("Bob /miner");
			// Multiplier 3: two drops become 6 in the inventory and none fall.
			assertEquals("* Bob receives 6 STONE\n* Bob breaks STONE, which drops nothing\n", server.run("Bob break STONE 2"));
			// 768 × 3 = 2304, a full 36 slots of 64; the 6 stone already held leave room for 2298,
			// and 6 drop.
			assertEquals("* Bob receives 2298 STONE\n* Bob sees 6 STONE dropped\n* Bob breaks STONE, which drops nothing\n",
					server.run("Bob break STONE 768"));
			server.run("Bob hold IRON_SHOVEL");
			// A shovel is not a pickaxe, so drops are left as they are.
			assertEquals("* Bob breaks STONE, which drops [1 STONE]\n", server.run("Bob break STONE"));
		}
	}

	@Test
	void mobTargetStopsTheConfiguredMobTypesAndTheirSubtypes() throws Exception {
		try (StandIn server = new StandIn("Settings.MobTargetDisable.ZOMBIE", false, "Settings.MobTargetDisable.CAVE_SPIDER", false)) {
			server.run("join Bob", "join Alice", "op Bob");
			assertEquals("* Bob is targeted by SPIDER\n", server.run("Bob targeted SPIDER"));
			server.run("Bob /mobtarget");
			assertEquals("* Bob is not targeted by SPIDER\n", server.run("Bob targeted SPIDER"));
			// CAVE_SPIDER, set false, is still blocked, as is PIG_ZOMBIE while ZOMBIE is false,
			// yet ZOMBIE itself still targets.
			assertEquals("* Bob is not targeted by CAVE_SPIDER\n", server.run("Bob targeted CAVE_SPIDER"));
			assertEquals("* Bob is targeted by ZOMBIE\n", server.run("Bob targeted ZOMBIE"));
			assertEquals("* Bob is not targeted by PIG_ZOMBIE\n", server.run("Bob targeted PIG_ZOMBIE"));
			// Alice never toggled, yet the PIG_ZOMBIE attack is cancelled while the ZOMBIE one
			// takes her from 20 to 16.
			assertEquals("* Alice takes no ENTITY_ATTACK damage\n", server.run("Alice attacked PIG_ZOMBIE 4"));
			assertEquals("* Alice takes 4.0 ENTITY_ATTACK damage, health 16.0\n", server.run("Alice attacked ZOMBIE 4"));
		}
	}

	@Test
	void superJumpTurnsTheFlightToggleIntoALeapWithACooldown() throws Exception {
		try (StandIn server = new StandIn("Settings.SuperJump.Cooldown", 1000)) {
			server.run("join Bob", "op Bob", "join Alice", "op Alice");
			assertEquals("", server.run("Bob move AIR GRASS_BLOCK"));
			server.run("Bob /superjump", "Alice /superjump", "Alice move AIR GRASS_BLOCK");
			assertEquals("", server.run("Bob move AIR AIR"));
			// Standing on grass grants flight; with only air nothing is granted.
			assertEquals("* Bob may fly\n", server.run("Bob move AIR GRASS_BLOCK"));
			// The toggle becomes a leap: real flight is cancelled, flying is taken back, and the
			// cooldown of 1000 shows as 1 second.
			assertEquals("* Bob hears ENTITY_BAT_TAKEOFF\n* Bob sees BLAZE_SHOOT\n* Bob may not fly\n"
					+ "[Bob] " + PREFIX + "\u00a7cYou can SuperJump again in 1 seconds.\n"
					+ "* Bob flight toggle cancelled, velocity 0.0,1.0,2.0\n", server.run("Bob fly"));
			// No flight is granted during the cooldown.
			assertEquals("", server.run("Bob move AIR GRASS_BLOCK"));
			server.run("Alice fly");
			Thread.sleep(1500);
			// Each cooldown ends on the main thread, after the next console line.
			assertEquals("", server.take());
			String ended = server.run("Bob move AIR GRASS_BLOCK");
			// contains lets the two end messages come in either order.
			assertTrue(ended.contains("[Bob] " + PREFIX + "\u00a7aYou can SuperJump again.\n")
					&& ended.contains("[Alice] " + PREFIX + "\u00a7aYou can SuperJump again.\n"), ended);
			assertEquals("* Bob may fly\n", server.run("Bob move AIR GRASS_BLOCK"));
			server.run("Bob gamemode CREATIVE");
			// In creative mode the toggle is not touched and no leap is given.
			assertEquals("* Bob flies, velocity 0.0,0.0,0.0\n", server.run("Bob fly"));
		}
	}

	@Test
	void superJumpCancelsFallDamageUnlessItIsEnabled() throws Exception {
		try (StandIn server = new StandIn()) {
			server.run("join Bob", "op Bob", "Bob /superjump");
			// Fall damage is cancelled by default; only the end of the output is checked.
			assertTrue(server.run("Bob damage FALL 5").endsWith("* Bob takes no FALL damage\n"));
		}
		try (StandIn server = new StandIn("Settings.SuperJump.FallDamageEnabled", true, "Settings.HealthMessage.FallDamageMessage", false)) {
			server.run("join Bob", "op Bob", "Bob /superjump");
			// Health 20.0 is read before the 5 damage, which then leaves 15.
			assertEquals("[Bob] " + PREFIX + "\u00a7cYou landed with 20.0 health.\n* Bob takes 5.0 FALL damage, health 15.0\n",
					server.run("Bob damage FALL 5"));
		}
	}
}
