// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import java.util.Collections;

public class HoeItem extends ToolItem
{
	public HoeItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties)
	{
		super((float) attackDamage, attackSpeed, tier, Collections.emptySet(), properties);
	}

	/** Tills grass or dirt with air above (not from below) into farmland. */
	@Override
	public net.minecraft.util.ActionResultType func_195939_a(ItemUseContext context)
	{
		net.minecraft.world.World world = context.func_195991_k();
		net.minecraft.util.math.BlockPos pos = context.func_195995_a();
		net.minecraft.block.Block block = world.func_180495_p(pos).func_177230_c();
		if (context.func_196000_l() == net.minecraft.util.Direction.DOWN || !world.func_175623_d(pos.func_177984_a()) || (block != net.minecraft.block.Blocks.field_196658_i && block != net.minecraft.block.Blocks.field_150346_d)) return net.minecraft.util.ActionResultType.PASS;
		if (!world.field_72995_K) world.func_180501_a(pos, net.minecraft.block.Blocks.field_150458_ak.func_176223_P(), 11);
		return net.minecraft.util.ActionResultType.func_233537_a_(world.field_72995_K);
	}
}
