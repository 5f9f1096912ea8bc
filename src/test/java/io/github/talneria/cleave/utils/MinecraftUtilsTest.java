/*
 * Checks where the products of blocks the mod mines end up. With teleport_items_to_player on,
 * items land in the miner's inventory once queued tasks run; with it off, they stay on the ground.
 * It also checks that experience drops only when the tool lacks Silk Touch.
 */
package io.github.talneria.cleave.utils;

import static host.ExampleHost.*;
import static org.junit.jupiter.api.Assertions.*;

import io.github.talneria.cleave.config.CleaveConfig;
import io.github.talneria.cleave.server.TreeFeller;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MinecraftUtilsTest {

	@TempDir
	Path folder;

	@Test
	void minedItemsGoToThePlayerOnlyWhenTheConfigSaysSo() throws Exception {
		ServerPlayer player = start(folder.resolve("on"));
		breakLog(player);
		// The five logs merge into one stack beside the axe in slot 0.
		assertEquals("[1 iron_axe, 5 oak_log]", player.getInventory().items.toString());
		assertEquals(List.of(), onTheGround(player.serverLevel()));
		player.serverLevel().getServer().stopServer();

		player = start(folder.resolve("off"));
		CleaveConfig.TELEPORT_ITEMS_TO_PLAYER.set(false);
		breakLog(player);
		assertEquals("[1 iron_axe]", player.getInventory().items.toString());
		// Each log drops where it stood: the trunk at y 64 to 67 and the branch at 68.
		assertEquals("[1 oak_log at y 64, 1 oak_log at y 65, 1 oak_log at y 66, 1 oak_log at y 67, 1 oak_log at y 68]", onTheGround(player.serverLevel()).toString());
		player.serverLevel().getServer().stopServer();
	}

	@Test
	void minedBlocksDropExperienceUnlessMinedWithSilkTouch() throws Exception {
		ServerPlayer player = start(folder);
		// The ore sits away from the tree and fellTree is called directly, skipping the break
		// event, so each call mines just this one block.
		BlockPos ore = new BlockPos(10, 64, 0);
		ItemStack silkTouch = new ItemStack(Items.IRON_AXE);
		silkTouch.enchant(Enchantments.SILK_TOUCH, 1);
		for (ItemStack tool : List.of(silkTouch, new ItemStack(Items.IRON_AXE))) {
			player.serverLevel().setBlockAndUpdate(ore, Blocks.DIAMOND_ORE.defaultBlockState());
			TreeFeller.fellTree(player, player.serverLevel(), tool, ore);
		}
		// Both diamonds lie there, their tasks not run yet, beside one orb.
		List<String> found = onTheGround(player.serverLevel());
		// Two diamond stacks and one orb make three. Both diamond entries begin with "1", so they
		// sort before the orb, whose value starts with 3 to 7.
		assertTrue(found.size() == 3 && found.get(2).matches("[3-7] experience"), found.toString());
		// Both items from the one mined position go to the player.
		player.serverLevel().getServer().runAllTasks();
		assertEquals("[1 iron_axe, 2 diamond]", player.getInventory().items.toString());
		player.serverLevel().getServer().stopServer();
	}
}
