// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.fluid;

import net.minecraft.block.Blocks;

public class Fluids
{
	public static final Fluid field_204541_a = new Fluid();
	public static final FlowingFluid field_207212_b = new FlowingFluid(false, 5, () -> Blocks.field_150355_j);
	public static final FlowingFluid field_204546_a = new FlowingFluid(true, 5, () -> Blocks.field_150355_j);
	/**
	 * Lava ticks every 30 ticks in every world here; vanilla uses 10 in ultrawarm dimensions such
	 * as the Nether.
	 */
	public static final FlowingFluid field_207213_d = new FlowingFluid(false, 30, () -> Blocks.field_150353_l);
	public static final FlowingFluid field_204547_b = new FlowingFluid(true, 30, () -> Blocks.field_150353_l);

	static
	{
		field_207212_b.other = field_204546_a;
		field_204546_a.other = field_207212_b;
		field_207213_d.other = field_204547_b;
		field_204547_b.other = field_207213_d;
		field_204541_a.setRegistryName("minecraft:empty");
		field_207212_b.setRegistryName("minecraft:flowing_water");
		field_204546_a.setRegistryName("minecraft:water");
		field_207213_d.setRegistryName("minecraft:flowing_lava");
		field_204547_b.setRegistryName("minecraft:lava");
		for (Fluid f : new Fluid[] {field_204541_a, field_207212_b, field_204546_a, field_207213_d, field_204547_b}) net.minecraftforge.registries.ForgeRegistries.FLUIDS.register(f);
	}
}
