/*
 * A dyeable paper lantern whose color lives in a TileEntityRGB16 created for each block, starting
 * as white. Placing it copies the RGB16 from an ItemBlockRGB stack into the tile, recolorBlock
 * changes that value on the server and syncs it, getColorFor reads it back for tinting, and
 * func_185473_a puts it onto the picked item stack. getTile returns null unless a TileEntityRGB16
 * sits at the position, and every caller falls back when it does.
 */
package dallelin.terraqueous.common.block;

import com.google.common.base.Strings;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.LanternBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.core.common.rgb16.IRGB16_Block;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.client.render.RenderRegistry;
import dallelin.terraqueous.common.item.ItemBlockRGB;

public class BlockPaperLantern extends LanternBlock implements IColored, IRGB16_Block
{
	/**
	 * Boxes are in sixteenths of a block: a thin cap, an 8x8 body from y 1 to 9, and a thin base;
	 * the hanging shape is the same set raised by 3.
	 */
	private static final VoxelShape SHAPE_NORMAL = VoxelShapes.func_216384_a(
			Block.func_208617_a(5, 9, 5, 11, 10, 11),
			Block.func_208617_a(4, 1, 4, 12, 9, 12),
			Block.func_208617_a(5, 0, 5, 11, 1, 11));

	private static final VoxelShape SHAPE_HANGING = VoxelShapes.func_216384_a(
			Block.func_208617_a(5, 12, 5, 11, 13, 11),
			Block.func_208617_a(4, 4, 4, 12, 12, 12),
			Block.func_208617_a(5, 3, 5, 11, 4, 11));

	/**
	 * The given light value is returned for every state by the lambda.
	 */
	public BlockPaperLantern(int lightValue) { this(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.5F, 2.0F).func_200947_a(Values.soundTypePaper).func_235838_a_(state -> lightValue)); }
	public BlockPaperLantern(AbstractBlock.Properties properties)
	{
		super(properties);
		doLater();
	}

	@SuppressWarnings("Convert2Lambda")
	public void doLater()
	{
		// The inner Runnable is only built and run on the client dist, where the block joins the
		// colorize list.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> new Runnable()
		{
			@Override
			public void run() { RenderRegistry.COLORIZE.add(BlockPaperLantern.this); }
		});
	}

	public boolean hasTileEntity(BlockState state) { return true; }

	public TileEntity createTileEntity(BlockState state, IBlockReader world) { return new TileEntityRGB16(Values.tileRGB16, DyeColor.WHITE); }

	private TileEntityRGB16 getTile(IBlockReader world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);
		return tile instanceof TileEntityRGB16 ? (TileEntityRGB16) tile : null;
	}

	/**
	 * The state's boolean property picks the raised shape when true.
	 */
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return state.func_177229_b(field_220278_a) ? SHAPE_HANGING : SHAPE_NORMAL; }

	public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
	{
		TileEntityRGB16 tile = getTile(world, pos);
		// A placer that is not a player is passed on as a null player; stacks of other item types
		// leave the tile's default color.
		if (tile != null && stack.func_77973_b() instanceof ItemBlockRGB) tile.setRGB16(((ItemBlockRGB) stack.func_77973_b()).getRGB16(stack), placer instanceof PlayerEntity ? (PlayerEntity) placer : null);
	}

	public boolean recolorBlock(BlockState state, IWorld world, BlockPos pos, PlayerEntity player, Hand hand, Direction side, Vector3d hitVec, String dyeName)
	{
		// A null or empty dye name returns false without looking up the tile.
		if (!Strings.isNullOrEmpty(dyeName))
		{
			TileEntityRGB16 tile = getTile(world, pos);

			if (tile != null)
			{
				// The color only changes on the server side, then the tile is synced; the client
				// still swings the hand and returns true so the use counts as handled.
				if (!world.func_201670_d())
				{
					// With no player, the dye values are set directly instead of through recolor.
					if (player == null) tile.getRGB16(null).setValues(dyeName);
					else tile.getRGB16(player).recolor(player, dyeName);
					Function.syncTile(tile);
				}

				if (player != null) player.func_184609_a(hand);

				return true;
			}
		}

		return false;
	}

	// IColored
	@Override
	public int getColorFor(Data data, int index)
	{
		// Only tint index 0 is colored; a missing world, position, tile or RGB16 gives white,
		// 0xFFFFFF.
		if (data.world != null && data.pos != null && index == 0) // Color
		{
			TileEntityRGB16 tile = getTile(data.world, data.pos);
			if (tile != null)
			{
				RGB16 rgb16 = tile.getRGB16(null);
				return rgb16 != null ? rgb16.getColor() : 0xFFFFFF;
			}
		}

		return 0xFFFFFF;
	}

	public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state)
	{
		ItemStack result = new ItemStack(this);
		TileEntityRGB16 tile = getTile(world, pos);

		if (tile != null)
		{
			RGB16 rgb16 = tile.getRGB16(null);
			// Without a tile or RGB16 the picked stack stays a plain lantern.
			if (rgb16 != null) RGB16StackHelper.setRGB16(result, rgb16);
		}

		return result;
	}
}
