/*
 * Trapdoors that add a STYLE property to the vanilla trapdoor, read from the held item when placed
 * and written back to the item when picked, so one block can show several styles. The base
 * constructor is private, so only the two nested kinds, wooden and cloud, can be built. The cloud
 * kind passes its flammability, pushing, collision, use and entity contact to CloudPresets, so
 * entities that should not collide pass through it and cannot open it.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.TrapDoorBlock;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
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

import dallelin.terraqueous.api.cloud.CloudPresets;
import dallelin.terraqueous.api.cloud.ICloud;

@SuppressWarnings("deprecation")
public class BlockTrapDoor extends TrapDoorBlock
{
	public static final EnumProperty<EnumDoorStyle> STYLE = EnumProperty.func_177709_a("style", EnumDoorStyle.class);

	private BlockTrapDoor(AbstractBlock.Properties properties)
	{
		super(properties);
		// CLASSIC is the default STYLE for states not set by placement.
		this.func_180632_j(this.func_176223_P().func_206870_a(STYLE, EnumDoorStyle.CLASSIC));
	}

	// func_206840_a //fillStateContainer =================================================================================================================================

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		super.func_206840_a(builder);
		// The parent's properties must be added too, or the inherited trapdoor state would lose
		// its facing, open and half values.
		builder.func_206894_a(STYLE);
	}

	// func_196258_a //getStateForPlacement =================================================================================================================================

	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		// Keeps the parent's placement choices and only adds the style taken from the item in the
		// user's hand.
		return super.func_196258_a(context).func_206870_a(STYLE, EnumDoorStyle.getStyle(context.func_195996_i()));
	}

	// getPickBlock ===========================================================================================================================================

	@Override
	public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state)
	{
		// Writing the style onto the picked stack lets the picked item place a trapdoor with the
		// same style.
		return state.func_177229_b(STYLE).setStyle(super.func_185473_a(world, pos, state));
	}

	// INNER CLASSES ==========================================================================================================================================

	public static class Wood extends BlockTrapDoor
	{
		public Wood(MaterialColor color)
		{
			// Wood material with the given map colour, hardness 3, wood sounds, and not a full
			// solid block.
			super(AbstractBlock.Properties.func_200949_a(Material.field_151575_d, color).func_200943_b(3.0F).func_200947_a(SoundType.field_185848_a).func_226896_b_());
		}
	}
	
	public static class Cloud extends BlockTrapDoor implements ICloud
	{
		public Cloud(MaterialColor color)
		{
			super(CloudPresets.properties(color).func_200943_b(1.0F).func_226896_b_());
		}
		
		@Override
		public boolean isFlammable(BlockState state, IBlockReader world, BlockPos pos, Direction face)
		{
			return CloudPresets.isFlammable();
		}

		@Override
		public PushReaction func_149656_h(BlockState state)
		{
			return CloudPresets.getPushReaction();
		}
		
		@Override
		public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
		{
			// The empty selection context always gets the full trapdoor shape. Other contexts get
			// it only when CloudPresets says this entity should collide, and otherwise get an
			// empty shape so the entity passes through.
			if (context == ISelectionContext.func_216377_a() || CloudPresets.shouldCollide(state, world, pos, context.getEntity())) return super.func_220071_b(state, world, pos, context);
			return VoxelShapes.func_197880_a();
		}
		
		@Override
		public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
		{
			if (CloudPresets.shouldCollide(state, world, pos, player)) return super.func_225533_a_(state, world, pos, player, hand, hit);
			// A player who would pass through the cloud cannot open or close it either.
			return ActionResultType.FAIL;
		}

		@Override
		public void func_176199_a(World world, BlockPos pos, Entity entity)
		{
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
