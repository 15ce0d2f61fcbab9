/*
 * Defines a stone pillar block whose state holds both the axis from the rotated-pillar base and a
 * type of upper, middle or lower, which defaults to middle. Placement takes the axis from the
 * clicked face. Only when the player sneaks does it also pick an end type from that face. Rotation
 * leaves middle pieces to the base class. For end pieces, depending on the starting axis, a half
 * turn or a quarter turn can also swap upper with lower.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Rotation;
import net.minecraftforge.common.ToolType;

public class BlockColumn extends RotatedPillarBlock
{
	public BlockColumn(MaterialColor color)
	{
		// Stone material in the given map color, hardness 1.8, stone sound, and a pickaxe of
		// harvest level 1.
		this(Properties.func_200949_a(Material.field_151576_e, color).func_200943_b(1.8F).func_200947_a(SoundType.field_185851_d).harvestTool(ToolType.PICKAXE).harvestLevel(1));
	}

	protected BlockColumn(Properties builder)
	{
		super(builder);
		// VARIANT is static, so it is already set here even though its declaration comes later;
		// new columns start as middle pieces.
		this.func_180632_j(this.func_176223_P().func_206870_a(VARIANT, EnumType.MIDDLE));
	}

	private static final EnumProperty<EnumType> VARIANT = EnumProperty.func_177709_a("type", EnumType.class);

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		// The base adds the axis property, and the state needs both it and VARIANT because the
		// other methods read both.
		super.func_206840_a(builder);
		builder.func_206894_a(VARIANT);
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rotation)
	{
		final EnumType type = state.func_177229_b(VARIANT);

		// Middle pieces have no end to swap, so only the axis changes.
		if (type == EnumType.MIDDLE) return super.func_185499_a(state, rotation);

		switch (rotation)
		{
			case CLOCKWISE_90:
				// Example: an X-axis UPPER end turned clockwise becomes a Z-axis LOWER end, while
				// a Z-axis end only changes axis; counterclockwise mirrors this, flipping the end
				// when starting from Z instead.
				switch (state.func_177229_b(field_176298_M))
				{
					case X:
						return state.func_206870_a(field_176298_M, Direction.Axis.Z).func_206870_a(VARIANT, type == EnumType.LOWER ? EnumType.UPPER : EnumType.LOWER);
					case Z:
						return state.func_206870_a(field_176298_M, Direction.Axis.X);
					default:
						return state;
				}
			case COUNTERCLOCKWISE_90:
				switch (state.func_177229_b(field_176298_M))
				{
					case X:
						return state.func_206870_a(field_176298_M, Direction.Axis.Z);
					case Z:
						return state.func_206870_a(field_176298_M, Direction.Axis.X).func_206870_a(VARIANT, type == EnumType.LOWER ? EnumType.UPPER : EnumType.LOWER);
					default:
						return state;
				}
			case CLOCKWISE_180:
				// A half turn keeps the axis and swaps upper with lower.
				return state.func_206870_a(VARIANT, type == EnumType.LOWER ? EnumType.UPPER : EnumType.LOWER);
			default:
				return state;
		}
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		final Direction face = context.func_196000_l();
		final BlockState state = this.func_176223_P().func_206870_a(field_176298_M, face.func_176740_k());
		final PlayerEntity player = context.func_195999_j();
		// Without sneaking the piece stays middle. Example: sneaking and clicking the top face
		// (UP) gives a Y-axis LOWER piece, and clicking the bottom face gives UPPER.
		if (player != null && player.func_225608_bj_())
		{
			switch (face)
			{
				// The default label only satisfies the compiler, since all six faces are listed.
				default:
				case DOWN:
				case SOUTH:
				case WEST:
					return state.func_206870_a(VARIANT, EnumType.UPPER);
				case UP:
				case NORTH:
				case EAST:
					return state.func_206870_a(VARIANT, EnumType.LOWER);
			}
		}

		return state;
	}

	/**
	 * These strings are the values stored for the type property.
	 */
	private enum EnumType implements IStringSerializable
	{
		UPPER("upper"),
		MIDDLE("middle"),
		LOWER("lower");

		private EnumType(String name)
		{
			this.name = name;
		}

		private final String name;

		@Override
		public String func_176610_l()
		{
			return this.name;
		}

		@Override
		public String toString()
		{
			return this.name;
		}
	}
}
