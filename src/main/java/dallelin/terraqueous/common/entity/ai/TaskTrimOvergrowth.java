/*
 * Villager brain task that walks a villager to a flower or grass block near it, then either
 * removes the plant when its patch is crowded or cuts a flower back to size 0. The
 * `//shouldExecute` method runs only while the config option is on; it scans a 17×7×17 box around
 * the villager and stores one random match in posPlant. `//startExecuting` and `//updateTask`
 * write that position into two memories, the second as a WalkTarget at speed 0.5. The plant is
 * touched only once the villager is within 1.73 blocks and past taskCooldown. The task keeps
 * running until idleTime reaches 200, and `//resetTask` clears the memories and sets a 10-tick
 * cooldown.
 */
package dallelin.terraqueous.common.entity.ai;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.ai.brain.memory.MemoryModuleStatus;
import net.minecraft.entity.ai.brain.memory.MemoryModuleType;
import net.minecraft.entity.ai.brain.memory.WalkTarget;
import net.minecraft.entity.ai.brain.task.Task;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.state.Property;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockPosWrapper;
import net.minecraft.util.math.GlobalPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.block.BlockFlowers;

public class TaskTrimOvergrowth extends Task<VillagerEntity>
{
	/**
	 * Looked up once per task instance; when it is null, only BlockFlowers blocks count as
	 * targets.
	 */
	private Block blockGrass = Values.blockPlants.getOrDefault(PlantAPI.PlantType.GRASS, null);

	/**
	 * Target picked in the execute check; set to null once the plant is destroyed, after which
	 * each tick only adds to idleTime.
	 */
	private BlockPos posPlant;
	/**
	 * Game time that must be passed before memories are set or the plant is touched; it starts at
	 * 0, so the first run is never held back.
	 */
	private long taskCooldown;
	/**
	 * Counts ticks with no target or spent out of reach; ticks spent next to the plant don't
	 * count.
	 */
	private int idleTime;

	public TaskTrimOvergrowth()
	{
		// The task can start only when field_220942_c holds a value and neither field_220951_l nor
		// field_220950_k does, and those are the two memories this task writes itself.
		super(ImmutableMap.of(MemoryModuleType.field_220942_c, MemoryModuleStatus.VALUE_PRESENT,MemoryModuleType.field_220951_l, MemoryModuleStatus.VALUE_ABSENT, MemoryModuleType.field_220950_k, MemoryModuleStatus.VALUE_ABSENT));
	}

	@Override
	protected boolean func_212832_a_(ServerWorld world, VillagerEntity villager) //shouldExecute
	{
		if (!Configuration.TWEAKS.VILLAGER.villageGardnerWeeds.get()) return false;
		// Check for tall grass/flower near the villager
		RegistryKey<World> dimensionKey = world.func_234923_W_();
		BlockPos villagerPosition = villager.func_233580_cy_();

		List<GlobalPos> list = Lists.newArrayList();
		// x and z run from -8 to 8 and y from -3 to 3, so each check reads 17*7*17 = 2023 blocks.
		int range = 8;

		for (int x=-range; x <= range; x++)
		{
			for (int y=-3; y <= 3; y++)
			{
				for (int z=-range; z <= range; z++)
				{
					BlockPos pos = villagerPosition.func_177982_a(x, y, z);
					Block block = world.func_180495_p(pos).func_177230_c();

					if (block instanceof BlockFlowers || (blockGrass != null && block == blockGrass))
						list.add(GlobalPos.func_239648_a_(dimensionKey, pos));
				}
			}
		}

		if (!list.isEmpty())
		{
			// Uniform pick among the matches: with 5 matches, each has a 1 in 5 chance.
			posPlant = list.get(world.field_73012_v.nextInt(list.size())).func_218180_b();
			return true;
		}

		return false;
	}

	@Override
	protected void func_212831_a_(ServerWorld world, VillagerEntity villager, long gameTime) //startExecuting
	{
		// While the cooldown from the last reset is still running, no memories are set here; the
		// out-of-reach branch of the update still sets them, with no cooldown check.
		if (gameTime > taskCooldown && posPlant != null)
		{
			villager.func_213375_cj().func_218205_a(MemoryModuleType.field_220951_l, new BlockPosWrapper(posPlant));
			villager.func_213375_cj().func_218205_a(MemoryModuleType.field_220950_k, new WalkTarget(new BlockPosWrapper(posPlant), 0.5F, 1));
		}
	}

	@Override
	protected void func_212835_f_(ServerWorld world, VillagerEntity villager, long gameTime) // resetTask
	{
		villager.func_213375_cj().func_218189_b(MemoryModuleType.field_220951_l);
		villager.func_213375_cj().func_218189_b(MemoryModuleType.field_220950_k);
		idleTime = 0;
		// 10-tick cooldown, counted from the game time of the reset.
		taskCooldown = gameTime + 10L;
	}


	@Override
	protected void func_212833_d_(ServerWorld world, VillagerEntity villager, long gameTime) //updateTask
	{
		// Once the target is gone, the task ends after 200 more ticks.
		if (posPlant == null) idleTime++;
		else if (posPlant.func_218137_a(villager.func_213303_ch(), 1.73D)) //func_218137_a = isWithinDistance
		{
			// Within reach, but nothing happens until the game time passes taskCooldown.
			if (posPlant != null && gameTime > taskCooldown)
			{
				villager.func_213375_cj().func_218205_a(MemoryModuleType.field_220951_l, new BlockPosWrapper(posPlant));
				BlockState statePlant = world.func_180495_p(posPlant);
				Block blockPlant = statePlant.func_177230_c();
				// Counts blocks of the plant's own type in a 7×5×7 box, including the plant
				// itself. Example: the plant plus three like it nearby gives count 4 > 3, so it is
				// removed; the plant plus two gives 3 and falls through to the crop step.
				int count = 0;
				int range = 3;

				for (int x=-range; x <= range; x++)
				{
					for (int y=-2; y <= 2; y++)
					{
						for (int z=-range; z <= range; z++)
						{
							BlockPos pos = posPlant.func_177982_a(x, y, z);
							if (world.func_180495_p(pos).func_177230_c() == blockPlant)
							{
								count++;

								if (count > 3)
								{
									world.func_217377_a(posPlant, false); // Destroy
									// Cleared so later ticks don't act on the now-empty position.
									posPlant = null;
									return;
								}
							}
						}
					}
				}

				// Crop
				if (blockPlant instanceof BlockFlowers && statePlant.func_177229_b(BlockFlowers.SIZE).intValue() > 0)
					world.func_175656_a(posPlant, statePlant.func_206870_a(BlockFlowers.SIZE, 0));
			}
		}
		else // get back to the job
		{
			// Out of reach: the tick counts as idle, and both memories are written again to steer
			// the villager back.
			idleTime++;
			villager.func_213375_cj().func_218205_a(MemoryModuleType.field_220951_l, new BlockPosWrapper(posPlant));
			villager.func_213375_cj().func_218205_a(MemoryModuleType.field_220950_k, new WalkTarget(new BlockPosWrapper(posPlant), 0.5F, 1));
		}
	}

	@Override
	protected boolean func_212834_g_(ServerWorld world, VillagerEntity villager, long gameTime) // shouldContinueExecuting
	{
		// The task stops after 200 idle ticks, counted since the last reset.
		return idleTime < 200;
	}
}
