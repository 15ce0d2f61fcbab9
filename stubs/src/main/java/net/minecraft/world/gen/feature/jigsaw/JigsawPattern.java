// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.gen.feature.jigsaw;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.util.ResourceLocation;

/** A pool: each piece once with its weight in field_214952_d, and weight times in field_214953_e. */
public class JigsawPattern
{
	public enum PlacementBehaviour { TERRAIN_MATCHING, RIGID }

	private final ResourceLocation name;
	private final List<Pair<JigsawPiece, Integer>> field_214952_d = new ArrayList<>();
	private final List<JigsawPiece> field_214953_e = new ArrayList<>();

	public JigsawPattern(ResourceLocation name, ResourceLocation fallback, List<Pair<Function<PlacementBehaviour, ? extends JigsawPiece>, Integer>> pieces, PlacementBehaviour placement)
	{
		this.name = name;
		for (Pair<Function<PlacementBehaviour, ? extends JigsawPiece>, Integer> pair : pieces)
		{
			JigsawPiece piece = pair.getFirst().apply(placement);
			field_214952_d.add(Pair.of(piece, pair.getSecond()));
			for (int i = 0; i < pair.getSecond(); ++i) field_214953_e.add(piece);
		}
	}

	public ResourceLocation func_214947_b() { return name; }
}
