// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;

/** Places the wall sign on a side face, the standing sign on top. */
public class SignItem extends BlockItem
{
	private final Block wallBlock;

	public SignItem(Item.Properties properties, Block standingBlock, Block wallBlock)
	{
		super(standingBlock, properties);
		this.wallBlock = wallBlock;
		Item.field_179220_a.put(wallBlock, this);
	}

	protected BlockState func_195945_b(BlockItemUseContext context)
	{
		BlockState state = context.func_196000_l().func_176740_k().func_176722_c() ? wallBlock.func_196258_a(context) : this.func_179223_d().func_196258_a(context);
		return state != null && state.func_196955_c(context.func_195991_k(), context.func_195995_a()) ? state : null;
	}
}
