// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.ai.brain.memory;

import net.minecraft.util.math.BlockPosWrapper;
import net.minecraft.util.math.GlobalPos;

public class MemoryModuleType<U>
{
	/** JOB_SITE */
	public static final MemoryModuleType<GlobalPos> field_220942_c = new MemoryModuleType<>();
	/** WALK_TARGET */
	public static final MemoryModuleType<WalkTarget> field_220950_k = new MemoryModuleType<>();
	/** LOOK_TARGET */
	public static final MemoryModuleType<BlockPosWrapper> field_220951_l = new MemoryModuleType<>();
	/** CANT_REACH_WALK_TARGET_SINCE */
	public static final MemoryModuleType<Long> field_223021_x = new MemoryModuleType<>();
}
