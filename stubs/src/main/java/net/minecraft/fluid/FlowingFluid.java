// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.fluid;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.world.IWorldReader;

/** Water or lava: a still fluid with its flowing form and block. */
public class FlowingFluid extends Fluid
{
	private final int tickRate;
	private final boolean still;
	private final Supplier<Block> block;
	FlowingFluid other;

	public FlowingFluid(boolean still, int tickRate, Supplier<Block> block)
	{
		this.still = still;
		this.tickRate = tickRate;
		this.block = block;
	}

	public FluidState func_207204_a(boolean falling) { return func_210197_e().func_207188_f(); }
	public Fluid func_210197_e() { return still ? this : other; }
	public Fluid func_210198_f() { return still ? other : this; }

	@Override
	public int func_205569_a(IWorldReader world) { return tickRate; }

	@Override
	public boolean func_207187_a(Fluid f) { return f == this || f == other; }

	@Override
	public BlockState func_204527_a(FluidState state) { return block.get().func_176223_P(); }
}
