package io.github.talneria.cleave.config.spec;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

import org.jetbrains.annotations.Nullable;

/**
 * Owns the config specs of the mod : resolves their file once the
 * server knows its world directory and keeps them in lockstep with the server
 * lifecycle.
 *
 * <p>Config files are stored in the world directory, under {@value #SERVER_CONFIG_DIR},
 * at the path each spec was registered with.
 */
public final class ConfigManager {

	private static final String SERVER_CONFIG_DIR = "serverconfig";
	private record Entry(ConfigSpec spec, boolean perWorld) {}

	/**
	 * Keyed by relative path, so registering a second spec at the same path replaces and unbinds
	 * the first one; insertion order fixes the bind order.
	 */
	private static final Map<String, Entry> specs = new LinkedHashMap<>();
	private static @Nullable MinecraftServer server;

	private ConfigManager() {}

	/** Registers a new config, from then on bound to each server start's world directory. */
	public static void register(ConfigSpec spec, String relativePath) {
		register(spec, relativePath, false);
	}

	/** Registers a config for the current world only, dropped once the server stops. */
	public static void registerForWorld(ConfigSpec spec, String relativePath) {
		register(spec, relativePath, true);
	}

	/** Called while the server is starting up. */
	public static void onServerStarting(MinecraftServer startingServer) {
		server = startingServer;
		// Binds every spec registered before the server existed; later ones are bound directly in
		// register.
		specs.forEach((relativePath, entry) -> entry.spec().bind(configPath(startingServer, relativePath)));
	}

	/** Called once the server has stopped. */
	public static void onServerStopped() {
		// Unbinding runs before the per-world entries are removed, so those specs also release
		// their file instead of staying open.
		specs.values().forEach(entry -> entry.spec().unbind());
		// Per-world configs are dropped, the next world registers its own.
		specs.entrySet().removeIf(entry -> entry.getValue().perWorld());
		server = null;
	}

	private static void register(ConfigSpec spec, String relativePath, boolean perWorld) {
		Entry replaced = specs.put(relativePath, new Entry(spec, perWorld));
		// The replaced spec releases its file, since shutdown only unbinds the specs still in the map.
		if (replaced != null) {
			replaced.spec().unbind();
		}
		// A spec registered while a server runs is bound at once, so it never waits for the next
		// server start.
		if (server != null) {
			spec.bind(configPath(server, relativePath));
		}
	}

	private static Path configPath(MinecraftServer server, String relativePath) {
		// Normalizing folds segments like ".." in relativePath, so the resulting path is what gets
		// created and loaded.
		return server.getWorldPath(LevelResource.ROOT).resolve(SERVER_CONFIG_DIR).resolve(relativePath).normalize();
	}
}
