// Stand-in for Minecraft's Block: a fixed drop in place of a loot table.
package net.minecraft.world.level.block;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public class Block {
	private final @Nullable Item drop;
	private final int minExp;
	private final int maxExp;

	public Block(@Nullable Item drop, int minExp, int maxExp) {
		this.drop = drop;
		this.minExp = minExp;
		this.maxExp = maxExp;
	}

	public BlockState defaultBlockState() { return new BlockState(this); }

	/** Drops the block's item, if any, at the block's centre. */
	public static void dropResources(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity,
			@Nullable Entity entity, ItemStack tool) {
		// Ignores the tool, so Fortune and Silk Touch change no drop here, unlike Minecraft's loot
		// tables.
		Item drop = state.getBlock().drop;
		if (drop != null) level.addFreshEntity(new ItemEntity(level, Vec3.atCenterOf(pos), new ItemStack(drop)));
	}

	/** A number in the block's experience range, none with Silk Touch. */
	public int getExpDrop(BlockState state, Level level, Random random, BlockPos pos, int fortuneLevel, int silkTouchLevel) {
		return silkTouchLevel == 0 ? minExp + random.nextInt(maxExp - minExp + 1) : 0;
	}
}
