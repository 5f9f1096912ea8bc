/*
 * Checks that a server start binds the server config and a player's config to files in that
 * world's serverconfig folder. Values already in those files are read, and missing entries are
 * filled in with their comments.
 */
package io.github.talneria.cleave.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigFilesTest {

	@TempDir
	Path folder;

	@Test
	void eachServerStartWritesAndReadsTheWorldsConfigFiles() throws Exception {
		Path serverFile = folder.resolve("serverconfig/cleave-server.toml");
		Path playerFile = folder.resolve("serverconfig/cleave/players/00000000-0000-4000-8000-000000000001.toml");
		Files.createDirectories(playerFile.getParent());
		Files.writeString(serverFile, "[tree_felling]\nmax_blocks = 3\n");
		Files.writeString(playerFile, "tree_felling_restricted = true\n");

		ServerPlayer player = ExampleHost.start(folder);
		assertEquals(3, CleaveConfig.TREE_FELLING_MAX_BLOCKS.get());
		assertTrue(ClientConfigs.getClientConfig(player).TREE_FELLING_RESTRICTED.get());
		assertTrue(Files.readString(serverFile).contains("teleport_items_to_player = true"));
		assertTrue(Files.readString(playerFile).contains("# The player's own choice"));
		player.serverLevel().getServer().stopServer();

		// The stop unbound the server spec, so max_blocks reads its default again.
		assertEquals(256, CleaveConfig.TREE_FELLING_MAX_BLOCKS.get());
		player = ExampleHost.start(folder.resolve("other"));
		// The cached player config is unbound after the stop, so this call registers a new one
		// under the other world, which has no file.
		assertEquals(false, ClientConfigs.getClientConfig(player).TREE_FELLING_RESTRICTED.get());
		player.serverLevel().getServer().stopServer();
	}
}
