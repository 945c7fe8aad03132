/*
 * Drives /abilities gui and clicks in it through StandIn, checking the items shown, the money
 * moved and the Purchased and Abilities flags saved. Each click closes the menu, so it is reopened
 * before every click.
 */
package me.panda.abilities;

import static me.panda.abilities.StandIn.ABILITIES;
import static me.panda.abilities.StandIn.PREFIX;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** /abilities gui and the purchases and toggles made by clicking in it. */
class MenuTest {

	/**
	 * Every handled click ends with these three lines: the menu closes, an anvil sound plays and
	 * the click itself is cancelled.
	 */
	static final String CLOSE = "* Bob closes menu\n* Bob hears BLOCK_ANVIL_PLACE\n* Bob click cancelled\n";

	@Test
	void menuShowsEachAbilityWithASlotWithItsPriceAndToggleOnlyWithItsPermission() throws Exception {
		try (StandIn server = new StandIn()) {
			server.run("join Bob", "perm Bob abilities.help true");
			// The help node alone does not open the menu.
			assertFalse(server.run("Bob /abilities gui").contains("opens menu"));
			server.run("perm Bob abilities.gui true");
			String menu = server.run("Bob /abilities gui");
			assertTrue(menu.startsWith("* Bob opens menu Abilities\n"), menu);
			assertTrue(menu.contains("* Bob   slot 0: DIAMOND_BOOTS \u00a76\u00a7lDepthStrider | \u00a77Swim faster in water"
					+ " | \u00a77Price: \u00a7a500.0 | \u00a77Toggle: \u00a7c\u00a7lOff\n"), menu);
			for (int slot = 0; slot < ABILITIES.length; slot++) {
				// Each ability's slot number and name are only checked to be present, not to sit
				// on the same line.
				assertTrue(menu.contains("slot " + slot + ": ") && menu.contains(ABILITIES[slot] + " | "), ABILITIES[slot]);
			}
		}
		try (StandIn server = new StandIn("Settings.GUI.Abilities.DepthStrider.Slot", -1)) {
			server.run("join Bob", "op Bob");
			String menu = server.run("Bob /abilities gui");
			// A slot of -1 leaves that ability out of the menu.
			assertTrue(menu.startsWith("* Bob opens menu Abilities\n") && !menu.contains("DepthStrider") && menu.contains("WaterDamage | "), menu);
		}
	}

	@Test
	void clickBuysOnceThenTurnsOffAndOnForFree() throws Exception {
		try (StandIn server = new StandIn()) {
			server.run("join Bob", "op Bob", "money Bob 499", "Bob /abilities gui");
			// FallDamage is in slot 3 and costs 500, one more than Bob has.
			assertEquals("[Bob] " + PREFIX + "\u00a7cYou do not have enough money to buy FallDamage.\n" + CLOSE, server.run("Bob click 3"));
			assertEquals("* Bob has 499.0 money\n", server.run("money Bob"));
			assertFalse(server.data("Bob").getBoolean("Purchased.FallDamage"));
			server.run("money Bob 600", "Bob /abilities gui");
			assertEquals("[Bob] " + PREFIX + "\u00a7aYou have purchased FallDamage.\n"
					+ "[Bob] " + PREFIX + "\u00a7aFallDamage has been turned on.\n" + CLOSE, server.run("Bob click 3"));
			// 600 − 500 = 100, and the purchase also turns the ability on.
			assertEquals("* Bob has 100.0 money\n", server.run("money Bob"));
			assertTrue(server.data("Bob").getBoolean("Purchased.FallDamage") && server.data("Bob").getBoolean("Abilities.FallDamage"));
			assertTrue(server.run("Bob /abilities gui").contains("\u00a7a\u00a7lPurchased | \u00a77Toggle: \u00a7a\u00a7lOn"));
			assertEquals("[Bob] " + PREFIX + "\u00a7cFallDamage has been turned off.\n" + CLOSE, server.run("Bob click 3"));
			server.run("Bob /abilities gui");
			assertEquals("[Bob] " + PREFIX + "\u00a7aFallDamage has been turned on.\n" + CLOSE, server.run("Bob click 3"));
			// Later clicks only flip the flag and take no money.
			assertEquals("* Bob has 100.0 money\n", server.run("money Bob"));
		}
	}

	@Test
	void clickWithoutTheGuiNodeIsRefused() throws Exception {
		try (StandIn server = new StandIn()) {
			// Op does not outweigh a node set false explicitly.
			server.run("join Bob", "op Bob", "perm Bob falldamage.togglegui false", "money Bob 600", "Bob /abilities gui");
			assertEquals("[Bob] " + PREFIX + "\u00a7cYou do not have permission to toggle this ability.\n" + CLOSE,
					server.run("Bob click 3"));
			// The refused click still closed the menu.
			assertEquals("* Bob has no menu open\n", server.run("Bob click 3"));
			assertFalse(server.data("Bob").getBoolean("Purchased.FallDamage"));
		}
	}
}
