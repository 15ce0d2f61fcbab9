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
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ToolType;

/**
 * Ore variant of the teleporting block, with a shorter jump range of 4.
 */
public class BlockEndimiumOre extends OreBlock
{
	/**
	 * A separate static cache from BlockEndimium, so cooldowns on the two block types are
	 * independent. Expiry 5 seconds after write.
	 */
	private static final Cache<Integer, Byte> cacheTeleport = CacheBuilder.newBuilder().expireAfterWrite(5L, TimeUnit.SECONDS).build();
	/**
	 * Same 0.01 inset per face as the refined block.
	 */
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
		// Every entity except the ender dragon may destroy it.
		return !(entity instanceof EnderDragonEntity);
	}

	@Override
	public void func_176199_a(World world, BlockPos pos, Entity entity)
	{
		// Walking goes through the collision handler to share one cooldown.
		func_196262_a(world.func_180495_p(pos), world, pos, entity);
	}

	@Override
	public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity)
	{
		if (!world.field_72995_K)
		{
			// Exempts any class whose name, package included, contains "ender" in any case.
			if (entity instanceof LivingEntity && cacheTeleport.getIfPresent(entity.func_145782_y()) == null
					&& !entity.getClass().getName().toLowerCase().contains("ender"))
			{
				// Recorded before the attempt, so a failed search still consumes the cooldown.
				cacheTeleport.put(entity.func_145782_y(), (byte)0);
				BlockEndimiumOre.teleportEntity(world, pos, (LivingEntity)entity, 4);
			}
		}
	}

	public static void teleportEntity(World world, BlockPos pos, LivingEntity entity, int distance)
	{
		// With distance 4: X/Z offset -4..3, Y offset -1..6. Casting truncates toward zero;
		// distance must be above 0.
		int targetX = (int)(entity.func_226277_ct_() + world.field_73012_v.nextInt(distance * 2) - distance);
		int targetY = (int)(entity.func_226278_cu_() + world.field_73012_v.nextInt(distance * 2) - (distance / 4));
		int targetZ = (int)(entity.func_226281_cx_() + world.field_73012_v.nextInt(distance * 2) - distance);

		double startX = entity.func_226277_ct_();
		double startY = entity.func_226278_cu_();
		double startZ = entity.func_226281_cx_();

		BlockPos target = new BlockPos(targetX, targetY, targetZ);

		// A failed check leaves the entity in place, still on cooldown.
		if (world.func_175667_e(target))
		{
			boolean spotGood = false;
			// Rounded-up height; a 1.8-tall entity needs two empty blocks.
			int height = MathHelper.func_76123_f(entity.func_213302_cg());

			// walk down until an air gap tall enough for the entity sits on a solid block
			while (!spotGood && target.func_177956_o() > 0)
			{
				if (world.func_175623_d(target) && world.func_180495_p(target.func_177977_b()).func_185904_a().func_76230_c())
				{
					spotGood = true;
					// Starts at 1; the target block was checked just above.
					for (int check = 1; check < height; ++check)
						if (!world.func_175623_d(target.func_177981_b(check)))
							spotGood = false;
				}

				if (!spotGood)
					target = target.func_177977_b();
			}

			if (spotGood)
			{
				// players are moved with a different method than other entities
				if (entity instanceof PlayerEntity)
					entity.func_70634_a(targetX + 0.5f, target.func_177956_o(), targetZ + 0.5f);
				else
					entity.func_70107_b(targetX + 0.5f, target.func_177956_o(), targetZ + 0.5f);

				// particles
				short particleCount = 128;
				for (int i = 0; i < particleCount; ++i)
				{
					// Interpolates from the captured start (0) to the post-move position (1) over
					// 128 steps.
					double progress = i / (particleCount - 1.0d);
					float xSpeed = (world.field_73012_v.nextFloat() - 0.5f) * 0.2f;
					float ySpeed = (world.field_73012_v.nextFloat() - 0.5f) * 0.2f;
					float zSpeed = (world.field_73012_v.nextFloat() - 0.5f) * 0.2f;

					double x = startX + (entity.func_226277_ct_() - startX) * progress + (world.field_73012_v.nextDouble() - 0.5d) * entity.func_213311_cf() * 2.0d;
					double y = startY + (entity.func_226278_cu_() - startY) * progress + world.field_73012_v.nextDouble() * entity.func_213302_cg();
					double z = startZ + (entity.func_226281_cx_() - startZ) * progress + (world.field_73012_v.nextDouble() - 0.5d) * entity.func_213311_cf() * 2.0d;

					if (world instanceof ServerWorld)
						((ServerWorld)world).func_195598_a(ParticleTypes.field_197599_J, x, y, z, 0, xSpeed, ySpeed, zSpeed, 1.0d);
					else
						world.func_195594_a(ParticleTypes.field_197599_J, x, y, z, xSpeed, ySpeed, zSpeed);
				}

				// sound
				world.func_184133_a(null, pos, SoundEvents.field_187534_aX, SoundCategory.BLOCKS, 1.0f, 1.0f);
				// Played both at the block and from the entity after it moved.
				entity.func_184185_a(SoundEvents.field_187534_aX, 1.0f, 1.0f);
			}
		}
	}
}
