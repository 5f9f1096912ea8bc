// Stand-in for Minecraft's ExperienceOrb.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
	private final int value;

	private ExperienceOrb(ServerLevel level, Vec3 position, int value) {
		super(level, position);
		this.value = value;
	}

	/** Drops the amount, if any, in one orb. */
	public static void award(ServerLevel level, Vec3 position, int amount) {
		if (amount > 0) level.addFreshEntity(new ExperienceOrb(level, position, amount));
	}

	public int getValue() { return value; }
}
