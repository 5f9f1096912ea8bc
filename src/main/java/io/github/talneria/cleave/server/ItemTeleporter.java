package io.github.talneria.cleave.server;

import io.github.talneria.cleave.config.CleaveConfig;
import io.github.talneria.cleave.utils.MinecraftUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;

/**
 * Contains the functions needed to teleport items on block mine.
 */
public final class ItemTeleporter {
    /**
     * Checks if an item can be teleported to the player and does it.
     * @param entity the entity that may be a dropped item
     */
    public static void checkAndTeleport(final Entity entity) {
        // Check if server
        final var server = entity.level().getServer();
        // A null server means this is not a server-side level, so nothing is done.
        if (server == null) return;
        if (!CleaveConfig.TELEPORT_ITEMS_TO_PLAYER.get()) return;

        if (entity instanceof ItemEntity item) {
            // The check runs as a task queued on the server thread, so the item's position is read
            // only after the queued task starts, not at the moment the entity appears.
            server.execute(() -> {
                // The item may have been picked up or removed before the queued task runs.
                if (!item.isAlive()) return;
                final var pos = new BlockPos(item.getBlockX(), item.getBlockY(), item.getBlockZ());
                final var player = MinecraftUtils.BLOCKS_MINED.get(pos);
                if (player == null) return;

                // Add to inventory
                player.getInventory().add(item.getItem());
                // Moving the entity to the player does not remove it; the stack was already passed
                // to the inventory above.
                item.setPos(player.getPosition(1.0f));
                // The entry is cleared in a task queued behind the other items' checks, so every item
                // dropped at one mined position is handed over.
                server.execute(() -> MinecraftUtils.BLOCKS_MINED.remove(pos));
            });
        }
    }
}
