package io.github.talneria.cleave.utils;

import io.github.talneria.cleave.config.CleaveConfig;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class MinecraftUtils {

	/** Each position the mod mined, with the player its items go to. */
	public static final Map<BlockPos, ServerPlayer> BLOCKS_MINED = new HashMap<>();

	private MinecraftUtils() {}

	/** Whether the block's id, such as {@code minecraft:oak_log}, is in the list. */
	public static boolean isBlockInList(final BlockState state, final List<? extends String> ids) {
		return ids.contains(BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
	}

	/** Mines each position as if the player had broken it with the held item. */
	public static void mineBlocks(final ServerLevel level, final ServerPlayer player, final ItemStack heldItem,
			final Collection<BlockPos> positions) {
		for (BlockPos pos : positions) {
			// Read before removeBlock, which leaves air; the drops and the experience need the
			// broken state.
			BlockState state = level.getBlockState(pos);
			if (CleaveConfig.TELEPORT_ITEMS_TO_PLAYER.get()) {
				// Recorded before dropResources spawns the items, whose join events Cleave hands
				// to ItemTeleporter.
				BLOCKS_MINED.put(pos, player);
			}
			// Wears the tool once per position, so a tree of five logs costs five uses.
			heldItem.mineBlock(level, state, pos, player);
			level.removeBlock(pos, false);
			Block.dropResources(state, level, pos, null, player, heldItem);
			ExperienceOrb.award(level, Vec3.atCenterOf(pos), EnchantUtils.getExp(level, heldItem, pos, state));
		}
	}
}
