// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;

import net.minecraft.item.Items;
import net.minecraft.util.IItemProvider;

public class ComposterBlock extends Block
{
	/** Chance per item that it raises the compost level. */
	public static final Object2FloatMap<IItemProvider> field_220299_b = new Object2FloatOpenHashMap<>();

	static
	{
		// The vanilla chances of the items the stand-in has.
		field_220299_b.put(Items.field_221592_t, 0.3F);
		field_220299_b.put(Items.field_221634_ae, 0.3F);
		field_220299_b.put(Items.field_221674_ay, 0.3F);
		field_220299_b.put(Items.field_221774_cw, 0.5F);
		field_220299_b.put(Items.field_221796_dh, 0.5F);
		field_220299_b.put(Items.field_151034_e, 0.65F);
		field_220299_b.put(Items.field_221619_aU, 0.65F);
		field_220299_b.put(Items.field_221807_eN, 0.85F);
	}

	public ComposterBlock(AbstractBlock.Properties properties) { super(properties); }
}
