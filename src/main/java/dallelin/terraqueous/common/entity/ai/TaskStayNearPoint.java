/*
 * Replaces the start step of the stay-near-point task for villagers. When the remembered point is
 * a planter block with TOOLS soil, the parent walks the villager back only if it is in another
 * dimension or farther than a random distance. If the memory is empty or points at anything else,
 * the villager releases and forgets the point instead.
 */
package dallelin.terraqueous.common.entity.ai;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.block.BlockState;
import net.minecraft.entity.ai.brain.Brain;
import net.minecraft.entity.ai.brain.memory.MemoryModuleType;
import net.minecraft.entity.ai.brain.task.StayNearPointTask;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.util.math.GlobalPos;
import net.minecraft.world.server.ServerWorld;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockPlanter;

public class TaskStayNearPoint extends StayNearPointTask
{
	private final MemoryModuleType<GlobalPos> memoryLocation;
	private final int minDistanceAway;
	private final int maxDistanceAway;

	public TaskStayNearPoint(MemoryModuleType<GlobalPos> memoryLocation, float speed, int minDistanceAway, int maxDistanceAway, int cooldown)
	{
		super(memoryLocation, speed, minDistanceAway, maxDistanceAway, cooldown);
		this.memoryLocation = memoryLocation;
		// Only this copy of the minimum is doubled; the parent receives the original. With min 4
		// and max 14 it stores 8, so the threshold is nextInt(6) + 8, between 8 and 13.
		this.minDistanceAway = minDistanceAway * 2;
		this.maxDistanceAway = maxDistanceAway;
	}

	@Override
	protected void func_212831_a_(ServerWorld world, VillagerEntity villager, long gameTime)
	{
		// These flags let the lambda below hand its results to the code after it.
		AtomicBoolean execute = new AtomicBoolean(true);
		AtomicBoolean hasJobsite = new AtomicBoolean(false);
		Brain<?> brain = villager.func_213375_cj();
		brain.func_218207_c(this.memoryLocation).ifPresent(globalPos -> {

			BlockState state = world.func_180495_p(globalPos.func_218180_b());
			hasJobsite.set(state.func_177230_c() == Values.blockPlanter && state.func_177229_b(BlockPlanter.SOIL) == BlockPlanter.SoilType.TOOLS);

			if (hasJobsite.get())
			{
				int distance = world.field_73012_v.nextInt(this.maxDistanceAway - this.minDistanceAway) + minDistanceAway;
				// Distance is the Manhattan distance between the block positions.
				execute.set(world.func_234923_W_() != globalPos.func_239646_a_() || globalPos.func_218180_b().func_218139_n(villager.func_233580_cy_()) > distance);
			}
		});

		if (execute.get())
		{
			// Without a valid planter jobsite the villager forgets it instead of walking back
			if (!hasJobsite.get())
			{
				villager.func_213742_a(this.memoryLocation);
				brain.func_218189_b(this.memoryLocation);
				// Also stores the current game time in a further memory.
				brain.func_218205_a(MemoryModuleType.field_223021_x, gameTime);
			}
			else
			{
				super.func_212831_a_(world, villager, gameTime);
			}
		}
	}
}
