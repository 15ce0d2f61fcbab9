/*
 * Adds extra jigsaw pieces to village and pillager-outpost template pools. Callers queue pools
 * with add(). When structure generation is enabled, load() asks getStructures() for the pieces
 * matching each pool's name and appends them to that pool's lists in place. The queue is shared
 * static state and is emptied at the end of every load(), so each queued pool is handled at most
 * once.
 */
package dallelin.terraqueous.common.worldgen;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern.PlacementBehaviour;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;

import dallelin.terraqueous.Configuration;

public class StructureHandler
{
	private static final Configuration.Menu_Generator CONFIG = Configuration.GENERATOR;
	/**
	 * Holds the pools waiting for load(); add() fills it and load() clears it.
	 */
	private static final List<Pool> POOLS = new ArrayList<>();

	public static void load()
	{
		if (CONFIG.generateStructures.get())
		{
			POOLS.forEach(pool -> {
				List<Pair<Function<PlacementBehaviour, ? extends JigsawPiece>, Integer>> pairs = getStructures(pool.name);

				for (Pair<Function<PlacementBehaviour, ? extends JigsawPiece>, Integer> pair : pairs)
				{
					// Each factory is applied with the pool's own projection, so the new piece
					// takes the placement behaviour of the pool it joins.
					JigsawPiece jigsawPiece = pair.getFirst().apply(pool.projection);
					Pair<JigsawPiece, Integer> template = Pair.of(jigsawPiece, pair.getSecond());

					try
					{
						// rawTemplates keeps one weighted pair per piece, while templates holds
						// the same piece repeated weight times. With weight 98, the loop adds 98
						// references to that piece. If this first add throws, the outer catch
						// skips the piece entirely and templates is left untouched.
						pool.rawTemplates.add(template);
						int added = 0;

						for (int i = 0; i < pair.getSecond(); i++)
						{
							try { pool.templates.add(jigsawPiece); added++; } catch (Exception e) {}
						}

						// When some of the repeated adds threw, the pair is rewritten to the count
						// that actually landed. For example, 98 requested and 60 added leaves
						// (piece, 60), and zero added removes the pair, so the two lists stay
						// consistent.
						if (added != pair.getSecond())
						{
							pool.rawTemplates.remove(template);

							if (added > 0)
							{
								pool.rawTemplates.add(Pair.of(jigsawPiece, added));
							}
						}
					}
					catch (Exception e) { }
				}
			});
		}

		// This runs even when generation is disabled, so queued pools are dropped rather than kept
		// for a later load().
		POOLS.clear();
	}

	/**
	 * Returns the first matching weighted set for an exact pool path when name.func_110624_b() is
	 * "minecraft". Any other name or a disabled setting yields an empty list, and load() then adds
	 * nothing.
	 */
	private static List<Pair<Function<PlacementBehaviour, ? extends JigsawPiece>, Integer>> getStructures(ResourceLocation name)
	{
		String path = name.func_110623_a();

		if (name.func_110624_b().equals("minecraft")) // ONLY MC STRUCTURES
		{
			if (CONFIG.STRUCTURES.generateDesert.get() && path.equals("village/desert/town_centers"))
			{
			return ImmutableList.of(
				Pair.of(JigsawPiece.func_242849_a("terraqueous:village/desert/town_centers/desert_meeting_point_1"), 98),
				Pair.of(JigsawPiece.func_242849_a("terraqueous:village/desert/town_centers/desert_meeting_point_2"), 98),
				Pair.of(JigsawPiece.func_242849_a("terraqueous:village/desert/town_centers/desert_meeting_point_3"), 49),
				Pair.of(JigsawPiece.func_242849_a("terraqueous:village/desert/zombie/town_centers/desert_meeting_point_1"), 98),
				Pair.of(JigsawPiece.func_242849_a("terraqueous:village/desert/zombie/town_centers/desert_meeting_point_2"), 98),
				Pair.of(JigsawPiece.func_242849_a("terraqueous:village/desert/zombie/town_centers/desert_meeting_point_3"), 49));
			}

			if (CONFIG.STRUCTURES.generatePlains.get())
			{
				if (path.equals("village/plains/houses"))
				{
				return ImmutableList.of(
					Pair.of(JigsawPiece.func_242849_a("terraqueous:village/plains/houses/plains_accessory_1"), 1),
					Pair.of(JigsawPiece.func_242849_a("terraqueous:village/plains/houses/plains_accessory_2"), 1),
					Pair.of(JigsawPiece.func_242849_a("terraqueous:village/plains/houses/plains_meeting_point"), 2));
				}

				if (path.equals("village/plains/zombie/houses"))
				{
				return ImmutableList.of(
					Pair.of(JigsawPiece.func_242849_a("terraqueous:village/plains/zombie/houses/plains_accessory_1"), 1),
					Pair.of(JigsawPiece.func_242849_a("terraqueous:village/plains/zombie/houses/plains_accessory_2"), 1),
					Pair.of(JigsawPiece.func_242849_a("terraqueous:village/plains/zombie/houses/plains_meeting_point"), 2));
				}
			}

			if (CONFIG.STRUCTURES.generateSavanna.get())
			{
			}

			if (CONFIG.STRUCTURES.generateSnowy.get() && path.equals("village/snowy/houses"))
			{
			return ImmutableList.of(
				Pair.of(JigsawPiece.func_242849_a("terraqueous:village/snowy/houses/snowy_farm_1"), 1),
				Pair.of(JigsawPiece.func_242849_a("terraqueous:village/snowy/houses/snowy_farm_2"), 1));
			}

			if (CONFIG.STRUCTURES.generateTaiga.get())
			{
			}

			if (CONFIG.STRUCTURES.generateOutpost.get() && path.equals("pillager_outpost/features"))
			{
			return ImmutableList.of(
				Pair.of(JigsawPiece.func_242849_a("terraqueous:pillager_outpost/feature_1"), 1),
				Pair.of(JigsawPiece.func_242849_a("terraqueous:pillager_outpost/feature_2"), 1));
			}
		}

		return ImmutableList.of();
	}

	public static void add(Pool pool)
	{
		POOLS.add(pool);
	}

	public static class Pool
	{
		final ResourceLocation name;
		final PlacementBehaviour projection;
		final List<Pair<JigsawPiece, Integer>> rawTemplates;
		final List<JigsawPiece> templates;

		/**
		 * The lists are stored as given, not copied, so load() writes directly into the lists the
		 * caller passed.
		 */
		public Pool(ResourceLocation name, PlacementBehaviour projection, List<Pair<JigsawPiece, Integer>> rawTemplates, List<JigsawPiece> templates)
		{
			this.name = name;
			this.projection = projection;
			this.rawTemplates = rawTemplates;
			this.templates = templates;

		}
	}
}
