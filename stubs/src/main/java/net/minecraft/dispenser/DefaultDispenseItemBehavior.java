// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.dispenser;

import net.minecraft.block.DispenserBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;

/** Throws one item out of the front, then plays the click (events only here). */
public class DefaultDispenseItemBehavior implements IDispenseItemBehavior
{
	public final ItemStack func_82482_a(IBlockSource source, ItemStack stack)
	{
		ItemStack result = this.func_82487_b(source, stack);
		this.func_82485_a(source);
		return result;
	}

	protected ItemStack func_82487_b(IBlockSource source, ItemStack stack)
	{
		Direction facing = source.func_189992_e().func_177229_b(DispenserBlock.field_176441_a);
		ItemStack thrown = stack.func_77979_a(1);
		source.func_197524_h().func_217376_c(new ItemEntity(source.func_197524_h(), source.func_82615_a() + 0.7D * facing.func_82601_c(), source.func_82617_b() + 0.7D * facing.func_96559_d(), source.func_82616_c() + 0.7D * facing.func_82599_e(), thrown));
		return stack;
	}

	protected void func_82485_a(IBlockSource source)
	{
		source.func_197524_h().func_217379_c(1000, source.func_180699_d(), 0);
	}
}
