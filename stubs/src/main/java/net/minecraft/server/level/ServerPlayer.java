// Stand-in for Minecraft's ServerPlayer: a player in a server level.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
	private final ServerLevel level;

	public ServerPlayer(ServerLevel level, UUID uuid, String name) {
		super(level, uuid, name);
		this.level = level;
	}

	public ServerLevel serverLevel() {
		return level;
	}
}
