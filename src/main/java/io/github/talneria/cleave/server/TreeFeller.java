package io.github.talneria.cleave.server;

import com.mojang.logging.LogUtils;

import io.github.talneria.cleave.config.CleaveConfig;
import io.github.talneria.cleave.config.ClientConfigs;
import io.github.talneria.cleave.utils.MinecraftUtils;
import io.github.talneria.cleave.utils.Utils3D;

import java.util.Collection;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;

/**
 * <p>TreeCapitator Style Tree Felling</p>
 * <p>Algorithm
 * <ol>
 *   <li>Check if the server allows tree felling</li>
 *   <li>Check if the player is allowed to use tree felling</li>
 *   <li>If the player is allowed to use tree felling, then fell the tree</li>
 * </ol>
 */
public final class TreeFeller {
    // region Class Members
    // -------------------------------Class Members--------------------------------- //

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Only static methods are offered, so no instance is ever created.
     */
    private TreeFeller() {}

    // ---------------------------------------------------------------------------------- //
    // endregion

    /**
     * Checks if the player is allowed to fell the tree.
     * @param player the player checking ability for
     * @param minedBlockState the block state of the block mined
     * @return true if the player can fell the tree, false otherwise
     */
    public static boolean canFellTree(final ServerPlayer player, final BlockState minedBlockState) {
        // 1. Check if server allows tree felling
        if (CleaveConfig.TREE_FELLING_DISABLED.get()) {
            // The server-wide switch is checked before any per-player setting, so it overrides
            // them.
            return false;
        }

        // 2. Check if player is allowed to use tree felling
        // 2.1 Get the client's config
        var cfg = ClientConfigs.getClientConfig(player);

        // 2.2 If the client's config disables tree felling, then return false
        if (cfg.TREE_FELLING_DISABLED.get()) {
            return false;
        }

        // 2.3 If the client's config restricts tree felling, then return false
        if (cfg.TREE_FELLING_RESTRICTED.get()) {
            return false;
        }

        // 2.4 Skip if the player's client status has forceNext set
        if (ClientStatus.getClientStatus(player.getUUID()).forceNext) {
            // A pending forceNext on the player's status blocks felling for this break.
            return false;
        }

        // 2.5 Check if block is in blacklist
        if (MinecraftUtils.isBlockInList(minedBlockState, CleaveConfig.TREE_FELLING_BLACKLIST.get())) {
            return false;
        }

        // 2.6 Check if block is in whitelist
        if (!MinecraftUtils.isBlockInList(minedBlockState, CleaveConfig.TREE_FELLING_LOG_WHITELIST.get())) {
            return false;
        }

        return true;
    }

    /**
     * Fells the tree.
     * @param player the player felling the tree
     * @param level the level to fell the tree in
     * @param heldItem the item the player is holding when felling the tree
     * @param blockPos the position of the block mined
     */
    public static void fellTree(
        final ServerPlayer player,
        final ServerLevel level,
        final ItemStack heldItem,
        final BlockPos blockPos) {
        // The search is capped by the configured block limit, and everything it returns, including
        // the mined block's position, is handed to mineBlocks.
        Collection<BlockPos> blocks = Utils3D.getTreeBlocks(blockPos, level, CleaveConfig.TREE_FELLING_MAX_BLOCKS.get());

        // Break all blocks
        MinecraftUtils.mineBlocks(level, player, heldItem, blocks);

        // Log the number of blocks broken
        if (CleaveConfig.TREE_FELLING_LOG_USAGE.get())
            LOGGER.info(
                "Player {} felled a tree at position {} {} {}, breaking {} blocks.",
                player.getName().getString(),
                blockPos.getX(),
                blockPos.getY(),
                blockPos.getZ(),
                blocks.size()
        );
    }
}
