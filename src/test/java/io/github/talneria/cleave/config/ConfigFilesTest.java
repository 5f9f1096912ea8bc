package io.github.talneria.cleave.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.talneria.cleave.TestWorld;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigFilesTest {

	@TempDir
	Path folder;

	@Test
	void eachServerStartWritesAndReadsTheWorldsConfigFiles() throws Exception {
		Path serverConfig = folder.resolve("serverconfig");
		Path playerFile = serverConfig.resolve("cleave/players/00000000-0000-4000-8000-000000000001.toml");
		Files.createDirectories(playerFile.getParent());
		Files.writeString(serverConfig.resolve("cleave-server.toml"), "[tree_felling]\nmax_blocks = 3\n");
		Files.writeString(playerFile, "tree_felling_restricted = true\n");

		TestWorld world = new TestWorld(folder);
		assertEquals(3, CleaveConfig.TREE_FELLING_MAX_BLOCKS.get());
		assertTrue(ClientConfigs.getClientConfig(world.player).TREE_FELLING_RESTRICTED.get());
		assertTrue(Files.readString(serverConfig.resolve("cleave-server.toml")).contains("teleport_items_to_player = true"));
		assertTrue(Files.readString(playerFile).contains("# The player's own choice"));
		world.server.stopServer();

		assertEquals(256, CleaveConfig.TREE_FELLING_MAX_BLOCKS.get());
		world = new TestWorld(folder.resolve("other"));
		assertEquals(false, ClientConfigs.getClientConfig(world.player).TREE_FELLING_RESTRICTED.get());
		world.server.stopServer();
	}
}
