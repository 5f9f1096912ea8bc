// Stand-in for Minecraft's CommandSourceStack: a bare type for ICommand.
package net.minecraft.commands;

public class CommandSourceStack {}
