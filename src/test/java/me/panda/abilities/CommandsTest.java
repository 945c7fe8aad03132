/*
 * Checks /abilities and the per-ability toggle commands through StandIn: who may use them, what
 * each prints, and what ends up in the player's file, read back with data after each command.
 * Permissions come from op or from the perm console line, which sets one node.
 */
package me.panda.abilities;

import static me.panda.abilities.StandIn.PREFIX;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** /abilities and the toggle commands, typed by players and the console. */
class CommandsTest {

	/**
	 * Expected help for Bob with FallDamage renamed to fd: the new name is listed, and only these
	 * four ability commands appear.
	 */
	static final String HELP = "[Bob]  \n"
			+ "[Bob] \u00a78\u00a7m----------\u00a76 Abilities \u00a78\u00a7m----------\n"
			+ "[Bob] " + PREFIX + "\n"
			+ "[Bob] \u00a77 - /explosiondamage\n"
			+ "[Bob] \u00a77 - /fd\n"
			+ "[Bob] \u00a77 - /firedamage\n"
			+ "[Bob] \u00a77 - /waterdamage\n"
			+ "[Bob] \u00a77 - /abilities [reload]\n"
			+ "[Bob] \u00a78\u00a7m-------------------------------\n";

	@Test
	void helpListsTheConfiguredCommandNamesOnlyWithItsPermission() throws Exception {
		try (StandIn server = new StandIn("Settings.Commands.FallDamage", "fd")) {
			server.run("join Bob");
			// This refusal carries no prefix, unlike the others in this class.
			assertEquals("[Bob] \u00a7cYou do not have permission to use this command.\n", server.run("Bob /abilities"));
			server.run("perm Bob abilities.help true");
			assertEquals(HELP, server.run("Bob /abilities"));
			// Arguments other than reload still answer with the help.
			assertEquals(HELP, server.run("Bob /abilities a b"));
		}
	}

	@Test
	void reloadReenablesWithOneCopyOfEachListener() throws Exception {
		try (StandIn server = new StandIn("Settings.Commands.FallDamage", "fd")) {
			server.run("join Bob", "perm Bob abilities.help true");
			// Without op the reload is refused and the help follows.
			assertEquals("[Bob] " + PREFIX + "\u00a7cYou do not have permission to use this command.\n" + HELP,
					server.run("Bob /abilities reload"));
			server.run("op Bob", "Bob /doubleexp");
			String reload = server.run("Bob /abilities reload");
			assertTrue(reload.contains("- Plugin has been disabled") && reload.contains("- Enabled!"), reload);
			assertTrue(reload.endsWith("[Bob] " + PREFIX + "\u00a7a\u00a7lAbilities has been reloaded!\n"), reload);
			// Still 15 after the reload: one listener gives 5 + 10, while a second registration
			// would add another 10 for 25.
			assertTrue(server.run("Bob exp 5").endsWith("* Bob has 15 experience\n"));
			reload = server.run("/abilities reload");
			assertTrue(reload.endsWith("[console] " + PREFIX + "\u00a7a\u00a7lAbilities has been reloaded!\n"), reload);
			// From the console, gui prints the help, ending with its closing rule, instead of a
			// menu.
			assertTrue(server.run("/abilities gui").endsWith("[console] \u00a78\u00a7m-------------------------------\n"));
		}
	}

	@Test
	void toggleFlipsTheSendersFlag() throws Exception {
		try (StandIn server = new StandIn()) {
			server.run("join Bob", "op Bob");
			assertEquals("[Bob] " + PREFIX + "\u00a7aWaterDamage has been turned on.\n", server.run("Bob /waterdamage"));
			// The flag is written to the file at once, not only on quit.
			assertTrue(server.data("Bob").getBoolean("Abilities.WaterDamage"));
			assertEquals("[Bob] " + PREFIX + "\u00a7cWaterDamage has been turned off.\n", server.run("Bob /waterdamage"));
			assertFalse(server.data("Bob").getBoolean("Abilities.WaterDamage"));
		}
	}

	@Test
	void toggleForAnotherPlayerNeedsThemOnlineAndTellsBoth() throws Exception {
		try (StandIn server = new StandIn()) {
			server.run("join Bob", "join Alice", "perm Bob waterdamage.toggleother true", "perm Bob doubleexp.toggleother true");
			// ali names Alice by prefix, and both players are told.
			assertEquals("[Bob] " + PREFIX + "\u00a7aWaterDamage has been turned on for Alice.\n"
					+ "[Alice] " + PREFIX + "\u00a7aWaterDamage has been turned on by Bob.\n", server.run("Bob /waterdamage ali"));
			assertTrue(server.data("Alice").getBoolean("Abilities.WaterDamage"));
			assertEquals("[Bob] " + PREFIX + "\u00a7cThat player is not online.\n", server.run("Bob /waterdamage Carol"));
			assertTrue(server.run("Bob /doubleexp Alice").endsWith("[Alice] " + PREFIX + "\u00a7aDoubleExp has been turned on by Bob.\n"));
		}
	}

	@Test
	void toggleRefusesWithoutTheNodeAndAnswersUsageAndPlayerOnly() throws Exception {
		try (StandIn server = new StandIn()) {
			server.run("join Bob", "join Alice", "perm Bob waterdamage.toggleother true");
			String permission = "[Bob] " + PREFIX + "\u00a7cYou do not have permission to toggle this ability.\n";
			// Holding waterdamage.toggleother does not give waterdamage.toggle, and neither covers
			// miner.
			assertEquals(permission, server.run("Bob /waterdamage"));
			assertEquals(permission, server.run("Bob /miner Alice"));
			assertFalse(server.data("Bob").getBoolean("Abilities.WaterDamage"));
			assertFalse(server.data("Alice").getBoolean("Abilities.Miner"));
			// Two arguments are one too many.
			assertEquals("[Bob] " + PREFIX + "\u00a7cUsage: /waterdamage [player]\n", server.run("Bob /waterdamage a b"));
			// From the console a toggle without a player name is refused.
			assertEquals("[console] " + PREFIX + "\u00a7cOnly players can use this command.\n", server.run("/miner"));
		}
	}

	@Test
	void renamedCommandKeepsTheAbilityNameAsAlias() throws Exception {
		try (StandIn server = new StandIn("Settings.Commands.DepthStrider", "ds")) {
			server.run("join Bob", "op Bob", "Bob /ds");
			assertTrue(server.data("Bob").getBoolean("Abilities.DepthStrider"));
			// /ds is the registered name, yet the ability's own name still reaches the same
			// command and flips the flag back.
			server.run("Bob /depthstrider");
			assertFalse(server.data("Bob").getBoolean("Abilities.DepthStrider"));
		}
	}
}
