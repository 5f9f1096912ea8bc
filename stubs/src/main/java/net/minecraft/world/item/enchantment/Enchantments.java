// Stand-in for Minecraft's Enchantments.
package net.minecraft.world.item.enchantment;

public final class Enchantments {
	public static final Enchantment BLOCK_FORTUNE = new Enchantment();
	public static final Enchantment SILK_TOUCH = new Enchantment();
}
