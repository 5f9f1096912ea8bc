/*
 * Declares every server-wide setting once, in the static initializer, as constants the mod reads
 * each time it needs a value, laid out in a tree_felling section and an items section. Each push
 * is closed by a pop before the next push or the build, since a section left open fails the build.
 * While no file is bound, each value reads as its default.
 */
package io.github.talneria.cleave.config;

import io.github.talneria.cleave.config.spec.ConfigSpec;

import java.util.List;

/**
 * The server config, {@code cleave-server.toml} in the world's serverconfig folder.
 */
public final class CleaveConfig {

	public static final ConfigSpec SPEC;

	public static final ConfigSpec.BooleanValue TREE_FELLING_DISABLED;
	public static final ConfigSpec.ListValue TREE_FELLING_LOG_WHITELIST;
	public static final ConfigSpec.ListValue TREE_FELLING_BLACKLIST;
	public static final ConfigSpec.IntValue TREE_FELLING_MAX_BLOCKS;
	public static final ConfigSpec.BooleanValue TREE_FELLING_LOG_USAGE;
	public static final ConfigSpec.BooleanValue TELEPORT_ITEMS_TO_PLAYER;

	static {
		ConfigSpec.Builder builder = ConfigSpec.builder().push("tree_felling");
		TREE_FELLING_DISABLED = builder.comment("Disables tree felling for every player.")
				.define("disabled", false);
		// Entries are compared with the full namespace:path id. A list holding a non-string, such
		// as ["b", 2], reads as this whole default.
		TREE_FELLING_LOG_WHITELIST = builder.comment("Ids of the blocks that fell a tree when broken.")
				.defineList("log_whitelist", List.of("minecraft:oak_log", "minecraft:spruce_log", "minecraft:birch_log",
						"minecraft:jungle_log", "minecraft:acacia_log", "minecraft:dark_oak_log", "minecraft:mangrove_log",
						"minecraft:cherry_log", "minecraft:crimson_stem", "minecraft:warped_stem"));
		TREE_FELLING_BLACKLIST = builder.comment("Ids of the blocks that never fell a tree, even when whitelisted.")
				.defineList("blacklist", List.of());
		TREE_FELLING_MAX_BLOCKS = builder.comment("The most blocks one tree felling mines, the broken one included.")
				.defineInRange("max_blocks", 256, 1, 4096);
		TREE_FELLING_LOG_USAGE = builder.comment("Logs each tree felled, with its player and position.")
				.define("log_usage", true);
		builder.pop().push("items");
		TELEPORT_ITEMS_TO_PLAYER = builder.comment("Puts the items of the blocks the mod mines into the miner's inventory.")
				.define("teleport_items_to_player", true);
		SPEC = builder.pop().build();
	}

	private CleaveConfig() {}
}
