// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.registry;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;

public class WorldGenRegistries
{
	/**
	 * Stays empty here, whereas vanilla's fills with every built-in configured feature.
	 */
	public static final Registry<ConfiguredFeature<?, ?>> field_243653_e = new Registry<>();
	/** The vanilla jigsaw pools that exist before mods load, each with one of its own pieces. */
	public static final Registry<JigsawPattern> field_243656_h = new Registry<>();

	/**
	 * Only these five pools exist here, each with a single piece; vanilla registers all its pools
	 * with their full piece lists.
	 */
	static
	{
		pool("village/desert/town_centers", "village/desert/town_centers/desert_meeting_point_1", JigsawPattern.PlacementBehaviour.RIGID);
		pool("village/plains/houses", "village/plains/houses/plains_small_house_1", JigsawPattern.PlacementBehaviour.RIGID);
		pool("village/plains/zombie/houses", "village/plains/houses/plains_small_house_1", JigsawPattern.PlacementBehaviour.RIGID);
		pool("village/snowy/houses", "village/snowy/houses/snowy_farm_1", JigsawPattern.PlacementBehaviour.RIGID);
		pool("pillager_outpost/features", "pillager_outpost/feature_cage1", JigsawPattern.PlacementBehaviour.RIGID);
	}

	private static void pool(String name, String piece, JigsawPattern.PlacementBehaviour placement)
	{
		ResourceLocation id = new ResourceLocation(name);
		Registry.func_218322_a(field_243656_h, id, new JigsawPattern(id, new ResourceLocation("empty"), ImmutableList.of(Pair.of(JigsawPiece.func_242849_a("minecraft:" + piece), 2)), placement));
	}
}
