// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockReader;

/** A sign on the face of a block, facing away from it. */
public class WallSignBlock extends Block implements ITileEntityProvider
{
	public static final DirectionProperty field_176412_a = HorizontalBlock.field_185512_D;

	public WallSignBlock(AbstractBlock.Properties properties, WoodType type)
	{
		super(properties);
		this.func_180632_j(this.func_176223_P().func_206870_a(field_176412_a, Direction.NORTH));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_176412_a); }

	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		Direction face = context.func_196000_l();
		return face.func_176740_k().func_176722_c() ? this.func_176223_P().func_206870_a(field_176412_a, face) : null;
	}

	/** The mod's signs make their own tile. */
	@Override
	public TileEntity func_196283_a_(IBlockReader world) { return null; }
}
