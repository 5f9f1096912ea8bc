/*
 * Computes the experience a block state would drop when mined with the held item, reading its
 * Fortune and Silk Touch levels and passing them to the block state's own experience calculation.
 */
package io.github.talneria.cleave.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class EnchantUtils {

	public static int getExp(Level level, final ItemStack heldItem, final BlockPos pos, final BlockState st) {
		final int fortuneLevel = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.BLOCK_FORTUNE, heldItem);
		final int silkTouchLevel = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.SILK_TOUCH, heldItem);
		// Both levels are 0 for an unenchanted item; the block state alone decides how they change
		// the result, drawing randomness from the level.
		return st.getExpDrop(level, level.random, pos, fortuneLevel, silkTouchLevel);
	}
}
