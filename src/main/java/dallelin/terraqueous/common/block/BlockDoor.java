/*
 * Extends the vanilla door with a STYLE state that travels between item and block: placement reads
 * the style from the held stack, and pick-block writes it back onto the returned item. The
 * constructor is private, so doors come only from the nested Wood and Cloud variants, which differ
 * in their Properties. Cloud hands flammability, push reaction, collision, use and entity contact
 * over to CloudPresets, so an entity it does not collide with passes through and cannot open it.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.SoundType;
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

public class BlockDoor extends DoorBlock
{
	/**
	 * Kept in the block state so one block covers every EnumDoorStyle; the default is CLASSIC.
	 */
	public static final EnumProperty<EnumDoorStyle> STYLE = EnumProperty.func_177709_a("style", EnumDoorStyle.class);

	private BlockDoor(Properties properties)
	{
		super(properties);
		this.func_180632_j(this.func_176223_P().func_206870_a(STYLE, EnumDoorStyle.CLASSIC));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		// The parent's door properties are registered first, and STYLE is added alongside them.
		super.func_206840_a(builder);
		builder.func_206894_a(STYLE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) { BlockState state = super.func_196258_a(context); return state == null ? null : state.func_206870_a(STYLE, EnumDoorStyle.getStyle(context.func_195996_i())); }

	@Override
	public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state) { return ((EnumDoorStyle) state.func_177229_b(STYLE)).setStyle(super.func_185473_a(world, pos, state)); }

	////////// BLOCK VARIANTS ////////////////////////////////////////////////

	public static class Wood extends BlockDoor
	{
		public Wood(MaterialColor color)
		{
			super(Properties.func_200949_a(Material.field_151575_d, color).func_200943_b(3.0F).func_200947_a(SoundType.field_185848_a).func_226896_b_());
		}
	}

	public static class Cloud extends BlockDoor implements ICloud
	{
		public Cloud(MaterialColor color)
		{
			// Starts from the shared cloud properties and then sets its own hardness.
			super(CloudPresets.properties(color).func_200943_b(1.0F).func_226896_b_());
		}

		@Override
		public boolean isFlammable(BlockState state, IBlockReader world, BlockPos pos, Direction face) { return CloudPresets.isFlammable(); }

		@Override
		public PushReaction func_149656_h(BlockState state) { return CloudPresets.getPushReaction(); }

		@Override
		@SuppressWarnings("deprecation")
		public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
		{
			// The shared context from func_216377_a always gets the full shape; for any other
			// context the collision is empty when CloudPresets says the entity should not collide.
			if (context != ISelectionContext.func_216377_a() && !CloudPresets.shouldCollide(state, world, pos, context.getEntity())) return VoxelShapes.func_197880_a();
			return super.func_220071_b(state, world, pos, context);
		}

		@Override
		public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
		{
			if (CloudPresets.shouldCollide(state, world, pos, player)) return super.func_225533_a_(state, world, pos, player, hand, hit);
			// Returns FAIL when the player does not collide, so the door cannot be opened from
			// inside the cloud.
			return ActionResultType.FAIL;
		}

		@Override
		public void func_176199_a(World world, BlockPos pos, Entity entity) { CloudPresets.onEntityWalking(world, pos, entity); }

		@Override
		public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) { CloudPresets.onEntityCollision(state, world, pos, entity); }

		@Override
		public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance) { CloudPresets.onFallenUpon(world, pos, entity, fallDistance); }
	}
}
