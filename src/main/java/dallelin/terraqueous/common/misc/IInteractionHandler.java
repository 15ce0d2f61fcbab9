package dallelin.terraqueous.common.misc;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.potion.Effect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Lets a plant block hand its touch and stew behaviour to a shared handler.
 */
public interface IInteractionHandler
{
	/**
	 * Returns true when the handler dealt with the touch, so the block's own behaviour is skipped.
	 */
	boolean onEntityCollision(BlockState state, World world, BlockPos pos, Entity entity);

	/**
	 * Null means no effect of its own; the block then uses its default.
	 */
	Effect getStewEffect(Block block);

	/**
	 * Below 0 means no duration of its own; the block then uses its default.
	 */
	int getStewEffectDuration(Block block);
}
