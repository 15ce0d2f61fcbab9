/*
 * Defines a wooden picket fence whose colour is kept as a 16-bit RGB value in a tile entity rather
 * than in the block state. Placing the block copies the colour from the item into that tile.
 * Recolouring with a dye changes it on the server and syncs the tile. On the client, tint index 1
 * reads the colour back from the tile. The parent wall logic asks shouldConnect which neighbours
 * the fence links to.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.FenceGateBlock;
import net.minecraft.block.PaneBlock;
import net.minecraft.block.RedstoneWireBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.BlockTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.DistExecutor;

import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.core.common.rgb16.IRGB16_Block;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.core.common.tileentity.TileEntityExtendedRedstone;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.client.render.RenderRegistry;
import dallelin.terraqueous.common.item.ItemBlockRGB;

public class BlockPicketFence extends BlockWall implements IColored, IRGB16_Block
{
	public BlockPicketFence()
	{
		super(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0f, 3.0f).func_200947_a(SoundType.field_185848_a).harvestTool(ToolType.AXE).harvestLevel(0),
				1.0F, 12.0F, 16.0F, 0.5F, 0.0F, 16.0F, 16.0F);
		// The nested suppliers mean the client-only render registry is reached only on the client
		// distribution, so a dedicated server never adds the block to the tint list.
		doLater();
	}

	public void doLater()
	{
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.COLORIZE.add(this));
	}

	@Override
	public boolean hasTileEntity(BlockState state)
	{
		// Every state needs a tile entity, because the colour exists nowhere else; without it
		// placement and recolouring would find no tile and do nothing.
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		return new TileEntityRGB16(Values.tileRGB16);
	}

	@Override
	protected boolean shouldConnect(BlockState state, boolean isSideSolid, Direction direction)
	{
		// Links to blocks in the tag, to solid faces of blocks that func_220073_a does not
		// exclude, to any pane, and to a fence gate only when the gate check accepts this
		// direction.
		Block block = state.func_177230_c();
		boolean gateConnects = block instanceof FenceGateBlock && FenceGateBlock.func_220253_a(state, direction);
		return state.func_235714_a_(BlockTags.field_219748_G) || !func_220073_a(block) && isSideSolid || block instanceof PaneBlock || gateConnects;
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
	{
		// The colour is copied only when both the tile and the item are the RGB types. A
		// non-player placer is passed as null.
		TileEntity tile = world.func_175625_s(pos);

		if (tile instanceof TileEntityRGB16 && stack.func_77973_b() instanceof ItemBlockRGB)
			((TileEntityRGB16)tile).setRGB16(((ItemBlockRGB)stack.func_77973_b()).getRGB16(stack), placer instanceof PlayerEntity ? (PlayerEntity)placer : null);
	}

	@Override
	public boolean recolorBlock(BlockState state, IWorld world, BlockPos pos, PlayerEntity player, Hand hand, Direction side, Vector3d hitVec, String dyeName)
	{
		TileEntity tile = world.func_175625_s(pos);

		if (tile instanceof TileEntityRGB16)
		{
			boolean changed = false;

			// Changes happen only off the client side. A client call therefore returns false even
			// though it still swings the arm.
			if (!world.func_201670_d())
			{
				// Without a player the dye name is applied to the shared value directly; with one,
				// recolor receives the player.
				if (player == null)
					changed = ((TileEntityRGB16)tile).getRGB16(null).setValues(dyeName);
				else
					changed = ((TileEntityRGB16)tile).getRGB16(player).recolor(player, dyeName);

				// The tile is synced after every server recolour attempt, whether or not the value
				// changed.
				Function.syncTile(tile);
			}

			if (player != null)
				player.func_184609_a(hand);

			return changed;
		}

		return false;
	}

	@Override
	public int getColorFor(IColored.Data data, int index)
	{
		// Only tint index 1 with both a world and a position reads a tile. An extended-redstone
		// tile is coloured like redstone wire at its power. Everything else falls through to
		// white, which leaves the texture untinted.
		if (index == 1 && data.world != null && data.pos != null)
		{
			TileEntity tile = data.world.func_175625_s(data.pos);

			if (tile instanceof TileEntityRGB16)
				return ((TileEntityRGB16)tile).getRGB16(null).getColor();
			else if (tile instanceof TileEntityExtendedRedstone)
				return RedstoneWireBlock.func_235550_b_(((TileEntityExtendedRedstone)tile).getRSPower());
		}

		return 0xFFFFFF;
	}
}
