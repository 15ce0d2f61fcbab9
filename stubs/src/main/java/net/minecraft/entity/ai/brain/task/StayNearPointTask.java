// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.ai.brain.task;

import com.google.common.collect.ImmutableMap;

import net.minecraft.entity.ai.brain.Brain;
import net.minecraft.entity.ai.brain.memory.MemoryModuleStatus;
import net.minecraft.entity.ai.brain.memory.MemoryModuleType;
import net.minecraft.entity.ai.brain.memory.WalkTarget;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.util.math.BlockPosWrapper;
import net.minecraft.util.math.GlobalPos;
import net.minecraft.world.server.ServerWorld;

public class StayNearPointTask extends Task<VillagerEntity>
{
	private final MemoryModuleType<GlobalPos> memory;
	private final float speed;
	private final int minDistance, maxDistance;

	/**
	 * The last argument is ignored here, unlike the game, where a villager that has been unable to
	 * reach its walk target for that many ticks also gives the point up.
	 */
	public StayNearPointTask(MemoryModuleType<GlobalPos> memory, float speed, int minDistance, int maxDistance, int cooldown)
	{
		super(ImmutableMap.of(MemoryModuleType.field_220950_k, MemoryModuleStatus.VALUE_ABSENT, memory, MemoryModuleStatus.VALUE_PRESENT));
		this.memory = memory;
		this.speed = speed;
		this.minDistance = minDistance;
		this.maxDistance = maxDistance;
	}

	/** Too far or in another world: the point is given up; else beyond minDistance: walk back to it. */
	@Override
	protected void func_212831_a_(ServerWorld world, VillagerEntity villager, long gameTime)
	{
		Brain<VillagerEntity> brain = villager.func_213375_cj();
		brain.func_218207_c(memory).ifPresent(pos -> {
			int distance = pos.func_218180_b().func_218139_n(villager.func_233580_cy_());

			if (pos.func_239646_a_() != world.func_234923_W_() || distance > maxDistance)
			{
				villager.func_213742_a(memory);
				brain.func_218189_b(memory);
				brain.func_218205_a(MemoryModuleType.field_223021_x, gameTime);
			}
			else if (distance > minDistance)
				brain.func_218205_a(MemoryModuleType.field_220950_k, new WalkTarget(new BlockPosWrapper(pos.func_218180_b()), speed, minDistance));
		});
	}
}
