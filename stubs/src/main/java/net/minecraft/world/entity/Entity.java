// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	private final Level level;
	private Vec3 position;

	public Entity(Level level, Vec3 position) {
		this.level = level;
		this.position = position;
	}

	public Level level() { return level; }

	/** Alive while its level holds it. */
	public boolean isAlive() { return level.getAllEntities().contains(this); }

	/**
	 * Ignores partialTicks here; Minecraft interpolates between the last tick's position and the
	 * current one.
	 */
	public Vec3 getPosition(float partialTicks) { return position; }

	public void setPos(Vec3 position) { this.position = position; }

	public int getBlockX() { return (int) Math.floor(position.x()); }

	public int getBlockY() { return (int) Math.floor(position.y()); }

	public int getBlockZ() { return (int) Math.floor(position.z()); }
}
