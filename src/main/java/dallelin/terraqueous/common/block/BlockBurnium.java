/*
 * Defines a block that hurts living entities in contact with it. On the client it can also play a
 * sound and emit particles when one of two fluids touches a face. Both entity callbacks end in
 * func_196262_a, which acts only when world.field_72995_K is false. Random display ticks are gated
 * by Configuration.TWEAKS.burniumReactsToWater and call the static waterInteraction, which
 * BlockBurniumOre also reuses.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;

import dallelin.terraqueous.Configuration;

public class BlockBurnium extends Block
{
	/**
	 * A box from 0.01 to 0.99 on every axis, one hundredth of a block inside each face, returned
	 * as the collision shape for every state.
	 */
	private static final VoxelShape COLLISION = VoxelShapes.func_197873_a(0.01, 0.01, 0.01, 0.99, 0.99, 0.99);

	public BlockBurnium()
	{
		super(AbstractBlock.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_193562_N).func_200948_a(5.0F, 15.0F).func_200947_a(SoundType.field_185851_d).func_235838_a_(s -> 10).harvestTool(ToolType.PICKAXE).harvestLevel(0));
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
	{
		return COLLISION;
	}

	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn)
	{
		// Reads the current state at pos and reuses func_196262_a, so both callbacks apply
		// identical effects.
		func_196262_a(worldIn.func_180495_p(pos), worldIn, pos, entityIn);
	}

	@Override
	public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity)
	{
		// Only LivingEntity instances pass, and only while field_72995_K and func_230279_az_() are
		// both false; each hit deals 1.0F and passes 4 to func_70015_d.
		if (!world.field_72995_K && entity instanceof LivingEntity && !entity.func_230279_az_())
		{
			entity.func_70097_a(DamageSource.field_76370_b, 1.0F);
			entity.func_70015_d(4);
		}
	}

	@Override
	public PathNodeType getAiPathNodeType(BlockState state, IBlockReader world, BlockPos pos, MobEntity entity)
	{
		return PathNodeType.DANGER_FIRE;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		if (Configuration.TWEAKS.burniumReactsToWater.get())
		{
			// nextInt(10) yields 0 to 9, so about one display tick in ten runs the fluid check.
			if (rand.nextInt(10) == 0)
			{
				waterInteraction(worldIn, pos, rand);
			}
		}
	}

	@OnlyIn(Dist.CLIENT)
	public static void waterInteraction(World worldIn, BlockPos pos, Random rand)
	{
		BlockPos.Mutable mPos = new BlockPos.Mutable();

		for (Direction direction : Direction.values())
		{
			mPos = mPos.func_189533_g(pos.func_177972_a(direction));

			Fluid fluid = worldIn.func_204610_c(mPos).func_206886_c();

			if (fluid == Fluids.field_204546_a || fluid == Fluids.field_207212_b)
			{
				// Face centre is the block centre plus half the direction's unit offset: pos (10,
				// 64, -3) with offsets (0, 1, 0) gives (10.5, 65.0, -2.5).
				float x = (float) pos.func_177958_n() + 0.5F + (float) direction.func_82601_c() / 2F;
				float y = (float) pos.func_177956_o() + 0.5F + (float) direction.func_96559_d() / 2F;
				float z = (float) pos.func_177952_p() + 0.5F + (float) direction.func_82599_e() / 2F;
				// Volume is 0.5 to 1.5; pitch is 2.6 plus 0.8 times a difference in (-1, 1),
				// giving 1.8 to 3.4.
				worldIn.func_184134_a(x, y, z, SoundEvents.field_187646_bt, SoundCategory.BLOCKS, 0.5F + rand.nextFloat(), 2.6F + (worldIn.field_73012_v.nextFloat() - worldIn.field_73012_v.nextFloat()) * 0.8F, false);

				for (int l = 0; l < 8; ++l)
				{
					// Math.random adds 0 to 1 on each axis, so the eight particles fall in a unit
					// box that starts at the face centre rather than one centred on it.
					worldIn.func_195594_a(ParticleTypes.field_197594_E, x + Math.random(), y + Math.random(), z + Math.random(), 0, 0, 0);
				}

				// Only the first matching direction, in Direction.values() order, produces effects
				// per call.
				break;
			}
		}
	}
}
