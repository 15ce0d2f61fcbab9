// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * Posted when bone meal is used on a block; ALLOW means it was used up, DENY stops it, and the
 * event can be cancelled.
 */
@Cancelable
public class BonemealEvent extends PlayerEvent
{
	private final World world;
	private final BlockPos pos;
	private final BlockState block;
	private final ItemStack stack;

	public BonemealEvent(PlayerEntity player, World world, BlockPos pos, BlockState block, ItemStack stack)
	{
		super(player);
		this.world = world;
		this.pos = pos;
		this.block = block;
		this.stack = stack;
	}

	public World getWorld() { return world; }

	public BlockPos getPos() { return pos; }

	public BlockState getBlock() { return block; }

	public ItemStack getStack() { return stack; }
}
