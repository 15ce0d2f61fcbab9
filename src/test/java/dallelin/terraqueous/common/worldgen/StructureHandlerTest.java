/*
 * Checks the jigsaw pieces that loading adds to vanilla village and outpost pools. The test reads
 * JigsawPattern's private piece lists by reflection after TestHost.server() has loaded everything.
 * The expanded list holds a piece once per point of weight, and the raw list holds (piece, weight)
 * pairs. A second test registers two extra pools and reloads the common config, checking that the
 * extra pools stay empty and that the desert pool does not grow.
 */
package dallelin.terraqueous.common.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.standin.Start;

import dallelin.terraqueous.TestHost;

class StructureHandlerTest
{
	/** W2: after loading, the vanilla village and outpost pools hold the added pieces, each as often as its weight. */
	@Test
	void vanillaPoolsHoldTheAddedPieces()
	{
		TestHost.server();
		// A piece listed 98 times has weight 98 in the raw pair list.
		assertEquals(49, count("village/desert/town_centers", "terraqueous:village/desert/zombie/town_centers/desert_meeting_point_3"));
		assertEquals(98, count("village/desert/town_centers", "terraqueous:village/desert/town_centers/desert_meeting_point_1"));
		assertEquals(2, count("village/plains/houses", "terraqueous:village/plains/houses/plains_meeting_point"));
		assertEquals(1, count("village/plains/zombie/houses", "terraqueous:village/plains/zombie/houses/plains_accessory_1"));
		assertEquals(1, count("pillager_outpost/features", "terraqueous:pillager_outpost/feature_2"));
		// The two snowy farm pieces are counted together, so the test holds whichever way their
		// weight of 2 is split.
		assertEquals(2, count("village/snowy/houses", "terraqueous:village/snowy/houses/snowy_farm_2") + count("village/snowy/houses", "terraqueous:village/snowy/houses/snowy_farm_1"));
		// field_214952_d holds the (piece, weight) pairs, and the plains meeting point's weight of
		// 2 matches its count of 2 in the expanded list above.
		List<Pair<JigsawPiece, Integer>> raw = ObfuscationReflectionHelper.getPrivateValue(JigsawPattern.class, pool("village/plains/houses"), "field_214952_d");
		assertTrue(raw.stream().anyMatch(pair -> pair.getFirst().toString().equals("terraqueous:village/plains/houses/plains_meeting_point") && pair.getSecond() == 2));
	}

	/** Other namespaces get nothing, a pool that takes no copy keeps no pair, and a config reload adds nothing twice. */
	@Test
	void onlyWhatFitsAndOnlyOnce()
	{
		TestHost.server();
		List<Pair<JigsawPiece, Integer>> modRaw = new ArrayList<>(), fixedRaw = new ArrayList<>();
		List<JigsawPiece> modAll = new ArrayList<>();
		// A pool under the terraqueous namespace with writable lists must be left untouched.
		StructureHandler.add(new StructureHandler.Pool(new ResourceLocation("terraqueous", "village/plains/houses"), JigsawPattern.PlacementBehaviour.RIGID, modRaw, modAll));
		// A vanilla-named pool whose piece list is immutable takes no copy, and its pair list must
		// stay empty as well.
		StructureHandler.add(new StructureHandler.Pool(new ResourceLocation("village/plains/houses"), JigsawPattern.PlacementBehaviour.RIGID, fixedRaw, ImmutableList.of()));
		// The size is taken before the reload, so that any piece added a second time shows as
		// growth.
		int desert = pieces("village/desert/town_centers").size();
		for (ModConfig config : ModLoadingContext.get().configs)
			if (config.getType() == ModConfig.Type.COMMON) Start.reloadConfig(config, Paths.get("target", "test-run"));
		assertTrue(modRaw.isEmpty() && modAll.isEmpty());
		assertTrue(fixedRaw.isEmpty());
		assertEquals(desert, pieces("village/desert/town_centers").size());
	}

	private static JigsawPattern pool(String name)
	{
		return WorldGenRegistries.field_243656_h.func_82594_a(new ResourceLocation(name));
	}

	private static List<JigsawPiece> pieces(String pool)
	{
		// field_214953_e is the expanded piece list, which holds each piece once per point of
		// weight.
		return ObfuscationReflectionHelper.getPrivateValue(JigsawPattern.class, pool(pool), "field_214953_e");
	}

	private static long count(String pool, String piece)
	{
		// Pieces are matched on their toString, which the assertions give as the namespaced
		// location.
		return pieces(pool).stream().filter(p -> p.toString().equals(piece)).count();
	}
}
