// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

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

	/** Fire stays on a block with a sturdy top, or beside one that burns. */
	@Override
	public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos)
	{
		if (Block.func_220064_c(world, pos.func_177977_b())) return true;
		for (Direction d : Direction.values())
			if (world.func_180495_p(pos.func_177972_a(d)).isFlammable(world, pos.func_177972_a(d), d.func_176734_d())) return true;
		return false;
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
