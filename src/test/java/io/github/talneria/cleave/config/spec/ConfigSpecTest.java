/*
 * Exercises ConfigSpec and ConfigManager directly on a small spec with one section holding a
 * boolean, a ranged int, a string list and an enum. It covers bad and unparsable files, a set
 * value saved and read back, an unbalanced builder, and the manager binding specs only while a
 * server runs.
 */
package io.github.talneria.cleave.config.spec;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigSpecTest {

	enum Shape { ROUND, SQUARE }

	@TempDir
	Path folder;

	/**
	 * JUnit builds a new instance per test, so each test gets a fresh builder, spec and value
	 * handles.
	 */
	private final ConfigSpec.Builder builder = ConfigSpec.builder().push("section");
	private final ConfigSpec.BooleanValue flag = builder.define("flag", true);
	private final ConfigSpec.IntValue count = builder.defineInRange("count", 5, 1, 10);
	private final ConfigSpec.ListValue ids = builder.defineList("ids", List.of("a"));
	private final ConfigSpec.EnumValue<Shape> shape = builder.defineEnum("shape", Shape.class, Shape.ROUND);
	private final ConfigSpec spec = builder.pop().build();

	@Test
	void badContentReadsAsTheDefault() throws Exception {
		Path file = folder.resolve("test.toml");
		Files.writeString(file, "[section]\nflag = \"yes\"\ncount = 11\nids = [\"b\", 2]\nshape = \"square\"\n");
		spec.bind(file);
		// Each bad value reads as its default: "yes" is no boolean, 11 is above 1 to 10, and the 2
		// spoils the whole list. "square" still gives SQUARE, so enum names match regardless of
		// case.
		assertEquals(List.of(true, 5, List.of("a"), Shape.SQUARE), List.of(flag.get(), count.get(), ids.get(), shape.get()));
		String written = Files.readString(file);
		assertTrue(written.matches("(?s).*flag = true.*count = 5.*ids = \\[\"a\"].*shape = \"square\".*"), written);

		// A file that doesn't parse leaves the spec unbound.
		Files.writeString(file, "[section\ncount = = 7\n");
		spec.bind(file);
		assertFalse(spec.isBound());
		assertEquals(5, count.get());
	}

	@Test
	void setThenSavePersistsAndUnbindFallsBackToTheDefaults() {
		Path file = folder.resolve("test.toml");
		spec.bind(file);
		count.set(7);
		// save writes the set value to the bound file; after unbind, reads fall back to the
		// default until the file is bound again.
		count.save();
		spec.unbind();
		assertEquals(5, count.get());
		spec.bind(file);
		assertEquals(7, count.get());
	}

	@Test
	void anUnbalancedPushFailsTheBuild() {
		assertThrows(IllegalStateException.class, () -> ConfigSpec.builder().push("open").build());
	}

	@Test
	void theManagerBindsSpecsWhileTheServerRunsAndDropsPerWorldOnesAtStop() {
		MinecraftServer server = new MinecraftServer(folder);
		ConfigManager.onServerStarting(server);
		ConfigManager.registerForWorld(spec, "world.toml");
		assertTrue(spec.isBound() && Files.exists(folder.resolve("serverconfig/world.toml")));
		// A spec registered at the same path releases the one it replaces.
		ConfigSpec replacement = ConfigSpec.builder().build();
		ConfigManager.registerForWorld(replacement, "world.toml");
		assertFalse(spec.isBound());
		ConfigManager.onServerStopped();
		assertFalse(spec.isBound() || replacement.isBound());
		// A second start doesn't rebind the spec, so registrations made for a world end at its
		// stop.
		ConfigManager.onServerStarting(server);
		assertFalse(spec.isBound());
		ConfigManager.onServerStopped();
	}
}
