// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR);
	private final Item item;
	private int count = 1;
	private int damage;
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(Item item) { this.item = item; }

	public boolean isEmpty() { return item == Items.AIR || count <= 0; }

	public Item getItem() { return isEmpty() ? Items.AIR : item; }

	public int getCount() { return isEmpty() ? 0 : count; }

	public void setCount(int count) { this.count = count; }

	public int getDamageValue() { return damage; }

	/**
	 * Kept in a map here, not in the stack's tag.
	 */
	public void enchant(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

	public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }

	/** A tool wears by one for each block it mines, and breaks once worn out. */
	public void mineBlock(Level level, BlockState state, BlockPos pos, Player player) {
		// Unbreaking is ignored here and every mined block wears the tool, while Minecraft's axes
		// spare blocks that break instantly.
		if (!isEmpty() && item.getMaxDamage() > 0 && ++damage >= item.getMaxDamage()) count = 0;
	}

	public ItemStack copy() {
		ItemStack copy = new ItemStack(item);
		copy.count = count;
		copy.damage = damage;
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	@Override
	public String toString() { return getCount() + " " + getItem(); }
}
