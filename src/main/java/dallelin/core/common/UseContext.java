package dallelin.core.common;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

/**
 * A use context that code can build itself, with or without a player.
 */
public class UseContext extends BlockItemUseContext
{
	/**
	 * A main-hand use on the top of the block at the origin.
	 */
	public UseContext(World world, @Nullable PlayerEntity player, ItemStack stack)
	{
		this(world, player, Hand.MAIN_HAND, stack, Function.fakeMOP(BlockPos.field_177992_a, Direction.UP));
	}

	public UseContext(World world, @Nullable PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult rayTrace)
	{
		super(world, player, hand, stack, rayTrace);
	}
}
