/*
 * Checks what a start leaves behind: the config file, the log lines, the commands and listeners
 * registered, and the bStats folder, all seen through StandIn.
 */
package me.panda.abilities;

import static me.panda.abilities.StandIn.PREFIX;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

/** Main.onEnable as the server runs it: config, registrations, the Vault hook and Metrics. */
class StartTest {

	@Test
	void firstStartWritesConfigRegistersAndEnables() throws Exception {
		try (StandIn server = new StandIn()) {
			assertTrue(new File(server.folder, "plugins/Abilities/config.yml").isFile());
			assertTrue(server.started.contains("- Loading New Config...") && server.started.contains("- Enabled!"), server.started);
			// The command answers from the console, so it was registered at start.
			assertEquals("[console] " + PREFIX + "\u00a7cOnly players can use this command.\n", server.run("/waterdamage"));
			server.run("join Bob");
			assertTrue(server.file("Bob").isFile());
		}
	}

	@Test
	void withoutVaultItDisablesItselfAndDropsItsListeners() throws Exception {
		try (StandIn server = StandIn.withoutVault()) {
			assertTrue(server.started.contains("- Vault or Essentials was not found, Disabling plugin!"), server.started);
			assertTrue(server.started.contains("- Plugin has been disabled"));
			assertFalse(server.started.contains("- Enabled!"));
			server.run("join Bob");
			// With the listeners dropped, no file is written on join.
			assertFalse(server.file("Bob").exists());
		}
	}

	@Test
	void metricsStartsOnlyWhenTheSettingIsTrue() throws Exception {
		try (StandIn server = new StandIn()) {
			// Metrics is on by default, and starting it writes bStats' own config.
			assertTrue(new File(server.folder, "plugins/bStats/config.yml").isFile());
		}
		try (StandIn server = new StandIn("Metrics", false)) {
			assertFalse(new File(server.folder, "plugins/bStats").exists());
		}
	}
}
