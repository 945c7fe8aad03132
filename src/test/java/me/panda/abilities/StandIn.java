package me.panda.abilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.UUID;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;

import standin.StandInServer;

/**
 * The stand-in server in a temporary folder, with the plug-in's classes as plugins/Abilities.jar,
 * loaded and started as the server starts any plug-in.
 */
class StandIn implements AutoCloseable {

	static final String PREFIX = "\u00a77[\u00a76Abilities\u00a77] ";
	static final String[] ABILITIES = { "DepthStrider", "DoubleExp", "ExplosionDamage", "FallDamage", "FireDamage",
			"Miner", "MobTarget", "SuperJump", "WaterDamage" };

	final File folder;
	/** What the start printed. */
	final String started;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private final StandInServer server;

	/** Settings are pairs of a config.yml path and its value, set before the start. */
	StandIn(Object... settings) throws Exception {
		this(true, settings);
	}

	static StandIn withoutVault() throws Exception {
		return new StandIn(false, new Object[0]);
	}

	private StandIn(boolean vault, Object[] settings) throws Exception {
		folder = Files.createTempDirectory("standin").toFile();
		Path plugins = Files.createDirectories(folder.toPath().resolve("plugins"));
		Path classes = Paths.get("target", "classes");
		try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(plugins.resolve("Abilities.jar")));
				Stream<Path> files = Files.walk(classes)) {
			for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				jar.putNextEntry(new JarEntry(classes.relativize(file).toString().replace(File.separatorChar, '/')));
				Files.copy(file, jar);
			}
		}
		if (settings.length > 0) {
			YamlConfiguration config = YamlConfiguration.loadConfiguration(classes.resolve("config.yml").toFile());
			for (int i = 0; i < settings.length; i += 2) {
				config.set((String) settings[i], settings[i + 1]);
			}
			config.save(plugins.resolve("Abilities/config.yml").toFile());
		}
		server = new StandInServer(folder, vault, new PrintStream(output, true, "UTF-8"));
		started = take();
	}

	/** Carries out the console lines and returns what they printed. */
	String run(String... lines) {
		for (String line : lines) {
			server.console(line);
		}
		return take();
	}

	/** What was printed since the last call. */
	String take() {
		synchronized (output) {
			String text = new String(output.toByteArray(), StandardCharsets.UTF_8);
			output.reset();
			return text;
		}
	}

	/** The player's file, named by the UUID that an offline-mode server gives the name. */
	File file(String player) {
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + player).getBytes(StandardCharsets.UTF_8));
		return new File(folder, "plugins/Abilities/playerdata/" + uuid + ".yml");
	}

	YamlConfiguration data(String player) {
		return YamlConfiguration.loadConfiguration(file(player));
	}

	@Override
	public void close() throws IOException {
		server.stop();
		try (Stream<Path> files = Files.walk(folder.toPath())) {
			files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
	}
}
