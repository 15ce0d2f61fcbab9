// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.fluid;

import net.minecraft.block.BlockState;
import net.minecraft.tags.ITag;

/**
 * Level and source flag are fixed when the state is built, whereas vanilla reads them from the
 * state's properties.
 */
public class FluidState
{
	private final Fluid fluid;
	private final int level;
	private final boolean source;

	public FluidState(Fluid fluid, int level, boolean source)
	{
		this.fluid = fluid;
		this.level = level;
		this.source = source;
	}

	public Fluid func_206886_c() { return fluid; }
	public boolean func_206888_e() { return fluid == Fluids.field_204541_a; }
	public boolean func_206889_d() { return source && !func_206888_e(); }
	public int func_206882_g() { return func_206888_e() ? 0 : source ? 8 : level; }
	public boolean func_206884_a(ITag<Fluid> tag) { return tag.func_230235_a_(fluid); }
	public BlockState func_206883_i() { return fluid.func_204527_a(this); }

	@Override
	public String toString() { return "FluidState{" + fluid.getRegistryName() + "}"; }
}
