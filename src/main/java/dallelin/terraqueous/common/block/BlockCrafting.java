/*
 * Defines a horizontally facing stone block that builds its tile entity from a supplier given at
 * construction and opens a crafting or furnace screen when used. On use only the server side acts.
 * It first checks whether the block is the cloud workbench, then checks the tile's type to choose
 * which container provider to open, and furnace tiles have dropExp called first. When a different
 * block replaces it, extra drops gathered from a TileEntityCrafting tile are spawned before the
 * base removal runs. The nested Cloud variant keeps this behavior but hands flammability, pushing,
 * collision, walking, falling and whether use is allowed to CloudPresets.
 */
package dallelin.terraqueous.common.block;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.network.NetworkHooks;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudPresets;
import dallelin.terraqueous.api.cloud.ICloud;
import dallelin.terraqueous.common.inventory.ContainerProviders;
import dallelin.terraqueous.common.tileentity.TileEntityCloudFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBench;
import dallelin.terraqueous.common.tileentity.TileEntityCraftFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityCrafting;

public class BlockCrafting extends HorizontalBlock
{
	private final Supplier<? extends TileEntity> tile;

	public BlockCrafting(Supplier<? extends TileEntity> tile)
	{
		// Stone material, hardness 5, stone sound, and a pickaxe of harvest level 1.
		this(tile, Properties.func_200945_a(Material.field_151576_e).func_200943_b(5.0F).func_200947_a(SoundType.field_185851_d).harvestTool(ToolType.PICKAXE).harvestLevel(1));
	}

	public BlockCrafting(Supplier<? extends TileEntity> tile, Properties builder)
	{
		super(builder);
		// The default faces north, and placement overrides it.
		this.func_180632_j(this.func_176223_P().func_206870_a(field_185512_D, Direction.NORTH));
		this.tile = tile;
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		builder.func_206894_a(field_185512_D);
	}

	@Override
	public boolean hasTileEntity(BlockState state)
	{
		// A null supplier means there is no tile entity, so use then opens nothing unless this
		// block is the cloud workbench.
		return this.tile != null;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		// Each call asks the supplier for a tile.
		return this.tile != null ? this.tile.get() : null;
	}

	@Override
	public boolean canCreatureSpawn(BlockState state, IBlockReader world, BlockPos pos, EntitySpawnPlacementRegistry.PlacementType type, EntityType<?> entityType)
	{
		// No mob of any type may spawn on this block.
		return false;
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
	{
		// Sneaking players get PASS, so the use falls through instead of opening a screen.
		if (player.func_225608_bj_()) return ActionResultType.PASS;

		// The client side skips all of this and just reports SUCCESS, since screens are opened
		// from the server through NetworkHooks.
		if (player instanceof ServerPlayerEntity)
		{
			// The cloud workbench's container is keyed by position only and needs no tile; after
			// opening it, the method still goes on to look up a tile.
			if (this == Values.blockCloudWorkbench)
				NetworkHooks.openGui((ServerPlayerEntity) player, new ContainerProviders.CloudWorkbench(pos), pos);

			final TileEntity tile = world.func_175625_s(pos);
			// Reached when no tile exists, and the use still counts as handled.
			if (tile == null) return ActionResultType.SUCCESS;

			// Furnace tiles get dropExp before their screen opens, on every opening.
			if (tile instanceof TileEntityCloudFurnace)
			{
				((TileEntityCloudFurnace) tile).dropExp();
				NetworkHooks.openGui((ServerPlayerEntity) player, new ContainerProviders.CloudFurnace((TileEntityCloudFurnace) tile), pos);
			}

			if (tile instanceof TileEntityCraftBench)
				NetworkHooks.openGui((ServerPlayerEntity) player, new ContainerProviders.CraftBench((TileEntityCraftBench) tile), pos);

			if (tile instanceof TileEntityCraftFurnace)
			{
				((TileEntityCraftFurnace) tile).dropExp();
				NetworkHooks.openGui((ServerPlayerEntity) player, new ContainerProviders.CraftFurnace((TileEntityCraftFurnace) tile), pos);
			}
		}

		return ActionResultType.SUCCESS;
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		// The front faces the player, so a player looking north places a block facing south.
		return this.func_176223_P().func_206870_a(field_185512_D, context.func_195992_f().func_176734_d());
	}

	@Override
	public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving)
	{
		// A change of state alone, such as a new facing, keeps the tile and its contents; only a
		// different block triggers the drops and the base removal.
		if (state.func_177230_c() != newState.func_177230_c())
		{
			final TileEntity tile = world.func_175625_s(pos);
			if (tile instanceof TileEntityCrafting)
			{
				// addExtraDrops fills this list, and each stack is then spawned at the block's
				// position.
				List<ItemStack> drops = new ArrayList<>();
				((TileEntityCrafting) tile).addExtraDrops(drops);
				drops.forEach(s -> InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), s));
			}
			// The base call runs after the drops are gathered, so the tile is still there to be
			// read.
			super.func_196243_a(state, world, pos, newState, isMoving);
		}
	}

	public static class Cloud extends BlockCrafting implements ICloud
	{
		public Cloud(Supplier<? extends TileEntity> tile)
		{
			// Cloud properties from CloudPresets, with hardness 2 and harvest level 1.
			super(tile, CloudPresets.properties().func_200943_b(2.0F).harvestLevel(1));
		}

		@Override
		public boolean isFlammable(BlockState state, IBlockReader world, BlockPos pos, Direction face)
		{
			return CloudPresets.isFlammable();
		}

		// This is the block's MOBILITY, not its visibility
		@Override
		public PushReaction func_149656_h(BlockState state)
		{
			return CloudPresets.getPushReaction();
		}

		@Override
		public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
		{
			// The empty selection context, used where no entity is involved, always gets the full
			// shape; otherwise CloudPresets decides for each entity.
			if (context == ISelectionContext.func_216377_a() || CloudPresets.shouldCollide(state, world, pos, context.getEntity())) return super.func_220071_b(state, world, pos, context);

			// No Collision, allow us to pass through
			return VoxelShapes.func_197880_a();
		}

		@Override
		public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
		{
			// A player who would pass through the cloud cannot use it and gets FAIL instead.
			if (CloudPresets.shouldCollide(state, world, pos, player)) return super.func_225533_a_(state, world, pos, player, hand, hit);

			return ActionResultType.FAIL;
		}

		@Override
		public void func_176199_a(World world, BlockPos pos, Entity entity)
		{
			// Walking on, touching and falling onto the block are all handled by CloudPresets in
			// place of the base behavior.
			CloudPresets.onEntityWalking(world, pos, entity);
		}

		@Override
		public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity)
		{
			CloudPresets.onEntityCollision(state, world, pos, entity);
		}

		@Override
		public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance)
		{
			CloudPresets.onFallenUpon(world, pos, entity, fallDistance);
		}
	}
}
