// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;

/** Hangs on the faces its properties name; it does not spread in the stand-in. */
public class VineBlock extends Block
{
	private static final BooleanProperty UP = BlockStateProperties.field_208149_B;
	private static final BooleanProperty NORTH = BlockStateProperties.field_208151_D;
	private static final BooleanProperty EAST = BlockStateProperties.field_208152_E;
	private static final BooleanProperty SOUTH = BlockStateProperties.field_208153_F;
	private static final BooleanProperty WEST = BlockStateProperties.field_208154_G;

	public VineBlock(AbstractBlock.Properties properties)
	{
		super(properties);
		this.func_180632_j(this.func_176223_P().func_206870_a(UP, false).func_206870_a(NORTH, false).func_206870_a(EAST, false).func_206870_a(SOUTH, false).func_206870_a(WEST, false));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(UP, NORTH, EAST, SOUTH, WEST); }

	/** Hangs on the face that was clicked: under a block (UP), or on a side. */
	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		Direction face = context.func_196000_l();
		switch (face)
		{
			case DOWN: return this.func_176223_P().func_206870_a(UP, true);
			case NORTH: return this.func_176223_P().func_206870_a(SOUTH, true);
			case SOUTH: return this.func_176223_P().func_206870_a(NORTH, true);
			case EAST: return this.func_176223_P().func_206870_a(WEST, true);
			case WEST: return this.func_176223_P().func_206870_a(EAST, true);
			default: return null;
		}
	}
}
