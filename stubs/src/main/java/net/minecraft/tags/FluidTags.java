// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.tags;

import net.minecraft.fluid.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidTags
{
	/**
	 * An unknown fluid name likewise drops out of its tag silently.
	 */
	private static final TagRegistry<Fluid> REGISTRY = new TagRegistry<Fluid>("fluids", name -> ForgeRegistries.FLUIDS.containsKey(name) ? ForgeRegistries.FLUIDS.getValue(name) : null);

	public static final ITag.INamedTag<Fluid> field_206959_a = func_206956_a("water");
	public static final ITag.INamedTag<Fluid> field_206960_b = func_206956_a("lava");

	public static ITag.INamedTag<Fluid> func_206956_a(String id) { return REGISTRY.func_232937_a_(id); }
	public static TagRegistry<Fluid> getCollection() { return REGISTRY; }
}
