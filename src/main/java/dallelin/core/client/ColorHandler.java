package dallelin.core.client;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.common.IColored;

/**
 * Tints for blocks and items. An IColored block or item answers itself, which covers the RGB16
 * blocks and items (their tile's or stack's colour on their tinted indexes); a plain block item
 * asks its block with only the stack known. Anything else stays white.
 */
@OnlyIn(Dist.CLIENT)
public class ColorHandler
{
	private static final int WHITE = 0xFFFFFF;

	public static class BlockColor implements IBlockColor
	{
		public static final BlockColor INSTANCE = new BlockColor();

		@Override
		public int getColor(BlockState state, @Nullable IBlockDisplayReader world, @Nullable BlockPos pos, int tintIndex)
		{
			Block block = state.func_177230_c();
			return block instanceof IColored ? ((IColored) block).getColorFor(new IColored.Data(world, pos, state), tintIndex) : WHITE;
		}
	}

	public static class ItemColor implements IItemColor
	{
		public static final ItemColor INSTANCE = new ItemColor();

		@Override
		public int getColor(ItemStack stack, int tintIndex)
		{
			Item item = stack.func_77973_b();
			if (item instanceof IColored) return ((IColored) item).getColorFor(new IColored.Data(stack), tintIndex);

			Block block = item instanceof BlockItem ? ((BlockItem) item).func_179223_d() : null;
			return block instanceof IColored ? ((IColored) block).getColorFor(new IColored.Data(stack), tintIndex) : WHITE;
		}
	}
}
