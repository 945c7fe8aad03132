/*
 * Checks the per-player YAML file under playerdata, named by the player's offline UUID, across
 * join, quit and permission changes.
 */
package me.panda.abilities;

import static me.panda.abilities.StandIn.ABILITIES;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** The per-player file: written on join, cleared on quit when set so, and revoked permissions. */
class PlayerFileTest {

	@Test
	void joinWritesNameAndEveryKeyFalseAndKeepsValuesOnRejoin() throws Exception {
		try (StandIn server = new StandIn()) {
			server.run("join Bob");
			YamlConfiguration data = server.data("Bob");
			assertEquals("Bob", data.getString("Name"));
			for (String ability : ABILITIES) {
				// get, not getBoolean, so a missing key gives null and fails where a written false
				// passes.
				assertEquals(Boolean.FALSE, data.get("Abilities." + ability), ability);
				assertEquals(Boolean.FALSE, data.get("Purchased." + ability), ability);
			}
			server.run("op Bob", "Bob /waterdamage", "quit Bob", "join Bob");
			// A rejoin does not reset saved values to false.
			assertTrue(server.data("Bob").getBoolean("Abilities.WaterDamage"));
		}
	}

	@Test
	void quitWithDisableOnQuitTurnsTogglesOffAndKeepsPurchases() throws Exception {
		try (StandIn server = new StandIn("Settings.DisableOnQuit", true)) {
			// Clicking slot 0 buys DepthStrider for the whole 500 and turns it on, so two toggles
			// are on before the quit.
			server.run("join Bob", "op Bob", "money Bob 500", "Bob /abilities gui", "Bob click 0", "Bob /falldamage", "quit Bob");
			YamlConfiguration data = server.data("Bob");
			for (String ability : ABILITIES) {
				assertFalse(data.getBoolean("Abilities." + ability), ability);
			}
			assertTrue(data.getBoolean("Purchased.DepthStrider"));
		}
		try (StandIn server = new StandIn()) {
			server.run("join Bob", "op Bob", "Bob /falldamage", "quit Bob");
			// Without DisableOnQuit the toggles survive a quit.
			assertTrue(server.data("Bob").getBoolean("Abilities.FallDamage"));
		}
	}

	@Test
	void revokedTogglePermissionTurnsThatFlagOffAtTheNextMove() throws Exception {
		try (StandIn server = new StandIn()) {
			server.run("join Bob", "op Bob", "Bob /depthstrider", "Bob /falldamage", "perm Bob depthstrider.toggle false");
			// Revoking the node changes nothing at once.
			assertTrue(server.data("Bob").getBoolean("Abilities.DepthStrider"));
			server.run("Bob move AIR STONE");
			assertFalse(server.data("Bob").getBoolean("Abilities.DepthStrider"));
			// Only the flag whose node was revoked is cleared.
			assertTrue(server.data("Bob").getBoolean("Abilities.FallDamage"));
		}
	}
}
