// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.event.entity.player;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent
{
	private final Hand hand;
	private final BlockPos pos;
	@Nullable
	private final Direction face;
	private ActionResultType cancellationResult = ActionResultType.PASS;

	protected PlayerInteractEvent(PlayerEntity player, Hand hand, BlockPos pos, @Nullable Direction face)
	{
		super(player);
		this.hand = hand;
		this.pos = pos;
		this.face = face;
	}

	public Hand getHand()
	{
		return hand;
	}

	public ItemStack getItemStack()
	{
		return getPlayer().func_184586_b(hand);
	}

	public BlockPos getPos()
	{
		return pos;
	}

	@Nullable
	public Direction getFace()
	{
		return face;
	}

	public World getWorld()
	{
		return getPlayer().field_70170_p;
	}

	public ActionResultType getCancellationResult()
	{
		return cancellationResult;
	}

	public void setCancellationResult(ActionResultType result)
	{
		cancellationResult = result;
	}

	@Cancelable
	public static class EntityInteract extends PlayerInteractEvent
	{
		private final Entity target;

		public EntityInteract(PlayerEntity player, Hand hand, Entity target)
		{
			super(player, hand, target.func_233580_cy_(), null);
			this.target = target;
		}

		public Entity getTarget()
		{
			return target;
		}
	}

	@Cancelable
	public static class RightClickBlock extends PlayerInteractEvent
	{
		/**
		 * Forge takes a BlockRayTraceResult here and offers getHitVec plus useBlock and useItem
		 * results to set; this stub takes only a face and has none of those.
		 */
		public RightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, Direction face)
		{
			super(player, hand, pos, face);
		}
	}

	@Cancelable
	public static class RightClickItem extends PlayerInteractEvent
	{
		public RightClickItem(PlayerEntity player, Hand hand)
		{
			super(player, hand, player.func_233580_cy_(), null);
		}
	}
}
