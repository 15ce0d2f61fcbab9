// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fluids;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** An amount (mB) of a fluid; saved as FluidName and Amount. */
public class FluidStack
{
	public static final FluidStack EMPTY = new FluidStack(Fluids.field_204541_a, 0);

	private final Fluid fluid;
	private int amount;

	public FluidStack(Fluid fluid, int amount)
	{
		this.fluid = fluid;
		this.amount = amount;
	}

	public Fluid getFluid() { return isEmpty() ? Fluids.field_204541_a : fluid; }
	public int getAmount() { return isEmpty() ? 0 : amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public void grow(int amount) { this.amount += amount; }
	public void shrink(int amount) { this.amount -= amount; }
	public boolean isEmpty() { return this == EMPTY || fluid == Fluids.field_204541_a || amount <= 0; }
	/**
	 * No NBT tag is kept, unlike Forge, so equality compares the fluid alone and two stacks with
	 * different tags would match.
	 */
	public boolean isFluidEqual(FluidStack other) { return getFluid() == other.getFluid(); }
	public FluidStack copy() { return new FluidStack(getFluid(), getAmount()); }

	public CompoundNBT writeToNBT(CompoundNBT nbt)
	{
		// No Tag entry is written, unlike Forge.
		nbt.func_74778_a("FluidName", fluid.getRegistryName().toString());
		nbt.func_74768_a("Amount", amount);
		return nbt;
	}

	public static FluidStack loadFluidStackFromNBT(CompoundNBT nbt)
	{
		if (nbt == null || !nbt.func_150297_b("FluidName", 8)) return EMPTY;
		Fluid fluid = ForgeRegistries.FLUIDS.getValue(new ResourceLocation(nbt.func_74779_i("FluidName")));
		if (fluid == null) return EMPTY;
		FluidStack stack = new FluidStack(fluid, nbt.func_74762_e("Amount"));
		return stack.isEmpty() ? EMPTY : stack;
	}
}
