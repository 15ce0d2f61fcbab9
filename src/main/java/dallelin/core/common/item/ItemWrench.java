/*
 * Rotates the state of the block it is used on by a quarter turn clockwise.
 */
package dallelin.core.common.item;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import dallelin.core.common.Function;

/**
 * Turns the used block a quarter clockwise; passes when that changes nothing.
 */
public class ItemWrench extends ItemWithTooltip
{
	public ItemWrench(Properties properties)
	{
		super(properties);
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context)
	{
		World world = context.func_195991_k();
		BlockPos pos = context.func_195995_a();
		BlockState state = world.func_180495_p(pos);
		BlockState turned = state.func_185907_a(Rotation.CLOCKWISE_90);
		// When rotating gives back the very same state, the turn changes nothing, so the use
		// passes and the click stays free for other handling.
		if (turned == state) return ActionResultType.PASS;
		// Only the non-remote side writes the block; the result returned on the next line is
		// chosen by the same side flag.
		if (!world.field_72995_K) Function.setBlock(world, pos, turned, true);
		return ActionResultType.func_233537_a_(world.field_72995_K);
	}
}
