// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * States are compared by value here, while Minecraft shares one instance per state.
 */
public record BlockState(Block getBlock) {
	public int getExpDrop(Level level, Random random, BlockPos pos, int fortuneLevel, int silkTouchLevel) {
		return getBlock.getExpDrop(this, level, random, pos, fortuneLevel, silkTouchLevel);
	}
}
