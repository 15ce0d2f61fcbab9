// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * Keeps one instance per name, so equal names give the same object.
 */
public class RenderType
{
	private static final Map<String, RenderType> TYPES = new HashMap<>();
	private final String name;

	protected RenderType(String name)
	{
		this.name = name;
	}

	private static RenderType of(String name)
	{
		return TYPES.computeIfAbsent(name, RenderType::new);
	}

	public static RenderType func_228639_c_() { return of("solid"); }
	public static RenderType func_228641_d_() { return of("cutout_mipped"); }
	public static RenderType func_228643_e_() { return of("cutout"); }
	public static RenderType func_228645_f_() { return of("translucent"); }
	public static RenderType func_228651_i_() { return of("water_mask"); }
	public static RenderType func_228634_a_(ResourceLocation texture) { return of("entity_solid:" + texture); }
	public static RenderType func_228638_b_(ResourceLocation texture) { return of("entity_cutout:" + texture); }

	@Override
	public String toString()
	{
		return this.name;
	}
}
