// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.event.entity.player;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerEvent extends LivingEvent
{
	private final PlayerEntity player;

	public PlayerEvent(PlayerEntity player)
	{
		super(player);
		this.player = player;
	}

	public PlayerEntity getPlayer()
	{
		return player;
	}

	@Cancelable
	public static class BreakSpeed extends PlayerEvent
	{
		private final BlockState state;
		private final BlockPos pos;
		private float newSpeed;

		public BreakSpeed(PlayerEntity player, BlockState state, float original, @Nullable BlockPos pos)
		{
			super(player);
			this.state = state;
			// The original speed is not stored separately, so unlike Forge there is no
			// getOriginalSpeed once a listener changes it.
			this.newSpeed = original;
			this.pos = pos;
		}

		public BlockState getState()
		{
			return state;
		}

		public float getNewSpeed()
		{
			return newSpeed;
		}

		public void setNewSpeed(float newSpeed)
		{
			this.newSpeed = newSpeed;
		}

		@Nullable
		public BlockPos getPos()
		{
			return pos;
		}
	}
}
