package io.github.talneria.cleave.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.talneria.cleave.TestWorld;
import io.github.talneria.cleave.config.CleaveConfig;
import io.github.talneria.cleave.server.TreeFeller;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MinecraftUtilsTest {

	@TempDir
	Path folder;

	/** The non-empty stacks lying on the ground, with their block position. */
	private static List<String> itemsOnTheGround(TestWorld world) {
		List<String> items = new ArrayList<>();
		for (Entity entity : world.level.getAllEntities()) {
			if (entity instanceof ItemEntity item && !item.getItem().isEmpty()) {
				items.add(item.getItem() + " at " + item.getBlockY());
			}
		}
		return items;
	}

	@Test
	void minedItemsGoToThePlayerOnlyWhenTheConfigSaysSo() throws Exception {
		TestWorld world = new TestWorld(folder.resolve("on"));
		world.breakLog();
		assertEquals("[1 iron_axe, 5 oak_log]", world.player.getInventory().items.toString());
		assertEquals(List.of(), itemsOnTheGround(world));
		world.server.stopServer();

		world = new TestWorld(folder.resolve("off"));
		CleaveConfig.TELEPORT_ITEMS_TO_PLAYER.set(false);
		world.breakLog();
		assertEquals("[1 iron_axe]", world.player.getInventory().items.toString());
		assertEquals(List.of("1 oak_log at 64", "1 oak_log at 65", "1 oak_log at 66", "1 oak_log at 67", "1 oak_log at 68"),
				itemsOnTheGround(world).stream().sorted().toList());
		world.server.stopServer();
	}

	@Test
	void minedBlocksDropExperienceUnlessMinedWithSilkTouch() throws Exception {
		TestWorld world = new TestWorld(folder);
		ItemStack silkTouch = new ItemStack(Items.IRON_AXE);
		silkTouch.enchant(Enchantments.SILK_TOUCH, 1);
		for (ItemStack tool : List.of(new ItemStack(Items.IRON_AXE), silkTouch)) {
			BlockPos ore = new BlockPos(10, 64, 0);
			world.level.setBlockAndUpdate(ore, Blocks.DIAMOND_ORE.defaultBlockState());
			TreeFeller.fellTree(world.player, world.level, tool, ore);
		}
		List<Integer> orbs = new ArrayList<>();
		for (Entity entity : world.level.getAllEntities()) {
			if (entity instanceof ExperienceOrb orb) {
				orbs.add(orb.getValue());
			}
		}
		assertEquals(1, orbs.size());
		assertEquals(true, orbs.get(0) >= 3 && orbs.get(0) <= 7, "experience " + orbs);
		world.server.stopServer();
	}
}
