// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraftforge.common.IPlantable;

public class BushBlock extends Block implements IPlantable
{
	protected BushBlock(AbstractBlock.Properties properties) { super(properties); }

	/** Ground a plant of this kind stands on: grass, dirt and farmland. */
	protected boolean func_200014_a_(BlockState state, IBlockReader world, BlockPos pos)
	{
		Block block = state.func_177230_c();
		// Coarse dirt and podzol are left out in this stub, though the game's bush also stands on
		// them.
		return block == Blocks.field_196658_i || block == Blocks.field_150346_d || block == Blocks.field_150458_ak;
	}

	@Override
	public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos)
	{
		BlockPos down = pos.func_177977_b();
		if (state.func_177230_c() == this) return world.func_180495_p(down).canSustainPlant(world, down, Direction.UP, this);
		return this.func_200014_a_(world.func_180495_p(down), world, down);
	}

	@Override
	public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos)
	{
		return !state.func_196955_c(world, currentPos) ? Blocks.field_150350_a.func_176223_P() : super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public BlockState getPlant(IBlockReader world, BlockPos pos)
	{
		BlockState state = world.func_180495_p(pos);
		return state.func_177230_c() == this ? state : this.func_176223_P();
	}
}
