/*
 * Supplies baked wall, roof and gate models from one shared cache instance. Each request passes
 * state, texture, rotation, particle and that group's part list to the inherited get. On the first
 * request for a group, every part of that group is first run through getModelOrMissing, and a
 * per-group flag records that this has happened. rebuildCache clears the cache and all three flags
 * together, so the next request for each group repeats that pass. setTextures chooses the texture
 * key that a part's texture is bound to.
 */
package dallelin.terraqueous.client.model;

import com.google.common.collect.ImmutableMap;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelRotation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.logging.log4j.Logger;

import dallelin.core.client.model.AbstractModelCacheBuilder;
import dallelin.core.client.model.IPartData;
import dallelin.terraqueous.Terraqueous;

@OnlyIn(Dist.CLIENT)
public class CacheBuilder extends AbstractModelCacheBuilder
{
	static CacheBuilder INSTANCE = new CacheBuilder(Terraqueous.LOGGER);

	/**
	 * Each flag is true once its group has been preloaded since the last rebuildCache. They start
	 * false, so the first request for each group preloads.
	 */
	private static boolean PRELOADED_WALLS = false;
	private static boolean PRELOADED_ROOFS = false;
	private static boolean PRELOADED_GATES = false;

	public CacheBuilder(Logger logger)
	{
		super(logger);
	}

	static void rebuildCache()
	{
		INSTANCE.clearCache();
		PRELOADED_WALLS = false;
		PRELOADED_ROOFS = false;
		PRELOADED_GATES = false;
	}

	public static IBakedModel getWall(final String state, final String texture, final ModelRotation rotation, final String particle)
	{
		if (!PRELOADED_WALLS)
		{
			for (IPartData part : Parts.WALL_MODELS) INSTANCE.getModelOrMissing(part.getLocation());
			PRELOADED_WALLS = true;
		}

		return INSTANCE.get(state, texture, rotation, particle, Parts.WALL_MODELS);
	}

	public static IBakedModel getRoof(final String state, final String texture, final ModelRotation rotation, final String particle)
	{
		if (!PRELOADED_ROOFS)
		{
			for (IPartData part : Parts.ROOF_MODELS) INSTANCE.getModelOrMissing(part.getLocation());
			PRELOADED_ROOFS = true;
		}

		return INSTANCE.get(state, texture, rotation, particle, Parts.ROOF_MODELS);
	}

	public static IBakedModel getGate(final String state, final String texture, final ModelRotation rotation, final String particle)
	{
		if (!PRELOADED_GATES)
		{
			for (IPartData part : Parts.GATE_MODELS) INSTANCE.getModelOrMissing(part.getLocation());
			PRELOADED_GATES = true;
		}

		return INSTANCE.get(state, texture, rotation, particle, Parts.GATE_MODELS);
	}

	@Override
	protected ImmutableMap<String, String> setTextures(final IPartData part, final String texture, final String particle)
	{
		// Keys are chosen by part name, checked in this order. A name containing "vines_" binds
		// "foliage" if it ends with "_" and "vine" otherwise, so "vines_" gets foliage and
		// "vines_top" gets vine. Otherwise a name containing "_fruit" binds "fruit", and every
		// other part binds "pergola". The particle texture is always added under "particle".
		if (part.getName().contains("vines_"))
		{
			if (part.getName().endsWith("_")) return new ImmutableMap.Builder<String, String>().put("foliage", texture).put("particle", particle).build();
			else return new ImmutableMap.Builder<String, String>().put("vine", texture).put("particle", particle).build();
		}

		if (part.getName().contains("_fruit")) return new ImmutableMap.Builder<String, String>().put("fruit", texture).put("particle", particle).build();

		return new ImmutableMap.Builder<String, String>().put("pergola", texture).put("particle", particle).build();
	}
}
