/*
 * Defines a desert plant block with three growth stages, SMALL, LARGE and FRUIT, kept in the
 * VARIANT state property. Random ticks and bonemeal both go through grow, which moves SMALL to
 * LARGE and LARGE to FRUIT. Using a FRUIT cactus hands out fruit and puts it back to LARGE, so the
 * cycle can repeat. Living entities that touch it take damage, which armor on the feet and legs
 * can cancel. Placement needs ground in the sand tag plus a world reading of at least 8, and a
 * neighbor change that leaves the spot invalid breaks the block.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.BushBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.RabbitEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;
import net.minecraftforge.common.Tags;

import dallelin.core.common.Function;
import dallelin.core.common.IBonemealable;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.misc.PlantFunctions;

public class BlockCactus extends BushBlock implements IPlantable, IBonemealable
{
	/**
	 * Stored growth stage. The constructor makes SMALL the default, so getPlant and fresh states
	 * start small.
	 */
	public static final EnumProperty<EnumType> VARIANT = EnumProperty.func_177709_a("variant", EnumType.class);
	private static final VoxelShape SHAPE_SMALL = Block.func_208617_a(3.0, 0.0, 3.0, 13.0, 5.0, 13.0);
	/**
	 * Holds the same box as SHAPE_SMALL, 3 to 13 across and 0 to 5 high, so every stage has one
	 * outline.
	 */
	private static final VoxelShape SHAPE_LARGE = Block.func_208617_a(3.0, 0.0, 3.0, 13.0, 5.0, 13.0);

	public BlockCactus()
	{
		super(Properties.func_200945_a(Material.field_151582_l).func_200942_a().func_200944_c().func_200943_b(0.2f).func_200947_a(SoundType.field_185850_c));
		this.func_180632_j(this.func_176223_P().func_206870_a(VARIANT, EnumType.SMALL));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		super.func_206840_a(builder);
		builder.func_206894_a(VARIANT);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader source, BlockPos pos, ISelectionContext context)
	{
		return state.func_177229_b(VARIANT) == EnumType.SMALL ? SHAPE_SMALL : SHAPE_LARGE;
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
	{
		if (state.func_177229_b(VARIANT) == EnumType.FRUIT)
		{
			// The fruit item is looked up per plant type and may be absent. The stage still falls
			// back to LARGE below, so a missing item does not leave the cactus stuck at FRUIT.
			Item fruit = Values.itemPlantFruit.get(PlantAPI.PlantType.CACTUS);

			if (fruit != null)
			{
				// Hands out 1 or 2 fruit, from nextInt(2) + 1. Without a player, the same count is
				// dropped at the block instead.
				if (player != null)
					Function.giveItem(player, new ItemStack(fruit, world.field_73012_v.nextInt(2) + 1));
				else
					Function.dropItem(world, pos, new ItemStack(fruit, world.field_73012_v.nextInt(2) + 1));
			}

			Function.setBlock(world, pos, state.func_206870_a(VARIANT, EnumType.LARGE), true);
			return ActionResultType.SUCCESS;
		}

		return ActionResultType.PASS;
	}

	@Override
	public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity)
	{
		// Rabbits are exempt from the spines; any other living entity goes through the armor
		// check.
		if (entity instanceof LivingEntity && !(entity instanceof RabbitEntity))
		{
			final EnumType type = state.func_177229_b(VARIANT);
			final boolean hasBoots = !((LivingEntity) entity).func_184582_a(EquipmentSlotType.FEET).func_190926_b();
			final boolean hasPants = !((LivingEntity) entity).func_184582_a(EquipmentSlotType.LEGS).func_190926_b();
			float damage = 1.5f;

			// Base damage is 1.5. On a small cactus, boots alone cancel it; on a large or fruiting
			// one, only boots and leg armor together do. For example, boots without leg armor on a
			// LARGE cactus still leave 1.5 damage.
			if (type == EnumType.SMALL)
				damage -= hasBoots ? 1.5f : 0.0f;
			else
				damage -= hasBoots && hasPants ? 1.5f : 0.0f;

			if (damage > 0.0f)
				entity.func_70097_a(DamageSource.field_76367_g, damage);
		}
	}

	@Override
	@SuppressWarnings("deprecation")
	public void func_220069_a(BlockState state, World world, BlockPos pos, Block blockin, BlockPos fromPos, boolean isMoving)
	{
		// Placement is checked again on each neighbor update. A cactus that lost its ground or
		// reading is broken at pos instead of going on to the parent update.
		if (!this.func_196260_a(state, world, pos))
			world.func_175655_b(pos, true);
		else
			super.func_220069_a(state, world, pos, blockin, fromPos, isMoving);
	}

	@Override
	public boolean canGrow(World world, BlockPos pos, BlockState state, boolean isClient)
	{
		// FRUIT is the last stage, so growth is refused there.
		return state.func_177229_b(VARIANT) != EnumType.FRUIT;
	}

	@Override
	public boolean canUseBonemeal(World world, Random rand, BlockPos pos, BlockState state)
	{
		// Each bonemeal use passes with a 45 percent chance.
		return rand.nextFloat() < 0.45f;
	}

	@Override
	public void grow(World world, Random rand, BlockPos pos, BlockState state)
	{
		// Advances one stage per call. FRUIT falls to the default branch and stays unchanged.
		switch ((EnumType) state.func_177229_b(VARIANT))
		{
			case SMALL:
				Function.setBlock(world, pos, state.func_206870_a(VARIANT, EnumType.LARGE), true);
				break;
			case LARGE:
				Function.setBlock(world, pos, state.func_206870_a(VARIANT, EnumType.FRUIT), true);
				break;
			default:
				break;
		}
	}

	@Override
	public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random)
	{
		// Random tick growth: SMALL needs only the shared plant growth check. LARGE also needs the
		// position above it to pass a world check before fruit can form.
		switch ((EnumType) state.func_177229_b(VARIANT))
		{
			case SMALL:
				if (PlantFunctions.canGrow(world, pos, PlantAPI.PlantType.CACTUS))
					grow(world, random, pos, state);
				break;
			case LARGE:
				if (world.func_175623_d(pos.func_177984_a()))
				{
					if (PlantFunctions.canGrowFruit(world, pos, PlantAPI.PlantType.CACTUS))
						grow(world, random, pos, state);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos)
	{
		// Both must hold: the world reading at pos with argument 0 is at least 8, and the parent's
		// check, which uses the ground test below.
		return world.func_226659_b_(pos, 0) >= 8 && super.func_196260_a(state, world, pos);
	}

	@Override
	protected boolean func_200014_a_(BlockState state, IBlockReader world, BlockPos pos)
	{
		// Ground test: only blocks in the Forge sand tag are accepted.
		return Tags.Blocks.SAND.func_230235_a_(state.func_177230_c());
	}

	@Override
	public PlantType getPlantType(IBlockReader world, BlockPos pos)
	{
		// Reports the Forge DESERT plant type for every position.
		return PlantType.DESERT;
	}

	@Override
	public BlockState getPlant(IBlockReader world, BlockPos pos)
	{
		return this.func_176223_P();
	}

	/**
	 * Stage values. The lowercase names are what gets serialized for the variant property.
	 */
	public enum EnumType implements IStringSerializable
	{
		SMALL("small"), LARGE("large"), FRUIT("fruit");

		private final String name;

		EnumType(String name) { this.name = name; }

		@Override
		public String func_176610_l() { return this.name; }

		@Override
		public String toString() { return this.name; }
	}
}
