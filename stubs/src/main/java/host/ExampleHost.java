// Stand-in for a Minecraft server running the mod: one player fells one small tree in a world folder.
package host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.common.Mod;

public final class ExampleHost {
	public static final UUID PLAYER_UUID = UUID.fromString("00000000-0000-4000-8000-000000000001");
	private static boolean modLoaded;

	private ExampleHost() {}

	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer(Path.of(args[0]));
		loadMod();
		server.initServer();
		ServerLevel level = server.overworld();
		BlockPos base = new BlockPos(0, 64, 0);
		plantTree(level, base);
		ServerPlayer player = new ServerPlayer(level, PLAYER_UUID, "Alex");
		player.getInventory().add(new ItemStack(Items.IRON_AXE));
		ItemStack axe = player.getMainHandItem();
		System.out.println("Before: " + countBlocks(level, base));
		System.out.println("Alex breaks the log at " + base + " with an iron axe");
		player.gameMode.destroyBlock(base);
		server.runAllTasks();
		System.out.println("After: " + countBlocks(level, base));
		System.out.println("Alex's inventory: " + player.getInventory().items);
		int experience = 0;
		for (Entity entity : level.getAllEntities()) {
			if (entity instanceof ItemEntity item && !item.getItem().isEmpty()) {
				System.out.println("On the ground at " + new BlockPos(item.getBlockX(), item.getBlockY(), item.getBlockZ()) + ": " + item.getItem());
			} else if (entity instanceof ExperienceOrb orb) {
				experience += orb.getValue();
			}
		}
		System.out.println("Experience on the ground: " + experience);
		System.out.println("Axe wear: " + axe.getDamageValue() + " of " + Items.IRON_AXE.getMaxDamage());
		server.stopServer();
	}

	/** Reads the mod id from mods.toml and constructs its @Mod class once, as Forge does. */
	public static void loadMod() throws Exception {
		if (modLoaded) {
			return;
		}
		Config modsToml;
		try (Reader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream("/META-INF/mods.toml"), StandardCharsets.UTF_8)) {
			modsToml = TomlFormat.instance().createParser().parse(reader);
		}
		String modId = modsToml.<List<Config>>get("mods").get(0).get("modId");
		Class<?> modClass = Class.forName("io.github.talneria.cleave.Cleave");
		if (!modClass.getAnnotation(Mod.class).value().equals(modId)) {
			throw new IllegalStateException("No @Mod class for " + modId);
		}
		modClass.getConstructor().newInstance();
		modLoaded = true;
		System.out.println("Loaded mod " + modId);
	}

	/** Dirt under a trunk of four oak logs, with a fifth log touching its top only by a corner, in a layer of leaves. */
	public static void plantTree(ServerLevel level, BlockPos base) {
		for (int x = -2; x <= 2; x++) {
			for (int z = -2; z <= 2; z++) {
				level.setBlockAndUpdate(base.offset(x, -1, z), Blocks.DIRT.defaultBlockState());
				level.setBlockAndUpdate(base.offset(x, 4, z), Blocks.OAK_LEAVES.defaultBlockState());
			}
		}
		for (int y = 0; y < 4; y++) {
			level.setBlockAndUpdate(base.offset(0, y, 0), Blocks.OAK_LOG.defaultBlockState());
		}
		level.setBlockAndUpdate(base.offset(1, 4, 1), Blocks.OAK_LOG.defaultBlockState());
	}

	/** The blocks around the tree, counted by id. */
	public static Map<String, Integer> countBlocks(ServerLevel level, BlockPos base) {
		Map<String, Integer> counts = new TreeMap<>();
		for (int x = -2; x <= 2; x++) {
			for (int y = -1; y <= 5; y++) {
				for (int z = -2; z <= 2; z++) {
					String id = BuiltInRegistries.BLOCK.getKey(level.getBlockState(base.offset(x, y, z)).getBlock()).getPath();
					if (!id.equals("air")) {
						counts.merge(id, 1, Integer::sum);
					}
				}
			}
		}
		return counts;
	}
}
