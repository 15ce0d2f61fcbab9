// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

public class FireBlock extends Block
{
	private final Map<Block, Integer> encouragements = new HashMap<>();
	private final Map<Block, Integer> flammabilities = new HashMap<>();

	public FireBlock(AbstractBlock.Properties properties)
	{
		super(properties);
	}

	public void func_180686_a(Block block, int encouragement, int flammability)
	{
		encouragements.put(block, encouragement);
		flammabilities.put(block, flammability);
	}

	public int func_220274_q(BlockState state)
	{
		Integer i = flammabilities.get(state.func_177230_c());
		return i == null ? 0 : i;
	}

	public int func_220275_r(BlockState state)
	{
		Integer i = encouragements.get(state.func_177230_c());
		return i == null ? 0 : i;
	}
}
