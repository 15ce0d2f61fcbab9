// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockReader;

/** A sign on a post, turned in sixteenths toward its placer. */
public class StandingSignBlock extends Block implements ITileEntityProvider
{
	public static final IntegerProperty field_176413_a = IntegerProperty.func_177719_a("rotation", 0, 15);

	public StandingSignBlock(AbstractBlock.Properties properties, WoodType type)
	{
		super(properties);
		this.func_180632_j(this.func_176223_P().func_206870_a(field_176413_a, 0));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_176413_a); }

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) { return this.func_176223_P().func_206870_a(field_176413_a, MathHelper.func_76128_c((180.0F + context.func_195990_h()) * 16.0F / 360.0F + 0.5D) & 15); }

	/** The mod's signs make their own tile. */
	@Override
	public TileEntity func_196283_a_(IBlockReader world) { return null; }
}
