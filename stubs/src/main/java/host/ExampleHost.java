// Stand-in for a Minecraft server with the mod: a player fells a small tree.
package host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.common.Mod;

public final class ExampleHost {
	public static final BlockPos BASE = new BlockPos(0, 64, 0);
	private static boolean modLoaded;

	public static void main(String[] args) throws Exception {
		ServerPlayer player = start(Path.of(args[0]));
		ServerLevel level = player.serverLevel();
		ItemStack axe = player.getMainHandItem();
		System.out.println("Before: " + countBlocks(level) + "\nAlex breaks the log at " + BASE + " with an iron axe");
		breakLog(player);
		System.out.println("After: " + countBlocks(level) + "\nAlex's inventory: " + player.getInventory().items);
		System.out.println("On the ground: " + onTheGround(level) + "\nAxe wear: " + axe.getDamageValue() + " of " + Items.IRON_AXE.getMaxDamage());
		level.getServer().stopServer();
	}

	/** Constructs the mod once, as Forge does; starts a server with a tree and a player holding an axe. */
	public static ServerPlayer start(Path folder) throws Exception {
		if (!modLoaded) {
			Config mod = TomlFormat.instance().createParser().parse(ExampleHost.class.getResource("/META-INF/mods.toml")).<List<Config>>get("mods").get(0);
			Class<?> modClass = Class.forName("io.github.talneria.cleave.Cleave");
			if (!modClass.getAnnotation(Mod.class).value().equals(mod.get("modId"))) throw new IllegalStateException();
			modClass.getConstructor().newInstance();
			modLoaded = true;
		}
		MinecraftServer server = new MinecraftServer(folder);
		server.initServer();
		ServerLevel level = server.overworld();
		for (int i = 0; i < 25; i++) {
			level.setBlockAndUpdate(BASE.offset(i % 5 - 2, -1, i / 5 - 2), Blocks.DIRT.defaultBlockState());
			level.setBlockAndUpdate(BASE.offset(i % 5 - 2, 4, i / 5 - 2), Blocks.OAK_LEAVES.defaultBlockState());
		}
		for (int y = 0; y < 4; y++) level.setBlockAndUpdate(BASE.offset(0, y, 0), Blocks.OAK_LOG.defaultBlockState());
		level.setBlockAndUpdate(BASE.offset(1, 4, 1), Blocks.OAK_LOG.defaultBlockState()); // a branch touching the trunk by a corner
		// The player is never added to the level's entities here, unlike a player joining a real
		// server.
		ServerPlayer player = new ServerPlayer(level, UUID.fromString("00000000-0000-4000-8000-000000000001"), "Alex");
		player.getInventory().add(new ItemStack(Items.IRON_AXE));
		return player;
	}

	/** The player breaks the lowest log, unless a handler cancels it; then queued tasks run. */
	public static void breakLog(ServerPlayer player) {
		ServerLevel level = player.serverLevel();
		BlockState state = level.getBlockState(BASE);
		if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(BASE, state, player))) {
			player.getMainHandItem().mineBlock(level, state, BASE, player);
			level.removeBlock(BASE, false);
			Block.dropResources(state, level, BASE, null, player, player.getMainHandItem());
		}
		// Tasks queued during the break run at once here, where a real server runs them on its own
		// later ticks.
		level.getServer().runAllTasks();
	}

	/** Each non-empty stack on the ground with its height, and each experience orb's value, sorted. */
	public static List<String> onTheGround(ServerLevel level) {
		List<String> found = new ArrayList<>();
		for (Entity entity : level.getAllEntities()) {
			if (entity instanceof ItemEntity item && !item.getItem().isEmpty()) found.add(item.getItem() + " at y " + item.getBlockY());
			if (entity instanceof ExperienceOrb orb) found.add(orb.getValue() + " experience");
		}
		found.sort(null);
		return found;
	}

	/** The blocks around the tree, counted by id. */
	public static Map<String, Integer> countBlocks(ServerLevel level) {
		Map<String, Integer> counts = new TreeMap<>();
		for (int i = 0; i < 175; i++) {
			Block block = level.getBlockState(BASE.offset(i % 5 - 2, i / 25 - 1, i / 5 % 5 - 2)).getBlock();
			if (block != Blocks.AIR) counts.merge(BuiltInRegistries.BLOCK.getKey(block).getPath(), 1, Integer::sum);
		}
		return counts;
	}
}
