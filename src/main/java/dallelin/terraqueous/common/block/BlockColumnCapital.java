/*
 * Defines a stone capital block with a facing and a rotate flag, starting as facing down and
 * unrotated. Its outline comes from one of two shape maps keyed by facing. Both maps hold a full
 * cube plus boxes that overhang past the block, along X in the normal set and along Z in the
 * rotated set, and the rotate flag picks the set. Placement sets the facing from the clicked face
 * and sets the flag from the player's horizontal facing. Rotation keeps both in step for vertical
 * capitals.
 */
package dallelin.terraqueous.common.block;

import java.util.Map;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.ToolType;

import dallelin.core.common.HitBoxData;

public class BlockColumnCapital extends DirectionalBlock
{
	public BlockColumnCapital(MaterialColor color)
	{
		this(AbstractBlock.Properties.func_200949_a(Material.field_151576_e, color).func_200943_b(1.8F).func_200947_a(SoundType.field_185851_d).harvestTool(ToolType.PICKAXE).harvestLevel(1));
	}

	public BlockColumnCapital(Properties properties)
	{
		super(properties);
		// Both properties come from the builder below, and the default faces down with its
		// overhangs along X.
		this.func_180632_j(this.func_176223_P().func_206870_a(field_176387_N, Direction.DOWN).func_206870_a(ROTATE, false));
	}

	private static final BooleanProperty ROTATE = BooleanProperty.func_177716_a("rotate");

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		builder.func_206894_a(field_176387_N, ROTATE);
	}

	/**
	 * The first box is the whole block, 0 to 16; the others run from -8 to 0 and from 16 to 24 on
	 * X, so the outline sticks out on both sides.
	 */
	public static Map<Direction, VoxelShape> SHAPES_NORMAL = HitBoxData.build(new double[][]
		{
			{ 0, 0, 0, 16, 16, 16 },
			{ -7, 9, 0, 0, 15, 16 }, { -6, 15, 0, 0, 16, 16 }, { -8, 10, 0, -7, 14, 16 }, { -6, 8, 0, -1, 9, 16 },
			{ 16, 9, 0, 23, 15, 16 }, { 16, 15, 0, 22, 16, 16 }, { 23, 10, 0, 24, 14, 16 }, { 17, 8, 0, 22, 9, 16 }
		}, true);

	/**
	 * The same boxes with X and Z exchanged, so the overhangs run along Z instead.
	 */
	public static Map<Direction, VoxelShape> SHAPES_ROTATED = HitBoxData.build(new double[][]
		{
			{ 0, 0, 0, 16, 16, 16 },
			{ 0, 9, -7, 16, 15, 0 }, { 0, 15, -6, 16, 16, 0 }, { 0, 10, -8, 16, 14, -7 }, { 0, 8, -6, 16, 9, -1 },
			{ 0, 9, 16, 16, 15, 23 }, { 0, 15, 16, 16, 16, 22 }, { 0, 10, 23, 16, 14, 24 }, { 0, 8, 17, 16, 9, 22 }
		}, true);

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		// A facing missing from the chosen map falls back to a full cube.
		return (state.func_177229_b(ROTATE) ? SHAPES_ROTATED : SHAPES_NORMAL).getOrDefault(state.func_177229_b(field_176387_N), VoxelShapes.func_197868_b());
	}

	@Override
	@SuppressWarnings("deprecation")
	public VoxelShape func_196247_c(BlockState state, IBlockReader worldIn, BlockPos pos)
	{
		// This shape ignores the state and is a plain cube, without the overhangs.
		return VoxelShapes.func_197868_b();
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		final PlayerEntity player = context.func_195999_j();
		// Sneaking points the capital at the clicked face; otherwise it points away from it.
		// Example: clicking the top of a block without sneaking gives facing DOWN, a player
		// looking north (Z axis) gets rotate false, and a player looking east gets true.
		final Direction direction = ((player != null && player.func_225608_bj_())) ? context.func_196000_l() : context.func_196000_l().func_176734_d();
		return this.func_176223_P().func_206870_a(field_176387_N, direction).func_206870_a(ROTATE, context.func_195992_f().func_176740_k() == Direction.Axis.X);
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rotation)
	{
		final Direction direction = state.func_177229_b(field_176387_N);
		// Up and down facings do not move under rotation, so a quarter turn instead toggles the
		// flag to move the overhangs between X and Z; a half turn leaves them as they are.
		if (direction.func_176740_k() == Direction.Axis.Y)
		{
			switch (rotation)
			{
				case CLOCKWISE_90:
				case COUNTERCLOCKWISE_90:
					return state.func_206870_a(ROTATE, !state.func_177229_b(ROTATE));
				default:
					break;
			}
		}

		// Horizontal facings are turned here and keep their flag, while vertical ones come through
		// unchanged.
		return state.func_206870_a(field_176387_N, rotation.func_185831_a(direction));
	}
}
