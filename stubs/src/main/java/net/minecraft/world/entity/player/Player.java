// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends Entity {
	private final UUID uuid;
	private final String name;
	private final Inventory inventory = new Inventory();

	public Player(Level level, UUID uuid, String name) {
		super(level, new Vec3(0, 0, 0));
		this.uuid = uuid;
		this.name = name;
	}

	public UUID getUUID() { return uuid; }

	public Component getName() { return () -> name; }

	public Inventory getInventory() { return inventory; }

	/**
	 * Always slot 0 here; Minecraft reads the selected hotbar slot.
	 */
	public ItemStack getMainHandItem() { return inventory.items.isEmpty() ? ItemStack.EMPTY : inventory.items.get(0); }
}
