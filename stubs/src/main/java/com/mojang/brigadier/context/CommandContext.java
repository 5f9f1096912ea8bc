// Stand-in for brigadier's CommandContext (not served by Maven Central): a bare type for ICommand.
package com.mojang.brigadier.context;

public class CommandContext<S> {}
