// Stand-in for brigadier's LiteralArgumentBuilder (not served by Maven Central): a bare type for ICommand.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> {}
