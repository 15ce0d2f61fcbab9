/*
 * Makes an ore form of the endimium block that glows at light level 4 and has hardness 3. Contact
 * runs the same checks as BlockEndimium but teleports with range 4 instead of 16. Breaking it
 * yields 2 to 5 experience.
 */
package dallelin.terraqueous.common.block;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.OreBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

public class BlockEndimiumOre extends OreBlock
{
	/**
	 * A separate cooldown cache from BlockEndimium's, so touching one type does not put the entity
	 * on cooldown for the other.
	 */
	private static final Cache<Integer, Byte> cacheTeleport = CacheBuilder.newBuilder().expireAfterWrite(5L, TimeUnit.SECONDS).build();
	private static final VoxelShape COLLISION = VoxelShapes.func_197873_a(0.01d, 0.01d, 0.01d, 0.99d, 0.99d, 0.99d);

	public BlockEndimiumOre()
	{
		super(AbstractBlock.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_193570_V)
				.func_200948_a(3.0f, 15.0f)
				.func_200947_a(SoundType.field_185851_d)
				.func_235838_a_(state -> 4)
				.harvestTool(ToolType.PICKAXE)
				.harvestLevel(0));
	}

	/**
	 * Experience is drawn uniformly from 2 to 5 inclusive.
	 */
	@Override
	protected int func_220281_a(Random random) { return MathHelper.func_76136_a(random, 2, 5); }

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		return COLLISION;
	}

	@Override
	public boolean canEntityDestroy(BlockState state, IBlockReader world, BlockPos pos, Entity entity)
	{
		return !(entity instanceof EnderDragonEntity);
	}

	@Override
	public void func_176199_a(World world, BlockPos pos, Entity entity)
	{
		func_196262_a(world.func_180495_p(pos), world, pos, entity);
	}

	@Override
	public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity)
	{
		if (!world.field_72995_K)
		{
			if (entity instanceof LivingEntity && cacheTeleport.getIfPresent(entity.func_145782_y()) == null
					&& !entity.getClass().getName().toLowerCase().contains("ender"))
			{
				cacheTeleport.put(entity.func_145782_y(), (byte)0);
				// With distance 4, the horizontal offsets span -4 to 3 and the vertical one -1 to
				// 7, since 4 / 4 is 1.
				BlockEndimiumOre.teleportEntity(world, pos, (LivingEntity)entity, 4);
			}
		}
	}

	/** The same jump as BlockEndimium's, here used with range 4. */
	public static void teleportEntity(World world, BlockPos pos, LivingEntity entity, int distance)
	{
		BlockEndimium.teleportEntity(world, pos, entity, distance);
	}
}
