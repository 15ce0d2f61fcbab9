/*
 * Defines a waterloggable variant of the vanilla enchanting table that is backed by a
 * TileEntityEnderTable. Placement sets the WATERLOGGED property from the fluid at the placement
 * position. While that property is set, neighbour updates keep scheduling water ticks, and the
 * block reports still water as its fluid. Right-clicking opens the ContainerProviders.EnderTable
 * screen for the tile. On the client, a display tick sprays particles toward the table from nearby
 * blocks that give an enchanting power bonus.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.EnchantingTableBlock;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.network.NetworkHooks;

import dallelin.terraqueous.common.inventory.ContainerProviders;
import dallelin.terraqueous.common.tileentity.TileEntityEnderTable;

public class BlockEnderTable extends EnchantingTableBlock implements IWaterLoggable
{
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;

	public BlockEnderTable()
	{
		super(AbstractBlock.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151645_D)
				.func_200948_a(5.0f, 1200.0f)
				.func_200947_a(SoundType.field_185851_d)
				.harvestTool(ToolType.PICKAXE)
				.harvestLevel(2));

		// Starts from the default state built by the super constructor, so the WATERLOGGED
		// property added in the state builder is explicitly false for a freshly created block.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(WATERLOGGED, false));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		// Keeps whatever properties the enchanting table registers before adding WATERLOGGED; the
		// default state set in the constructor needs the property to exist.
		super.func_206840_a(builder);
		builder.func_206894_a(WATERLOGGED);
	}

	@Override
	public TileEntity func_196283_a_(IBlockReader worldIn)
	{
		return new TileEntityEnderTable();
	}

	@Override
	public FluidState func_204507_t(BlockState state)
	{
		// A waterlogged table reports a still, non-falling water source; otherwise the parent's
		// fluid state is used.
		return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		// The parent may return null when placement is refused, and that null is passed on
		// unchanged; otherwise the table is waterlogged exactly when the fluid at the placement
		// position is water.
		BlockState base = super.func_196258_a(context);
		return base == null ? base : base.func_206870_a(WATERLOGGED, context.func_195991_k().func_204610_c(context.func_195995_a()).func_206886_c() == Fluids.field_204546_a);
	}

	@Override
	public BlockState func_196271_a(BlockState myState, Direction facing, BlockState facingState, IWorld world, BlockPos myPos, BlockPos pos)
	{
		// While waterlogged, each neighbour change schedules a water tick at the table using
		// water's own tick rate, so the contained water can flow into newly opened space.
		if (myState.func_177229_b(WATERLOGGED))
			world.func_205219_F_().func_205360_a(myPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));

		return super.func_196271_a(myState, facing, facingState, world, myPos, pos);
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray)
	{
		TileEntity tile = world.func_175625_s(pos);

		// Without a matching tile entity, the click is passed on instead of consumed.
		if (tile instanceof TileEntityEnderTable)
		{
			// Only a server-side player opens the screen; on the client this branch still returns
			// SUCCESS, so the click is consumed on both sides.
			if (player instanceof ServerPlayerEntity)
				NetworkHooks.openGui((ServerPlayerEntity)player, new ContainerProviders.EnderTable((TileEntityEnderTable)tile), pos);

			return ActionResultType.SUCCESS;
		}

		return ActionResultType.PASS;
	}

	@Override
	@Nullable
	public INamedContainerProvider func_220052_b(BlockState state, World world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);
		// Returns null when the tile entity is missing or of another type.
		return tile instanceof TileEntityEnderTable ? new ContainerProviders.EnderTable((TileEntityEnderTable)tile) : null;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_180655_c(BlockState state, World world, BlockPos pos, Random rnd)
	{
		// Scans positions two blocks out from the table, both at the table's level and one block
		// above.
		for (int x = -2; x <= 2; ++x)
		{
			for (int z = -2; z <= 2; ++z)
			{
				// Skips the inner columns: for x of -1, 0 or 1, the z loop visits -2 and then
				// jumps from -1 straight to 2. This cuts the 5 by 5 square down to its 16 border
				// positions.
				if (x > -2 && x < 2 && z == -1)
					z = 2;

				// Each border column gets a one-in-sixteen chance per display tick to emit
				// particles.
				if (rnd.nextInt(16) == 0)
				{
					for (int y = 0; y <= 1; ++y)
					{
						BlockPos sPos = pos.func_177982_a(x, y, z);

						if (world.func_180495_p(sPos).getEnchantPowerBonus(world, sPos) > 0.0f)
						{
							// The midpoint between table and source must be air, found by integer
							// division. For example, offset (2, 0, -2) checks (1, 0, -1), and
							// offset (1, 0, 2) checks (0, 0, 1). If the midpoint is not air, the
							// rest of this column is skipped.
							if (!world.func_175623_d(pos.func_177982_a(x / 2, 0, z / 2)))
								break;

							// One particle in four uses the first type and the rest use the
							// second. Both start two blocks above the table centre, with a motion
							// equal to the source offset jittered by up to half a block
							// horizontally and shifted down by one to two blocks.
							if (rnd.nextInt(4) == 0)
								world.func_195594_a(ParticleTypes.field_197599_J, pos.func_177958_n() + 0.5d, pos.func_177956_o() + 2d, pos.func_177952_p() + 0.5d, x + rnd.nextFloat() - 0.5d, y - rnd.nextFloat() - 1f, z + rnd.nextFloat() - 0.5d);
							else
								world.func_195594_a(ParticleTypes.field_197623_p, pos.func_177958_n() + 0.5d, pos.func_177956_o() + 2d, pos.func_177952_p() + 0.5d, x + rnd.nextFloat() - 0.5d, y - rnd.nextFloat() - 1f, z + rnd.nextFloat() - 0.5d);
						}
					}
				}
			}
		}
	}
}
