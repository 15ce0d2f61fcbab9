// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import java.util.function.Supplier;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.stats.Stat;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

/** A single chest facing its placer, opening its tile's container. */
public class ChestBlock extends Block implements ITileEntityProvider
{
	public static final DirectionProperty field_176459_a = HorizontalBlock.field_185512_D;

	protected ChestBlock(AbstractBlock.Properties properties, Supplier<TileEntityType<? extends ChestTileEntity>> tileType)
	{
		super(properties);
		this.func_180632_j(this.func_176223_P().func_206870_a(field_176459_a, Direction.NORTH));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_176459_a); }

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) { return this.func_176223_P().func_206870_a(field_176459_a, context.func_195992_f().func_176734_d()); }

	/** The opening statistic; the stand-in keeps none. */
	protected Stat<ResourceLocation> func_196310_d() { return null; }

	/**
	 * Returns no tile in this stub, unlike Minecraft, which creates a chest tile entity here.
	 */
	@Override
	public TileEntity func_196283_a_(IBlockReader world) { return null; }

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
	{
		INamedContainerProvider provider = this.func_220052_b(state, world, pos);
		if (!world.field_72995_K && provider != null) player.func_213829_a(provider);
		return ActionResultType.func_233537_a_(world.field_72995_K);
	}

	@Override
	public INamedContainerProvider func_220052_b(BlockState state, World world, BlockPos pos)
	{
		// Only the tile at this position serves, unlike Minecraft, which joins a double chest's
		// halves and gives none when the chest is blocked.
		TileEntity tile = world.func_175625_s(pos);
		return tile instanceof INamedContainerProvider ? (INamedContainerProvider) tile : null;
	}
}
