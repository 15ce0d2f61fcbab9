/*
 * Pile block item that borrows its tint from another coloured item, fixed by the stack given at
 * construction. The creative list holds one plain stack, and the client colour registration
 * happens in the constructor.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.core.common.IColored;
import dallelin.terraqueous.client.render.RenderRegistry;

public class ItemBlockPile extends BlockItem implements IColored
{
	/**
	 * Built once from colorStack. Null when that stack is empty or its item is not IColored, which
	 * makes every tint white.
	 */
	private final Pair<IColored, IColored.Data> colorProvider;

	public ItemBlockPile(Block block, Properties builder)
	{
		this(block, builder, ItemStack.field_190927_a);
	}

	public ItemBlockPile(Block block, Properties builder, ItemStack colorStack)
	{
		super(block, builder);

		if (colorStack.func_190926_b() || !(colorStack.func_77973_b() instanceof IColored)) colorProvider = null;
		else colorProvider = Pair.of((IColored) colorStack.func_77973_b(), new Data(colorStack));

		doLater();
	}

	public void doLater()
	{
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.COLORIZE.add(this));
	}

	@Override
	public void func_150895_a(ItemGroup tab, NonNullList<ItemStack> items)
	{
		if (this.func_194125_a(tab)) items.add(new ItemStack(this));
	}

	@Override
	public int getColorFor(IColored.Data data, int tintIndex)
	{
		// Ignores the data passed in and always delegates with the stored stack data. Every stack
		// of this item therefore tints identically.
		return this.colorProvider == null ? 0xFFFFFF : this.colorProvider.getLeft().getColorFor(this.colorProvider.getRight(), tintIndex);
	}
}
