// Stand-in for Minecraft's Enchantment: a bare type.
package net.minecraft.world.item.enchantment;

public class Enchantment {}
