/*
 * Contract for a command: it supplies a Brigadier literal builder and help text that can vary with
 * the invoking command context.
 */
package io.github.talneria.cleave.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;

public interface ICommand {

	LiteralArgumentBuilder<CommandSourceStack> getCommand();

	String getHelpText(CommandContext<CommandSourceStack> ctx);
}
