// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<>();

	/** Moves the stack in, onto a stack of the same item first; true if all of it fit. */
	public boolean add(ItemStack stack) {
		for (ItemStack held : items) {
			int moved = held.getItem() == stack.getItem() ? Math.min(stack.getCount(), 64 - held.getCount()) : 0;
			held.setCount(held.getCount() + moved);
			stack.setCount(stack.getCount() - moved);
		}
		if (!stack.isEmpty() && items.size() < 36) {
			items.add(stack.copy());
			stack.setCount(0);
		}
		return stack.isEmpty();
	}
}
