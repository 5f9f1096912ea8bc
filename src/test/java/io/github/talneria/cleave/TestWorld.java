package io.github.talneria.cleave;

import host.ExampleHost;

import java.nio.file.Path;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** A started server with the mod loaded, the example host's tree and a player holding an iron axe. */
public final class TestWorld {
	public static final BlockPos BASE = new BlockPos(0, 64, 0);
	public final MinecraftServer server;
	public final ServerLevel level;
	public final ServerPlayer player;

	public TestWorld(Path folder) throws Exception {
		ExampleHost.loadMod();
		server = new MinecraftServer(folder);
		server.initServer();
		level = server.overworld();
		ExampleHost.plantTree(level, BASE);
		player = new ServerPlayer(level, ExampleHost.PLAYER_UUID, "Alex");
		player.getInventory().add(new ItemStack(Items.IRON_AXE));
	}

	/** The player breaks the lowest log, then the server runs its queued tasks. */
	public void breakLog() {
		player.gameMode.destroyBlock(BASE);
		server.runAllTasks();
	}

	public Map<String, Integer> blocks() {
		return ExampleHost.countBlocks(level, BASE);
	}
}
