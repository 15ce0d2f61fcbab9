// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.dispenser.IDispenseItemBehavior;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.IItemProvider;

/** Only the facing and the per-item behaviour table the mod registers into. */
public class DispenserBlock extends Block
{
	public static final DirectionProperty field_176441_a = BlockStateProperties.field_208155_H;
	private static final Map<Item, IDispenseItemBehavior> field_149943_a = new HashMap<>();

	public DispenserBlock(AbstractBlock.Properties properties) { super(properties); }

	@Override
	protected void func_206840_a(net.minecraft.state.StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_176441_a); }

	public static void func_199774_a(IItemProvider item, IDispenseItemBehavior behavior)
	{
		field_149943_a.put(item.func_199767_j(), behavior);
	}

	/** The behaviour used for this stack (what a fired dispenser runs). */
	public static IDispenseItemBehavior func_149940_a(ItemStack stack)
	{
		IDispenseItemBehavior behavior = field_149943_a.get(stack.func_77973_b());
		return behavior != null ? behavior : new DefaultDispenseItemBehavior();
	}
}
