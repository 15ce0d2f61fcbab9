/*
 * A furnace-style block built on BlockCrafting that adds a LIT state, gives off light level 13
 * while lit and, on the client, plays sounds and spawns particles at its front face. Placement
 * always yields an unlit state. The nested Cloud variant hands flammability, push behaviour,
 * collision, walking and falling to CloudPresets. When a permitted player places the cloud craft
 * furnace on a valid base block, it also asks StormForgeHelper to build a storm forge.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudPresets;
import dallelin.terraqueous.api.cloud.ICloud;
import dallelin.terraqueous.common.misc.StormForgeHelper;

public class BlockFurnace extends BlockCrafting
{
	public static final BooleanProperty LIT = BlockStateProperties.field_208190_q;

	public BlockFurnace(Supplier<? extends TileEntity> tile)
	{
		this(tile, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(5.0F).func_200947_a(SoundType.field_185851_d).harvestTool(ToolType.PICKAXE).harvestLevel(1));
	}

	public BlockFurnace(Supplier<? extends TileEntity> tile, AbstractBlock.Properties builder)
	{
		// Light is derived per state: 13 when LIT is true, 0 otherwise.
		super(tile, builder.func_235838_a_(state -> state.func_177229_b(LIT) ? 13 : 0));
		this.func_180632_j(this.func_176223_P().func_206870_a(LIT, Boolean.valueOf(false)));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		super.func_206840_a(builder);
		builder.func_206894_a(LIT);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		// Whatever BlockCrafting returns for placement, LIT is forced off so a new furnace never
		// starts lit.
		return super.func_196258_a(context).func_206870_a(LIT, Boolean.valueOf(false));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_180655_c(BlockState state, World world, BlockPos pos, Random random)
	{
		if (state.func_177229_b(LIT))
		{
			double x = pos.func_177958_n() + 0.5D;
			double y = pos.func_177956_o();
			double z = pos.func_177952_p() + 0.5D;

			// A sound plays on roughly one in ten calls.
			if (random.nextDouble() < 0.1D)
			{
				world.func_184134_a(x, y, z, SoundEvents.field_187652_bv, SoundCategory.BLOCKS, 1.0F, 1.0F, false);
			}

			// Particles come out of the side named by the field_185512_D direction.
			Direction direction = state.func_177229_b(field_185512_D);
			Direction.Axis axis = direction.func_176740_k();
			// Random sideways spread in [-0.3, 0.3), used on the axis that runs along the face.
			double spread = random.nextDouble() * 0.6D - 0.3D;
			// On the facing axis the particle sits 0.52 from the centre, just outside the face at
			// 0.5; the other horizontal axis uses the random spread.
			double offsetX = axis == Direction.Axis.X ? direction.func_82601_c() * 0.52D : spread;
			// Height ranges from 0 up to 6/16 of a block above the base.
			double offsetY = random.nextDouble() * 6.0D / 16.0D;
			double offsetZ = axis == Direction.Axis.Z ? direction.func_82599_e() * 0.52D : spread;
			world.func_195594_a(ParticleTypes.field_197601_L, x + offsetX, y + offsetY, z + offsetZ, 0.0D, 0.0D, 0.0D);
			world.func_195594_a(ParticleTypes.field_197631_x, x + offsetX, y + offsetY, z + offsetZ, 0.0D, 0.0D, 0.0D);
		}
	}

	public static class Cloud extends BlockFurnace implements ICloud
	{
		public Cloud(Supplier<? extends TileEntity> tile)
		{
			super(tile, CloudPresets.properties().func_200943_b(2.0F).harvestLevel(1));
		}

		@Override
		public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
		{
			// All four must hold: the field_72995_K flag is false, the placer is a player, this
			// instance is exactly Values.blockCloudCraftFurnace, and the block below is tagged as
			// an altar base.
			if (!world.field_72995_K && placer instanceof PlayerEntity && this == Values.blockCloudCraftFurnace && StormForgeHelper.TAG_ALTER_BASE.func_230235_a_(world.func_180495_p(pos.func_177977_b()).func_177230_c()))
			{
				// The configured permission level decides whether this player may create the storm
				// forge.
				if (((Configuration.Menu_StormForge.LEVEL)Configuration.STORMFORGE.permissions.get()).check((PlayerEntity)placer)) StormForgeHelper.createStormForge(world, pos);
			}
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
			// With the default selection context, or when CloudPresets says the entity should
			// collide, the normal shape is used; otherwise the block has no collision.
			if (context == ISelectionContext.func_216377_a() || CloudPresets.shouldCollide(state, world, pos, context.getEntity())) return super.func_220071_b(state, world, pos, context);
			return VoxelShapes.func_197880_a();
		}

		@Override
		public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
		{
			// Players that would pass through the cloud cannot use the furnace, and the call
			// returns FAIL.
			return CloudPresets.shouldCollide(state, world, pos, player) ? super.func_225533_a_(state, world, pos, player, hand, hit) : ActionResultType.FAIL;
		}

		/*---------- CLOUD  PROPERTIES ----------*/
		@Override public void func_176199_a(World world, BlockPos pos, Entity entity) { CloudPresets.onEntityWalking(world, pos, entity); }
		/**
		 * Collision goes only to CloudPresets; BlockFurnace's collision handling is not called.
		 */
		@Override public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) { CloudPresets.onEntityCollision(state, world, pos, entity); }
		/**
		 * Fall handling is also replaced entirely by CloudPresets.
		 */
		@Override public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance) { CloudPresets.onFallenUpon(world, pos, entity, fallDistance); }
	}
}
