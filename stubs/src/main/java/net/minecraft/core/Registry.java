// Stand-in for Minecraft's Registry (an interface there): the id of each registered value.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	private final Map<T, ResourceLocation> keys = new HashMap<>();

	public ResourceLocation getKey(T value) {
		return keys.get(value);
	}

	public static <T> T register(Registry<? super T> registry, String id, T value) {
		registry.keys.put(value, new ResourceLocation(id));
		return value;
	}
}
