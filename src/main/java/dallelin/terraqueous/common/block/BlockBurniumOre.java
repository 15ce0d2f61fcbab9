/*
 * Defines an ore form of the burnium block that records which EnumOreBase it sits in through the
 * NETHER_BASE state property, defaulting to NETHERRACK. It shares BlockBurnium's inset collision
 * box, its contact damage filter and its fire-danger pathing, but passes 2 instead of 4 to
 * func_70015_d. Its random display tick calls BlockBurnium.waterInteraction under the same config
 * flag and the same one-in-ten chance. func_185473_a copies the state's ore base onto the returned
 * ItemStack through ItemBlockOre.setOreBase.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.OreBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.common.item.ItemBlockOre;

public class BlockBurniumOre extends OreBlock
{
	private static final VoxelShape COLLISION = VoxelShapes.func_197873_a(0.01, 0.01, 0.01, 0.99, 0.99, 0.99);

	public BlockBurniumOre()
	{
		// The values differ from BlockBurnium's: 3.0F where that block uses 5.0F, and a function
		// returning 8 for every state where it returns 10.
		super(AbstractBlock.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_193562_N).func_200948_a(3.0F, 15.0F).func_200947_a(SoundType.field_185851_d).func_235838_a_(s -> 8).harvestTool(ToolType.PICKAXE).harvestLevel(0));

		// Works only because func_206840_a registers NETHER_BASE; setting a property the state
		// container lacks throws.
		this.func_180632_j(this.func_176223_P().func_206870_a(EnumOreBase.NETHER_BASE, EnumOreBase.NETHERRACK));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		// Calling super first keeps the properties OreBlock adds itself.
		super.func_206840_a(builder);
		builder.func_206894_a(EnumOreBase.NETHER_BASE);
	}

	@Override
	protected int func_220281_a(Random random)
	{
		// Passes the bounds 2 and 5 to func_76136_a together with the caller's random.
		return MathHelper.func_76136_a(random, 2, 5);
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
	{
		return COLLISION;
	}

	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn)
	{
		// Reads the current state so that func_196262_a handles both callbacks.
		func_196262_a(worldIn.func_180495_p(pos), worldIn, pos, entityIn);
	}

	@Override
	public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity)
	{
		// Same filter as BlockBurnium, with LivingEntity only and field_72995_K and
		// func_230279_az_() both false, but the second call gets 2.
		if (!world.field_72995_K && entity instanceof LivingEntity && !entity.func_230279_az_())
		{
			entity.func_70097_a(DamageSource.field_76370_b, 1.0F);
			entity.func_70015_d(2);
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
			// nextInt(10) is 0 in about one tick of ten, matching BlockBurnium's rate.
			if (rand.nextInt(10) == 0)
			{
				BlockBurnium.waterInteraction(worldIn, pos, rand);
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
				// Same face-centre arithmetic as BlockBurnium: offsets (1, 0, 0) on pos (0, 10, 0)
				// give (1.0, 10.5, 0.5).
				float x = (float) pos.func_177958_n() + 0.5F + (float) direction.func_82601_c() / 2F;
				float y = (float) pos.func_177956_o() + 0.5F + (float) direction.func_96559_d() / 2F;
				float z = (float) pos.func_177952_p() + 0.5F + (float) direction.func_82599_e() / 2F;
				worldIn.func_184134_a(x, y, z, SoundEvents.field_187646_bt, SoundCategory.BLOCKS, 0.5F + rand.nextFloat(), 2.6F + (worldIn.field_73012_v.nextFloat() - worldIn.field_73012_v.nextFloat()) * 0.8F, false);

				for (int l = 0; l < 8; ++l)
				{
					worldIn.func_195594_a(ParticleTypes.field_197594_E, x + Math.random(), y + Math.random(), z + Math.random(), 0, 0, 0);
				}

				// Stops after the first neighbour holding either fluid, so one face reacts per
				// call.
				break;
			}
		}
	}

	@Override
	public ItemStack func_185473_a(IBlockReader worldIn, BlockPos pos, BlockState state)
	{
		// The stack starts as one of this block, and setOreBase receives the NETHER_BASE value of
		// the given state, so each base variant yields its own stack.
		return ItemBlockOre.setOreBase(new ItemStack(this), state.func_177229_b(EnumOreBase.NETHER_BASE));
	}
}
