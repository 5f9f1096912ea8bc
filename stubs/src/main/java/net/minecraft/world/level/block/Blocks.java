// Stand-in for Minecraft's Blocks: leaves and dirt drop nothing here.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Items;

public final class Blocks {
	public static final Block AIR = Registry.register(BuiltInRegistries.BLOCK, "air", new Block(null, 0, 0));
	public static final Block OAK_LOG = Registry.register(BuiltInRegistries.BLOCK, "oak_log", new Block(Items.OAK_LOG, 0, 0));
	public static final Block OAK_LEAVES = Registry.register(BuiltInRegistries.BLOCK, "oak_leaves", new Block(null, 0, 0));
	/**
	 * Minecraft's dirt drops itself when broken.
	 */
	public static final Block DIRT = Registry.register(BuiltInRegistries.BLOCK, "dirt", new Block(null, 0, 0));
	public static final Block DIAMOND_ORE = Registry.register(BuiltInRegistries.BLOCK, "diamond_ore", new Block(Items.DIAMOND, 3, 7));
}
