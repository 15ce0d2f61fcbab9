/*
 * Leaf block items for one tree type, with an optional integer "type" in the stack's tag that
 * records a fruit stage. The creative list offers the plain leaves plus stage variants. On the
 * client, a model property and the colour handler both read that stage through getType. The
 * translation key and the tooltip are also derived from it. Registration with RenderRegistry
 * happens once per instance from the constructor, and only on the client.
 */
package dallelin.terraqueous.common.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.BlockItem;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.client.Localization;
import dallelin.core.common.IColored;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;
import dallelin.terraqueous.client.misc.FoliageColor;
import dallelin.terraqueous.client.render.RenderRegistry;

public class ItemBlockLeaves extends BlockItem implements IColored
{
	/**
	 * Selects the leaves block that create looks up, which fruit stages exist and which foliage
	 * colour is used.
	 */
	private final TreeType treeType;

	public ItemBlockLeaves(TreeType treeType, Block blockIn, Properties builder)
	{
		super(blockIn, builder);
		this.treeType = treeType;

		doLater();
	}

	public void doLater()
	{
		// The nested supplier is the form runWhenOn takes, so the registry calls run only on the
		// client. The "type" property returns the stage as a float, so a stage 2 stack gives 2.0.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () ->
			{
				RenderRegistry.COLORIZE.add(this);
				RenderRegistry.OVERRIDES.add(Triple.of(this, "type", (IItemPropertyGetter) (stack, world, entity) -> (float) getType(stack)));
			}
		);
	}

	@Override
	public void func_150895_a(ItemGroup tab, NonNullList<ItemStack> items)
	{
		if (this.func_194125_a(tab))
		{
			items.add(new ItemStack(this));

			// Coconut and banana list only the plain stack. Every other type also lists stages 1
			// and 2.
			if (treeType != TreeType.COCONUT && treeType != TreeType.BANANA)
			{
				items.add(create(this.treeType, 1));
				items.add(create(this.treeType, 2));
			}
		}
	}

	/**
	 * Returns the shared empty stack when Values.blockLeaves has no block for the type, or when
	 * the new stack is empty.
	 */
	public static ItemStack create(TreeType treeType, int fruitStage)
	{
		Block blockLeaves = Values.blockLeaves.get(treeType);

		if (blockLeaves != null)
		{
			ItemStack stack = new ItemStack(blockLeaves);
			if (!stack.func_190926_b())
			{
				// A stage of zero or less leaves the stack without a tag, and coconut never gets
				// one. Stages are clamped to 1..4 for banana and 1..2 otherwise, so create(type,
				// 3) stores 2 for a non-banana tree.
				if (fruitStage > 0 && treeType != TreeType.COCONUT)
				{
					CompoundNBT tag = stack.func_196082_o();
					tag.func_74768_a("type", MathHelper.func_76125_a(fruitStage, 1, treeType == TreeType.BANANA ? 4 : 2));
				}

				return stack;
			}
		}

		return ItemStack.field_190927_a;
	}

	/**
	 * Reads 0 for an empty stack, a stack without a tag, or a tag without the "type" key.
	 */
	public static int getType(ItemStack stack)
	{
		if (!stack.func_190926_b())
		{
			CompoundNBT tag = stack.func_77978_p();
			return tag != null && tag.func_74764_b("type") ? tag.func_74762_e("type") : 0;
		}

		return 0;
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		String name = super.func_77667_c(stack);
		if (treeType == TreeType.BANANA)
		{
			int type = getType(stack);
			// Drops the last six characters of the base key and appends "flower" for stage 1,
			// "stalk" for stages 2 to 4, or "leaves" for stage 0. This needs a key of at least six
			// characters, otherwise substring throws.
			name = name.substring(0, name.length() - 6) + (type == 1 ? "flower" : type > 0 ? "stalk" : "leaves");
		}

		return name;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public int getColorFor(IColored.Data data, int tintIndex)
	{
		if (tintIndex == 0)
		{
			// Fruiting banana stacks are left untinted on layer 0, while every other stack takes
			// the tree's foliage colour there. All other tint indices are white.
			if (treeType == TreeType.BANANA && data.stack != null && getType(data.stack) > 0) return 0xFFFFFF;
			return FoliageColor.getRenderColor(FoliageColor.EnumFoliage.getFoliage(this.treeType));
		}
		return 0xFFFFFF;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List<ITextComponent> list, ITooltipFlag whichTooltip)
	{
		if (treeType != TreeType.COCONUT)
		{
			int type = getType(stack);
			// Banana stages are shifted down by 2, so banana 3 shows growing fruit, banana 4 shows
			// with fruit, and banana 1 and 2 add no line. Other trees map stage 1 and 2 directly.
			if (treeType == TreeType.BANANA) type -= 2;

			if (type == 1) list.add(new StringTextComponent(Localization.get("info.terraqueous.growingfruit")));
			else if (type == 2) list.add(new StringTextComponent(Localization.get("info.terraqueous.withfruit")));
		}
	}
}
