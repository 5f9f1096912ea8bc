// Stand-in for Minecraft's ResourceLocation: an id such as minecraft:oak_log.
package net.minecraft.resources;

public final class ResourceLocation {
	private final String namespace;
	private final String path;

	/** Parses {@code namespace:path}; the namespace defaults to minecraft. */
	public ResourceLocation(String id) {
		int colon = id.indexOf(':');
		this.namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
		this.path = id.substring(colon + 1);
	}

	public String getPath() {
		return path;
	}

	@Override
	public String toString() {
		return namespace + ':' + path;
	}
}
