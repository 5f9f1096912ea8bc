// Stand-in for Minecraft's Registry (an interface there).
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	private final Map<T, ResourceLocation> keys = new HashMap<>();

	/**
	 * Unregistered values give null here, unlike Minecraft's block registry, which defaults to
	 * air.
	 */
	public ResourceLocation getKey(T value) { return keys.get(value); }

	public static <T> T register(Registry<? super T> registry, String id, T value) {
		registry.keys.put(value, new ResourceLocation("minecraft", id));
		return value;
	}
}
