package io.github.talneria.cleave.utils;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;

public final class Utils3D {

	private Utils3D() {}

	/**
	 * The blocks of the start's kind connected to it through faces, edges or corners, nearest
	 * first, the start included, at most {@code maxBlocks} of them.
	 */
	public static Collection<BlockPos> getTreeBlocks(final BlockPos start, final ServerLevel level, final int maxBlocks) {
		final Block kind = level.getBlockState(start).getBlock();
		final Set<BlockPos> found = new LinkedHashSet<>();
		final Queue<BlockPos> queue = new ArrayDeque<>();
		found.add(start);
		queue.add(start);
		while (!queue.isEmpty()) {
			BlockPos pos = queue.poll();
			for (int dx = -1; dx <= 1; dx++) {
				for (int dy = -1; dy <= 1; dy++) {
					for (int dz = -1; dz <= 1; dz++) {
						BlockPos next = pos.offset(dx, dy, dz);
						// Checked before each add, so the result never exceeds maxBlocks: at 3 on
						// a five-log tree, the start and two neighbours.
						if (found.size() == maxBlocks) {
							return found;
						}
						// found.add is false for a repeat, so each block is queued once; the zero
						// offset always repeats.
						if (level.getBlockState(next).getBlock() == kind && found.add(next)) {
							queue.add(next);
						}
					}
				}
			}
		}
		return found;
	}
}
