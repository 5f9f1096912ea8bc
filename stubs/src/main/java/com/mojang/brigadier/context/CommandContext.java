// Stand-in for brigadier's CommandContext: a bare type.
package com.mojang.brigadier.context;

public class CommandContext<S> {}
