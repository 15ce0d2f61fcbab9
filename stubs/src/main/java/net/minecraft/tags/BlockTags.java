// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockTags
{
	/**
	 * Unknown block names give null and drop out of their tag; the host fails a tag with missing
	 * required entries.
	 */
	private static final TagRegistry<Block> REGISTRY = new TagRegistry<Block>("blocks", name -> ForgeRegistries.BLOCKS.containsKey(name) ? ForgeRegistries.BLOCKS.getValue(name) : null);

	public static final ITag.INamedTag<Block> field_200030_g = func_199894_a("saplings");
	public static final ITag.INamedTag<Block> field_200031_h = func_199894_a("logs");
	public static final ITag.INamedTag<Block> field_206952_E = func_199894_a("leaves");
	public static final ITag.INamedTag<Block> field_219748_G = func_199894_a("fences");
	public static final ITag.INamedTag<Block> field_219757_z = func_199894_a("walls");
	public static final ITag.INamedTag<Block> field_232877_ar_ = func_199894_a("wall_post_override");

	public static ITag.INamedTag<Block> func_199894_a(String id) { return REGISTRY.func_232937_a_(id); }
	public static ITag.INamedTag<Block> createOptional(net.minecraft.util.ResourceLocation name) { return REGISTRY.createOptional(name); }
	public static TagRegistry<Block> getCollection() { return REGISTRY; }
}
