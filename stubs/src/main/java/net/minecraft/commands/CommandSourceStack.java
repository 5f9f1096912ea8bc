// Stand-in for Minecraft's CommandSourceStack: a bare type.
package net.minecraft.commands;

public class CommandSourceStack {}
