// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
	public final Random random = new Random();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public MinecraftServer getServer() { return null; }

	/**
	 * Unset positions, even outside build height, read as plain air here, while Minecraft gives
	 * void air out of bounds.
	 */
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return !state.equals(blocks.put(pos, state)); }

	public boolean removeBlock(BlockPos pos, boolean isMoving) { return blocks.remove(pos) != null; }

	/** Adds the entity unless a handler cancels its join event. */
	public boolean addFreshEntity(Entity entity) {
		return !MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity)) && entities.add(entity);
	}

	public List<Entity> getAllEntities() { return entities; }
}
