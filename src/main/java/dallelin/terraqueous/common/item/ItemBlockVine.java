/*
 * Vine block items for one plant type, with an optional boolean "has_fruit" in the stack's tag.
 * The creative list offers a plain and a fruiting stack. On the client, a model property reports
 * 1.0 or 0.0 from hasFruit, the colour handler tints one layer with the plant's foliage colour,
 * and the tooltip marks fruiting stacks.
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
import dallelin.terraqueous.api.plant.PlantAPI.PlantType;
import dallelin.terraqueous.client.misc.FoliageColor;
import dallelin.terraqueous.client.render.RenderRegistry;

public class ItemBlockVine extends BlockItem implements IColored
{
	/**
	 * Chooses both the block that create looks up in Values.blockPlants and the foliage colour.
	 */
	private final PlantType plantType;

	public ItemBlockVine(PlantType plantType, Block blockIn, Properties builder)
	{
		super(blockIn, builder);
		this.plantType = plantType;

		doLater();
	}

	public void doLater()
	{
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () ->
			{
				RenderRegistry.COLORIZE.add(this);
				RenderRegistry.OVERRIDES.add(Triple.of(this, "has_fruit", (IItemPropertyGetter) (stack, world, entity) -> hasFruit(stack) ? 1.0F : 0.0F));
			}
		);
	}

	@Override
	public void func_150895_a(ItemGroup tab, NonNullList<ItemStack> items)
	{
		if (this.func_194125_a(tab))
		{
			items.add(new ItemStack(this));
			// This second entry is the shared empty stack if Values.blockPlants has no block for
			// this plant type.
			items.add(create(this.plantType, true));
		}
	}

	/**
	 * Returns the empty stack when no block is registered or the new stack is empty. When hasFruit
	 * is false no tag is written, so the result matches a plain stack.
	 */
	public static ItemStack create(PlantType plantType, boolean hasFruit)
	{
		Block blockVine = Values.blockPlants.get(plantType);

		if (blockVine != null)
		{
			ItemStack stack = new ItemStack(blockVine);
			if (!stack.func_190926_b())
			{
				if (hasFruit)
				{
					CompoundNBT tag = stack.func_196082_o();
					tag.func_74757_a("has_fruit", true);
				}

				return stack;
			}
		}

		return ItemStack.field_190927_a;
	}

	public PlantType getPlantType()
	{
		return this.plantType;
	}

	public static boolean hasFruit(ItemStack stack)
	{
		CompoundNBT tag = stack.func_77978_p();
		// A missing tag or key reads as no fruit.
		return tag != null && tag.func_74764_b("has_fruit") && tag.func_74767_n("has_fruit");
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public int getColorFor(IColored.Data data, int tintIndex)
	{
		// Only tint index 1 takes the foliage colour. Index 0 and any others stay white.
		if (tintIndex == 1) return FoliageColor.getRenderColor(FoliageColor.EnumFoliage.getFoliage(plantType));
		return 0xFFFFFF;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List<ITextComponent> list, ITooltipFlag whichTooltip)
	{
		if (hasFruit(stack)) list.add(new StringTextComponent(Localization.get("info.terraqueous.withfruit")));
	}
}
