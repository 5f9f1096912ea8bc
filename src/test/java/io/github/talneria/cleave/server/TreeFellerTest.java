package io.github.talneria.cleave.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.talneria.cleave.TestWorld;
import io.github.talneria.cleave.config.CleaveConfig;
import io.github.talneria.cleave.config.ClientConfigs;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TreeFellerTest {

	@TempDir
	Path folder;

	@Test
	void breakingALogFellsTheWholeTree() throws Exception {
		TestWorld world = new TestWorld(folder);
		world.breakLog();
		assertEquals(Map.of("dirt", 25, "oak_leaves", 24), world.blocks());
		assertEquals(5, world.player.getMainHandItem().getDamageValue());
		world.server.stopServer();
	}

	@Test
	void maxBlocksCapsTheCount() throws Exception {
		TestWorld world = new TestWorld(folder);
		CleaveConfig.TREE_FELLING_MAX_BLOCKS.set(3);
		world.breakLog();
		assertEquals(2, world.blocks().get("oak_log"));
		world.server.stopServer();
	}

	@Test
	void eachRefusalLeavesTheTreeStanding() throws Exception {
		List<Consumer<TestWorld>> refusals = List.of(
				world -> CleaveConfig.TREE_FELLING_DISABLED.set(true),
				world -> ClientConfigs.getClientConfig(world.player).TREE_FELLING_DISABLED.set(true),
				world -> ClientConfigs.getClientConfig(world.player).TREE_FELLING_RESTRICTED.set(true),
				world -> CleaveConfig.TREE_FELLING_BLACKLIST.set(List.of("minecraft:oak_log")),
				world -> CleaveConfig.TREE_FELLING_LOG_WHITELIST.set(List.of("minecraft:birch_log")));
		for (int i = 0; i < refusals.size(); i++) {
			TestWorld world = new TestWorld(folder.resolve("world" + i));
			refusals.get(i).accept(world);
			world.breakLog();
			// Only the broken log is gone, broken as without the mod.
			assertEquals(4, world.blocks().get("oak_log"), "refusal " + i);
			world.server.stopServer();
		}
	}
}
