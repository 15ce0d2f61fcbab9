/*
 * Defines the multi-block storm forge, where one block type carries a PART value naming which
 * piece of the structure it is and a horizontal FACING. The PART value sets each piece's light
 * level, picks its tile entity (a controller for the alter, a static one for every other part) and
 * decides whether it can be mined or used. Right-clicking the alter on the server opens the forge
 * screen from its controller tile. Replacing the alter with anything that is not an alter spills
 * the controller's extra drops and hands the position to StormForgeHelper to take the structure
 * down.
 */
package dallelin.terraqueous.common.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeColors;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.network.NetworkHooks;

import dallelin.core.common.IColored;
import dallelin.core.common.Materials;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.inventory.ContainerProviders;
import dallelin.terraqueous.common.misc.StormForgeHelper;
import dallelin.terraqueous.common.tileentity.TileEntitySFController;
import dallelin.terraqueous.common.tileentity.TileEntitySFStatic;

public class BlockStormForge extends Block implements IColored
{
	/**
	 * Push reaction IGNORE keeps pistons from treating these blocks as pushable or breakable.
	 */
	private static final Material MATERIAL = new Materials.Builder(MaterialColor.field_151665_m).setPushReaction(PushReaction.IGNORE).build();
	public static final DirectionProperty FACING = DirectionProperty.func_177712_a("facing", Direction.Plane.HORIZONTAL);
	public static final EnumProperty<StormForgeBlock> PART = EnumProperty.func_177709_a("part", StormForgeBlock.class);

	public BlockStormForge()
	{
		// Hardness -1 makes the block unbreakable in the normal mining path, so only the override
		// of func_180647_a below lets the alter be mined. Light comes from the PART's light value:
		// 0 for the alter and monoliths, 1 for platform edges and runes, 2 for aqueduct pieces.
		super(AbstractBlock.Properties.func_200945_a(MATERIAL).func_200948_a(-1.0F, 3600000.0F).func_200947_a(SoundType.field_185851_d).harvestTool(ToolType.PICKAXE).harvestLevel(0).func_226896_b_().func_235861_h_().func_235838_a_(state -> state.func_177229_b(BlockStormForge.PART).getLightValue()));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		// Both properties must be registered here, or reading PART in the light function,
		// createTileEntity or any other method fails.
		builder.func_206894_a(BlockStormForge.FACING, BlockStormForge.PART);
	}

	// hasTileEntity ==========================================================================================================================================

	@Override
	public boolean hasTileEntity(BlockState state)
	{
		return true;
	}

