/*
 * Connects the mod to Forge's event bus. Construction registers the server spec under
 * cleave-server.toml and subscribes this instance. After that, server start and stop go to the
 * config manager, a server player's block break may become a tree felling, and each entity joining
 * a level goes to the item teleporter.
 */
package io.github.talneria.cleave;

import io.github.talneria.cleave.config.CleaveConfig;
import io.github.talneria.cleave.config.spec.ConfigManager;
import io.github.talneria.cleave.server.ItemTeleporter;
import io.github.talneria.cleave.server.TreeFeller;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** The mod's entry point: registers the server config and hands the server's events on. */
@Mod("cleave")
public final class Cleave {

	public Cleave() {
		ConfigManager.register(CleaveConfig.SPEC, "cleave-server.toml");
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onServerStarting(final ServerStartingEvent event) {
		ConfigManager.onServerStarting(event.getServer());
	}

	@SubscribeEvent
	public void onServerStopped(final ServerStoppedEvent event) {
		ConfigManager.onServerStopped();
	}

	@SubscribeEvent
	public void onBlockBreak(final BlockEvent.BreakEvent event) {
		// A null or non-server player fails the pattern match, so such breaks go through
		// untouched. canFellTree sees the broken block's state before anything is mined.
		if (event.getPlayer() instanceof ServerPlayer player && TreeFeller.canFellTree(player, event.getState())) {
			// fellTree mines the broken position along with the rest, so the event is canceled to
			// keep the vanilla break from wearing the tool and dropping items a second time; five
			// wear points for five logs in TreeFellerTest depend on this.
			TreeFeller.fellTree(player, player.serverLevel(), player.getMainHandItem(), event.getPos());
			// The broken block was felled with the tree.
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public void onEntityJoinLevel(final EntityJoinLevelEvent event) {
		ItemTeleporter.checkAndTeleport(event.getEntity());
	}
}
