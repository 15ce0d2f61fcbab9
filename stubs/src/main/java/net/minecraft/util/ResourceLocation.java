// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation>
{
	protected final String namespace, path;

	/**
	 * No character check is made here; the library's constructor throws a
	 * ResourceLocationException for a namespace or path with characters outside its allowed set.
	 */
	public ResourceLocation(String namespace, String path)
	{
		this.namespace = namespace == null || namespace.isEmpty() ? "minecraft" : namespace;
		this.path = path;
	}

	public ResourceLocation(String location)
	{
		this(location.indexOf(':') >= 0 ? location.substring(0, location.indexOf(':')) : "minecraft", location.indexOf(':') >= 0 ? location.substring(location.indexOf(':') + 1) : location);
	}

	public static ResourceLocation func_208304_a(String s)
	{
		return s == null || !s.matches("([a-z0-9_.-]+:)?[a-z0-9/._-]+") ? null : new ResourceLocation(s);
	}

	public String func_110623_a() { return path; }
	public String func_110624_b() { return namespace; }

	@Override
	public String toString() { return namespace + ":" + path; }

	@Override
	public boolean equals(Object o)
	{
		return o instanceof ResourceLocation && ((ResourceLocation) o).namespace.equals(namespace) && ((ResourceLocation) o).path.equals(path);
	}

	@Override
	public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

	@Override
	public int compareTo(ResourceLocation o)
	{
		int i = path.compareTo(o.path);
		return i != 0 ? i : namespace.compareTo(o.namespace);
	}
}
