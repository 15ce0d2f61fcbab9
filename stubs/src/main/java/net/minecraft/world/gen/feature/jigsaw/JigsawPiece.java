// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.gen.feature.jigsaw;

import java.util.function.Function;

/** A piece built from a structure template name. */
public class JigsawPiece
{
	private final String location;
	private final JigsawPattern.PlacementBehaviour placement;

	private JigsawPiece(String location, JigsawPattern.PlacementBehaviour placement)
	{
		this.location = location;
		this.placement = placement;
	}

	public static Function<JigsawPattern.PlacementBehaviour, JigsawPiece> func_242849_a(String location) { return placement -> new JigsawPiece(location, placement); }

	public JigsawPattern.PlacementBehaviour func_214854_c() { return placement; }

	@Override
	public String toString() { return location; }
}
