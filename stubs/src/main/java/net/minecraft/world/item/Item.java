// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

public record Item(String id, int getMaxDamage) {
	@Override
	public String toString() { return id; }
}
