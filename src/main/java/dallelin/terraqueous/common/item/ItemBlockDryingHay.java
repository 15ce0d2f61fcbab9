/*
 * Hay block item that stores a drying progress of 0-9 under "progress" in the stack's
 * BlockStateTag. The progress drives the tint, the "progress" render property, a translation key
 * split between grass and drying, and a percentage suffix on the name.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.common.IColored;
import dallelin.terraqueous.client.render.RenderRegistry;
import dallelin.terraqueous.common.block.BlockDryingHay;

public class ItemBlockDryingHay extends BlockItem implements IColored
{
	public ItemBlockDryingHay(Block block, Item.Properties builder)
	{
		super(block, builder);
		
		this.doLater();
	}
	
	public void doLater()
	{
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () ->
		{
			RenderRegistry.COLORIZE.add(this);
			RenderRegistry.OVERRIDES.add(Triple.of(this, "progress", (stack, world, entity) -> getProgress(stack)));
		});
	}
	
	@Override
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> list)
	{
		if (func_194125_a(group))
		{
			// Lists nine stacks with progress 0 to 8; progress 9 can be made through create but is
			// not listed here.
			for (int index = 0; index < 9; index++)
				list.add(create(new ItemStack(this), index));
		}
	}
	
	public static ItemStack create(ItemStack stack, int progress)
	{
		// An empty stack or negative progress leaves the stack as given; other values are clamped,
		// so 12 is stored as 9.
		if (!stack.func_190926_b() && progress >= 0)
		{
			CompoundNBT nbt = stack.func_190925_c("BlockStateTag");
			nbt.func_74768_a("progress", MathHelper.func_76125_a(progress, 0, 9));
		}
		
		return stack;
	}
	
	@Override
	public void func_77622_d(ItemStack stack, World world, PlayerEntity player)
	{
		if (!stack.func_190926_b())
		{
			CompoundNBT nbt = stack.func_190925_c("BlockStateTag");
			// Writes progress 0 when the key is absent at crafting and keeps any existing value.
			if (!nbt.func_74764_b("progress")) nbt.func_74768_a("progress", 0);
		}
		
		super.func_77622_d(stack, world, player);
	}
	
	public static int getProgress(ItemStack stack)
	{
		int progress = 0;
		
		if (!stack.func_190926_b())
		{
			CompoundNBT nbt = stack.func_190925_c("BlockStateTag");
			// Reads through the child-tag accessor, which adds an empty BlockStateTag to a stack
			// lacking one. A missing key counts as 0, and stored values are clamped to 0-9, so a
			// stored 15 reads as 9.
			progress = nbt.func_74764_b("progress") ? nbt.func_74762_e("progress") : 0;
		}
		
		return MathHelper.func_76125_a(progress, 0, 9);
	}
	
	@Override
	public int getColorFor(Data data, int renderPass)
	{
		// Only render pass 0 is tinted, from BlockDryingHay.COLORS indexed by progress, so that
		// array needs at least ten entries; other passes and empty stacks get white.
		return renderPass == 0 && !data.stack.func_190926_b() ? BlockDryingHay.COLORS[getProgress(data.stack)] : 0xFFFFFF;
	}
	
	@Override
	public String func_77667_c(ItemStack stack)
	{
		// Progress 0 gets the ".grass" key suffix and any other value gets ".drying".
		return super.func_77667_c(stack) + ((getProgress(stack) == 0) ? ".grass" : ".drying");
	}
	
	@Override
	public ITextComponent func_200295_i(ItemStack stack)
	{
		ITextComponent name = super.func_200295_i(stack);
		
		if (name instanceof TextComponent)
		{
			int progress = getProgress(stack);
			// Appends the progress digit followed by a literal 0, so progress 4 shows as " (40%)"
			// and 9 as " (90%)". At progress 0, or when the name is not a TextComponent, the name
			// stays unchanged.
			if (progress > 0) name = ((TextComponent)name).func_230529_a_(new StringTextComponent(" (" + progress + "0%)"));
		}
		
		return name;
	}
}
