// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

/**
 * Only four items exist here.
 */
public final class Items {
	public static final Item AIR = new Item("air", 0);
	public static final Item OAK_LOG = new Item("oak_log", 0);
	public static final Item DIAMOND = new Item("diamond", 0);
	public static final Item IRON_AXE = new Item("iron_axe", 250);
}
