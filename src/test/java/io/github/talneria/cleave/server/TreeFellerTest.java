/*
 * Breaks the lowest log of ExampleHost's tree through the Forge event and checks how much of the
 * tree falls. The result is the whole tree, a capped part, or only the broken log when any of five
 * settings refuses felling.
 */
package io.github.talneria.cleave.server;

import static host.ExampleHost.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.talneria.cleave.config.CleaveConfig;
import io.github.talneria.cleave.config.ClientConfigs;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TreeFellerTest {

	@TempDir
	Path folder;

	@Test
	void breakingALogFellsTheWholeTree() throws Exception {
		ServerPlayer player = start(folder);
		breakLog(player);
		// All five logs go, the branch reached through its corner. Dirt and leaves stay, since
		// only the broken block's kind is followed, and the axe wears once per log.
		assertEquals(Map.of("dirt", 25, "oak_leaves", 24), countBlocks(player.serverLevel()));
		assertEquals(5, player.getMainHandItem().getDamageValue());
		player.serverLevel().getServer().stopServer();
	}

	@Test
	void maxBlocksCapsTheCount() throws Exception {
		ServerPlayer player = start(folder);
		CleaveConfig.TREE_FELLING_MAX_BLOCKS.set(3);
		breakLog(player);
		// With max_blocks at 3, three logs are mined, the broken one among them, leaving 2 of 5.
		assertEquals(2, countBlocks(player.serverLevel()).get("oak_log"));
		player.serverLevel().getServer().stopServer();
	}

	@Test
	void eachRefusalLeavesTheTreeStanding() throws Exception {
		List<Consumer<ServerPlayer>> refusals = List.of(
				player -> CleaveConfig.TREE_FELLING_DISABLED.set(true),
				player -> ClientConfigs.getClientConfig(player).TREE_FELLING_DISABLED.set(true),
				player -> ClientConfigs.getClientConfig(player).TREE_FELLING_RESTRICTED.set(true),
				player -> CleaveConfig.TREE_FELLING_BLACKLIST.set(List.of("minecraft:oak_log")),
				player -> CleaveConfig.TREE_FELLING_LOG_WHITELIST.set(List.of("minecraft:birch_log")));
		for (int i = 0; i < refusals.size(); i++) {
			// Each refusal gets a new world folder, so a value set for one case is not read back
			// in the next.
			ServerPlayer player = start(folder.resolve("world" + i));
			refusals.get(i).accept(player);
			breakLog(player);
			// Only the broken log is gone, broken as without the mod.
			assertEquals(4, countBlocks(player.serverLevel()).get("oak_log"), "refusal " + i);
			player.serverLevel().getServer().stopServer();
		}
	}
}
