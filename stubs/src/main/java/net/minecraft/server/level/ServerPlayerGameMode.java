// Stand-in for Minecraft's ServerPlayerGameMode: a player breaking a block, with Forge's break event.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
	private final ServerPlayer player;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	/** Breaks the block with the held item, unless a handler cancels the break event. */
	public boolean destroyBlock(BlockPos pos) {
		ServerLevel level = player.serverLevel();
		BlockState state = level.getBlockState(pos);
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(pos, state, player))) {
			return false;
		}
		ItemStack tool = player.getMainHandItem();
		tool.mineBlock(level, state, pos, player);
		level.removeBlock(pos, false);
		Block.dropResources(state, level, pos, null, player, tool);
		return true;
	}
}
