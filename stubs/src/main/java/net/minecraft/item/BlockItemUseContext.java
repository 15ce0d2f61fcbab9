// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class BlockItemUseContext extends ItemUseContext
{
	private final BlockPos offsetPos;
	protected boolean field_196013_a = true;

	public BlockItemUseContext(World world, @Nullable PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult rayTraceResult)
	{
		super(world, player, hand, stack, rayTraceResult);
		this.offsetPos = rayTraceResult.func_216350_a().func_177972_a(rayTraceResult.func_216354_b());
		this.field_196013_a = world.func_180495_p(rayTraceResult.func_216350_a()).func_196953_a(this);
	}

	public BlockItemUseContext(ItemUseContext context)
	{
		this(context.func_195991_k(), context.func_195999_j(), context.func_221531_n(), context.func_195996_i(), context.func_242401_i());
	}

	public BlockItemUseContext(PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult rayTraceResult)
	{
		this(player.field_70170_p, player, hand, stack, rayTraceResult);
	}

	@Override
	public BlockPos func_195995_a() { return field_196013_a ? super.func_195995_a() : offsetPos; }

	public boolean func_196011_b() { return field_196013_a || func_195991_k().func_180495_p(func_195995_a()).func_196953_a(this); }
	public boolean func_196012_c() { return field_196013_a; }

	public Direction func_196010_d()
	{
		PlayerEntity player = func_195999_j();
		return player == null ? Direction.DOWN : Direction.func_176737_a((float) player.func_70040_Z().field_72450_a, (float) player.func_70040_Z().field_72448_b, (float) player.func_70040_Z().field_72449_c);
	}

	/**
	 * Only the nearest look direction is moved first and the rest follow enum order; vanilla
	 * orders all six by nearness and, unless the clicked block is replaced, puts the clicked
	 * face's opposite first.
	 */
	public Direction[] func_196009_e()
	{
		Direction first = func_196010_d();
		Direction[] out = new Direction[6];
		out[0] = first;
		int i = 1;
		for (Direction d : Direction.values()) if (d != first) out[i++] = d;
		return out;
	}
}
