/*
 * Flower block item with a size of 0 or 1, kept under "size" in the stack's BlockStateTag and
 * exposed to the client as the "size" render property.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.terraqueous.client.render.RenderRegistry;

public class ItemBlockFlowers extends BlockItem
{
	public ItemBlockFlowers(Block block, Item.Properties builder)
	{
		super(block, builder);
		
		this.doLater();
	}
	
	public void doLater()
	{
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () ->
		{ RenderRegistry.OVERRIDES.add(Triple.of(this, "size", (stack, world, entity) -> getSize(stack))); });
	}
	
	@Override
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items)
	{
		if (this.func_194125_a(group))
		{
			// Lists the plain stack, which reads as size 0, and one with size 1.
			items.add(new ItemStack(this));
			items.add(create(new ItemStack(this), 1));
		}
	}
	
	public static ItemStack create(ItemStack stack, int size)
	{
		// A size of 0 or below writes nothing and leaves the stack at the default 0; positive
		// sizes are clamped, so 5 stores 1.
		if (!stack.func_190926_b() && size > 0)
		{
			CompoundNBT nbt = stack.func_190925_c("BlockStateTag");
			nbt.func_74768_a("size", MathHelper.func_76125_a(size, 0, 1));
		}
		
		return stack;
	}
	
	public static int getSize(ItemStack stack)
	{
		int size = 0;
		
		if (!stack.func_190926_b())
		{
			CompoundNBT tag = stack.func_77978_p();
			// Checks for BlockStateTag before using the creating accessor, so reading a size adds
			// no empty tag to a stack.
			if (tag != null && tag.func_74764_b("BlockStateTag"))
			{
				CompoundNBT nbt = stack.func_190925_c("BlockStateTag");
				size = nbt.func_74764_b("size") ? nbt.func_74762_e("size") : 0;
			}
		}
		
		// A missing tag or key gives 0, and any stored value is clamped into 0-1.
		return MathHelper.func_76125_a(size, 0, 1);
	}
}
