// Stand-in for Minecraft's server: one level, a task queue, start and stop.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.*;

public class MinecraftServer {
	private final Path worldFolder;
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private final ServerLevel overworld = new ServerLevel(this);

	public MinecraftServer(Path worldFolder) { this.worldFolder = worldFolder; }

	public Path getWorldPath(LevelResource resource) { return worldFolder.resolve(resource.getId()); }

	public ServerLevel overworld() { return overworld; }

	public void execute(Runnable task) { tasks.add(task); }

	public void runAllTasks() {
		while (!tasks.isEmpty()) tasks.poll().run();
	}

	/**
	 * Only posts the Forge event here; no world loads or ticks, and tasks wait for runAllTasks.
	 */
	public void initServer() { MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this)); }

	public void stopServer() { MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent()); }
}
