// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;

import net.minecraft.util.IItemProvider;

public class ComposterBlock extends Block
{
	/** Chance per item that it raises the compost level. */
	public static final Object2FloatMap<IItemProvider> field_220299_b = new Object2FloatOpenHashMap<>();

	public ComposterBlock(AbstractBlock.Properties properties) { super(properties); }
}
