package dallelin.core.common;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

/**
 * A block or item that gives its own tint colour per tint index.
 */
public interface IColored
{
	int getColorFor(Data data, int index);

	/**
	 * What is being tinted: a placed block (state, and world and pos when known) or a stack.
	 */
	public static class Data
	{
		@Nullable
		public final IBlockDisplayReader world;
		@Nullable
		public final BlockPos pos;
		@Nullable
		public final BlockState state;
		public final ItemStack stack;

		public Data(ItemStack stack)
		{
			this(null, null, null, stack);
		}

		public Data(@Nullable IBlockDisplayReader world, @Nullable BlockPos pos, @Nullable BlockState state)
		{
			this(world, pos, state, ItemStack.field_190927_a);
		}

		private Data(@Nullable IBlockDisplayReader world, @Nullable BlockPos pos, @Nullable BlockState state, ItemStack stack)
		{
			this.world = world;
			this.pos = pos;
			this.state = state;
			this.stack = stack;
		}
	}
}
