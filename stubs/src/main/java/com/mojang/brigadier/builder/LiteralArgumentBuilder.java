// Stand-in for brigadier's LiteralArgumentBuilder: a bare type.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> {}
