// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.fluid;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.tags.ITag;
import net.minecraft.world.IWorldReader;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Unlike vanilla, this Fluid is concrete: any fluid that does not override gets a tick rate of 5
 * and air as its block.
 */
public class Fluid extends ForgeRegistryEntry<Fluid>
{
	/**
	 * Every fluid's default state here is a level 0 source, flowing forms included, whereas
	 * vanilla's flowing fluids are never sources.
	 */
	private final FluidState defaultState = new FluidState(this, 0, true);

	private net.minecraftforge.fluids.FluidAttributes attributes;

	public FluidState func_207188_f() { return defaultState; }

	/** Forge's fluid attributes: lava is 1300 K, the rest 300 K. */
	public net.minecraftforge.fluids.FluidAttributes getAttributes()
	{
		if (attributes == null)
		{
			boolean lava = this == Fluids.field_204547_b || this == Fluids.field_207213_d;
			attributes = new net.minecraftforge.fluids.FluidAttributes(lava ? 1300 : 300, new net.minecraft.util.SoundEvent(new net.minecraft.util.ResourceLocation(lava ? "item.bucket.empty_lava" : "item.bucket.empty")));
		}
		return attributes;
	}
	public int func_205569_a(IWorldReader world) { return 5; }
	public boolean func_207187_a(Fluid other) { return other == this; }
	public boolean func_207185_a(ITag<Fluid> tag) { return tag.func_230235_a_(this); }
	public BlockState func_204527_a(FluidState state) { return Blocks.field_150350_a.func_176223_P(); }
	public boolean func_207193_c(FluidState state) { return state.func_206889_d(); }
}
