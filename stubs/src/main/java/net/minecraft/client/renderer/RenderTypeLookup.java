// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;

public class RenderTypeLookup
{
	private static final Map<Block, Predicate<RenderType>> LAYERS = new HashMap<>();

	public static synchronized void setRenderLayer(Block block, Predicate<RenderType> predicate)
	{
		LAYERS.put(block, predicate);
	}

	/** Blocks without a layer set are solid. */
	public static boolean canRenderInLayer(BlockState state, RenderType type)
	{
		Predicate<RenderType> predicate = LAYERS.get(state.func_177230_c());
		return predicate == null ? type == RenderType.func_228639_c_() : predicate.test(type);
	}
}
