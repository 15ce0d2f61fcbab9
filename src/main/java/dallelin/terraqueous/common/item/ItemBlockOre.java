/*
 * Ore block items whose stack stores the name of its host base under "ore_base" inside
 * "BlockStateTag". The creative list holds one stack per entry of oreBases. Both the client model
 * property and the display name turn the stored name back into that entry's position in the array.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.terraqueous.client.render.RenderRegistry;
import dallelin.terraqueous.common.block.EnumOreBase;

public class ItemBlockOre extends BlockItem
{
	/**
	 * Array order is significant: a base's position is the model property value and the
	 * display-name lookup index.
	 */
	private final EnumOreBase[] oreBases;

	public ItemBlockOre(Block block, Properties properties, EnumOreBase[] oreBases)
	{
		super(block, properties);
		this.oreBases = oreBases;

		doLater();
	}

	public void doLater()
	{
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.OVERRIDES.add(Triple.of(this, "ore_base", (IItemPropertyGetter) (stack, world, entity) -> (float) getBaseIndex(stack))));
	}

	@Override
	public void func_150895_a(ItemGroup tab, NonNullList<ItemStack> items)
	{
		// Adds one stack per base, in array order.
		if (this.func_194125_a(tab)) for (EnumOreBase oreBase : this.oreBases) items.add(setOreBase(new ItemStack(this), oreBase));
	}

	public static ItemStack setOreBase(ItemStack stack, EnumOreBase oreBase)
	{
		// Fetches or creates the "BlockStateTag" sub-tag. The passed stack itself is changed and
		// returned.
		CompoundNBT tag = stack.func_190925_c("BlockStateTag");
		tag.func_74778_a("ore_base", oreBase.func_176610_l());

		return stack;
	}

	/**
	 * Searches linearly for the stored name. A missing tag, or a name matching no base, yields 0,
	 * so the first base is the fallback. The display name therefore needs a non-empty array.
	 */
	private int getBaseIndex(ItemStack stack)
	{
		CompoundNBT tag = stack.func_77978_p();
		if (tag != null)
		{
			tag = tag.func_74775_l("BlockStateTag");

			int i = 0;
			String base = tag.func_74779_i("ore_base");
			for (EnumOreBase oreBase : this.oreBases) if (oreBase.func_176610_l().equals(base)) return i;
				else i++;
		}

		return 0;
	}

	@Override
	public ITextComponent func_200295_i(ItemStack stack)
	{
		// Builds "<item name> (<base block name>)", with both parts translated.
		return new TranslationTextComponent(this.func_77658_a())
				.func_230529_a_(new StringTextComponent(" ("))
				.func_230529_a_(new TranslationTextComponent(this.oreBases[getBaseIndex(stack)].getBlock().func_149739_a()))
				.func_230529_a_(new StringTextComponent(")"));
	}
}
