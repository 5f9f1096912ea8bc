/*
 * Caches one config per player by UUID, each bound to its own TOML file in the running world. A
 * cached config whose spec is no longer bound, as after a server stop, is replaced by a fresh spec
 * registered for the current world, so values don't carry over between worlds.
 */
package io.github.talneria.cleave.config;

import io.github.talneria.cleave.config.spec.ConfigManager;
import io.github.talneria.cleave.config.spec.ConfigSpec;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/**
 * The per-player configs, {@code cleave/players/<uuid>.toml} in the world's serverconfig folder.
 */
public final class ClientConfigs {

	/**
	 * Entries stay across servers; a stale one is caught by its unbound spec rather than removed.
	 */
	private static final Map<UUID, ClientConfig> CONFIGS = new HashMap<>();

	private ClientConfigs() {}

	/** The player's config, registered anew once the last one's world has stopped. */
	public static ClientConfig getClientConfig(final ServerPlayer player) {
		ClientConfig config = CONFIGS.get(player.getUUID());
		// A player file that doesn't parse also leaves the spec unbound, so each lookup then
		// builds and registers again.
		if (config == null || !config.SPEC.isBound()) {
			config = new ClientConfig();
			ConfigManager.registerForWorld(config.SPEC, "cleave/players/" + player.getUUID() + ".toml");
			CONFIGS.put(player.getUUID(), config);
		}
		return config;
	}

	/** One player's config. */
	public static final class ClientConfig {

		public final ConfigSpec SPEC;
		public final ConfigSpec.BooleanValue TREE_FELLING_DISABLED;
		public final ConfigSpec.BooleanValue TREE_FELLING_RESTRICTED;

		private ClientConfig() {
			ConfigSpec.Builder builder = ConfigSpec.builder();
			TREE_FELLING_DISABLED = builder.comment("The player's own choice to turn tree felling off.")
					.define("tree_felling_disabled", false);
			TREE_FELLING_RESTRICTED = builder.comment("Set by an operator to keep the player from felling trees.")
					.define("tree_felling_restricted", false);
			SPEC = builder.build();
		}
	}
}
