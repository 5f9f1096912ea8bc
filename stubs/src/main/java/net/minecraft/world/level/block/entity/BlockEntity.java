// Stand-in for Minecraft's BlockEntity: a bare type.
package net.minecraft.world.level.block.entity;

public class BlockEntity {}
