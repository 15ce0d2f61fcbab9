/*
 * Gives garden fences tile entities: WAVE gets an RGB16 colour tile and SPEED an extended redstone
 * tile, while the other variants get none. Recolouring changes the RGB16 value on the server and
 * syncs the tile, and getColorFor turns either tile into the tint for index 1.
 */
package dallelin.terraqueous.common.block;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.RedstoneWireBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraftforge.common.ToolType;

import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.core.common.rgb16.IRGB16_Block;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.core.common.tileentity.TileEntityExtendedRedstone;
import dallelin.terraqueous.Values;

public class BlockGardenFenceColored extends BlockGardenFence implements IColored, IRGB16_Block
{
	public BlockGardenFenceColored(GardenFence type, Material material, float hardness, ToolType tool)
	{
		super(type, material, hardness, tool);
	}

	/**
	 * Must agree with createTileEntity, which returns null for exactly the variants this reports
	 * false for.
	 */
	public boolean hasTileEntity(BlockState state)
	{
		return this.gardenFence == GardenFence.WAVE || this.gardenFence == GardenFence.SPEED;
	}

	@Nullable
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		return this.gardenFence == GardenFence.WAVE ? new TileEntityRGB16(Values.tileRGB16) : this.gardenFence == GardenFence.SPEED ?
				new TileEntityExtendedRedstone(Values.tileRedstone, 2) : null;
	}

	/**
	 * Only RGB16 tiles are recoloured. Without a player, the dye name is applied through
	 * setValues; with one, it goes through recolor. The tile is synced after either, even when
	 * nothing changed. On the client changed stays false, yet the hand is still swung whenever a
	 * player is given.
	 */
	public boolean recolorBlock(BlockState state, IWorld world, BlockPos pos, PlayerEntity player, Hand hand, Direction side, Vector3d hitVec, String dyeName)
	{
		TileEntity tile = world.func_175625_s(pos);

		if (tile instanceof TileEntityRGB16)
		{
			boolean changed = false;

			if (!world.func_201670_d())
			{
				if (player == null) changed = ((TileEntityRGB16) tile).getRGB16(null).setValues(dyeName);
				else changed = ((TileEntityRGB16) tile).getRGB16(player).recolor(player, dyeName);

				Function.syncTile(tile);
			}
			if (player != null) player.func_184609_a(hand);

			return changed;
		}
		else return false;
	}

	/**
	 * Only tint index 1 with a known world and position gets a colour. An RGB16 tile gives its own
	 * colour, and a redstone tile gives what RedstoneWireBlock.func_235550_b_ returns for its
	 * power. Everything else gets 0xffffff, which leaves the texture untinted.
	 */
	@Override
	public int getColorFor(Data data, int index)
	{
		if (index == 1 && data.world != null && data.pos != null)
		{
			TileEntity tile = data.world.func_175625_s(data.pos);
			if (tile instanceof TileEntityRGB16) return ((TileEntityRGB16) tile).getRGB16(null).getColor();
			else if (tile instanceof TileEntityExtendedRedstone) return RedstoneWireBlock.func_235550_b_(((TileEntityExtendedRedstone) tile).getRSPower());
		}
		return 0xffffff;
	}
}
