// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

/** A barrel facing away from its placer, opening its tile's container. */
public class BarrelBlock extends Block implements ITileEntityProvider
{
	public static final DirectionProperty field_220092_a = BlockStateProperties.field_208155_H;
	public static final BooleanProperty field_220093_b = BlockStateProperties.field_208193_t;

	/**
	 * Has no replace hook of its own, so breaking a barrel here drops none of its contents, unlike
	 * the game.
	 */
	public BarrelBlock(AbstractBlock.Properties properties)
	{
		super(properties);
		this.func_180632_j(this.func_176223_P().func_206870_a(field_220092_a, Direction.NORTH).func_206870_a(field_220093_b, false));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_220092_a, field_220093_b); }

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) { return this.func_176223_P().func_206870_a(field_220092_a, context.func_196010_d().func_176734_d()); }

	/**
	 * Gives null, where the game makes a new barrel tile, so createTileEntity yields no tile for a
	 * barrel in this stub.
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
	public void func_225534_a_(BlockState state, net.minecraft.world.server.ServerWorld world, BlockPos pos, java.util.Random rand)
	{
		TileEntity tile = world.func_175625_s(pos);
		if (tile instanceof net.minecraft.tileentity.BarrelTileEntity) ((net.minecraft.tileentity.BarrelTileEntity) tile).func_213962_h();
	}

	@Override
	public INamedContainerProvider func_220052_b(BlockState state, World world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);
		return tile instanceof INamedContainerProvider ? (INamedContainerProvider) tile : null;
	}
}