	// createTileEntity =======================================================================================================================================

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		// Only the alter gets a controller; func_225533_a_ and func_196243_a both depend on this
		// and look for a controller only at alter positions.
		return state.func_177229_b(BlockStormForge.PART) == StormForgeBlock.ALTER ? new TileEntitySFController() : new TileEntitySFStatic();
	}

	// func_225533_a_ //onBlockActivated =======================================================================================================================

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
	{
		// Runs only on the server and only on the alter. Clicks on other parts, and all
		// client-side clicks, still return SUCCESS without doing anything.
		if (!world.field_72995_K && state.func_177229_b(BlockStormForge.PART) == StormForgeBlock.ALTER)
		{
			TileEntity tile = world.func_175625_s(pos);

			if (tile instanceof TileEntitySFController)
			{
				((TileEntitySFController) tile).dropExp();
				// dropExp runs before the screen opens. The position is sent as the extra open
				// data so the client side can find the same controller.
				NetworkHooks.openGui((ServerPlayerEntity) player, new ContainerProviders.StormForge((TileEntitySFController) tile), pos);
			}
		}

		return ActionResultType.SUCCESS;
	}

	// getPlayerRelativeBlockHardness =========================================================================================================================

	@Override
	public float func_180647_a(BlockState state, PlayerEntity player, IBlockReader world, BlockPos pos)
	{
		// The alter breaks as a block of hardness 5 would for this player. Every other part returns
		// -1, so players cannot mine the rest of the structure.
		return state.func_177229_b(BlockStormForge.PART) == StormForgeBlock.ALTER ? player.getDigSpeed(state, pos) / 5.0F / (state.canHarvestBlock(world, pos, player) ? 30F : 100F) : -1.0F;
	}

	// canCreatureSpawn =======================================================================================================================================

	@Override
	public boolean canCreatureSpawn(BlockState state, IBlockReader world, BlockPos pos, EntitySpawnPlacementRegistry.PlacementType type, EntityType<?> entityType)
	{
		return false;
	}

	// canEntityDestroy =======================================================================================================================================

	@Override
	public boolean canEntityDestroy(BlockState state, IBlockReader world, BlockPos pos, Entity entity)
	{
		return false;
	}

	// onReplaced =============================================================================================================================================

	private boolean isAlter(BlockState state)
	{
		// The block type is checked first because a state from another block has no PART property,
		// and reading it would throw.
		return (state.func_177230_c() instanceof BlockStormForge) && state.func_177229_b(BlockStormForge.PART) == StormForgeBlock.ALTER;
	}

	@Override
	public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving)
	{
		// Matches only a real change from alter to something else, so a state change that keeps
		// PART at ALTER, such as a new FACING, drops nothing and leaves the structure standing.
		if (isAlter(state) && !isAlter(newState))
		{
			// The tile entity is read before the super call at the end, which is where the parent
			// class removes it once the block changes.
			TileEntity tile = world.func_175625_s(pos);

			if (tile instanceof TileEntitySFController)
			{
				List<ItemStack> drops = new ArrayList<ItemStack>();
				((TileEntitySFController) tile).addExtraDrops(drops);
				drops.forEach(stack -> InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), stack));
				StormForgeHelper.removeStormForge(world, pos);
			}
		}

		// Must stay last so the controller is still in place while the drops are collected and the
		// structure is removed.
		super.func_196243_a(state, world, pos, newState, isMoving);
	}

	// getColor ===============================================================================================================================================

	@Override
	public int getColorFor(Data data, int index)
	{
		// Tint index 1 gets a biome colour for the block's position. Every other index gets white,
		// and so does index 1 when no world or position is known, as when the colour is asked for
		// outside a placed block.
		return index == 1 && data.world != null && data.pos != null ? BiomeColors.func_228363_c_(data.world, data.pos) : 0xffffff;
	}

	// getPickBlock ===========================================================================================================================================

	@Override
	public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state)
	{
		// Picking any part of the structure gives the storm scroll item, not a block item.
		return new ItemStack(Values.itemStormScroll);
	}

	// enum StormForgeBlock ===================================================================================================================================

	public enum StormForgeBlock implements IStringSerializable
	{
		/**
		 * The second argument is the light level used by the block's light function.
		 */
		ALTER("alter", 0), MONOLITH("monolith", 0), MONOLITH_SMOOTH("monolith_smooth", 0), MONOLITH_HIGHPEAK("monolith_highpeak", 0), MONOLITH_LOWPEAK("monolith_lowpeak", 0), PLATFORM_ALTER_AQUADUCT("platform_alter_aquaduct", 2), PLATFORM_AQUADUCT("platform_aquaduct", 2), PLATFORM_AQUADUCT_TEE("platform_aquaduct_tee", 2), PLATFORM_EDGE("platform_edge", 1), PLATFORM_MONOLITH_AQUADUCT("platform_monolith_aquaduct", 2), PLATFORM_MONOLITH_CORNER("platform_monolith_corner", 1), PLATFORM_MONOLITH_EDGE("platform_monolith_edge", 1), PLATFORM_RUNE("platform_rune", 1);

		private final String name;
		private final int lightValue;

		private StormForgeBlock(String name, int lightValue)
		{
			this.name = name;
			this.lightValue = lightValue;
		}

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

		public int getLightValue()
		{
			return this.lightValue;
		}
	}
}
