package dallelin.terraqueous.common.misc;

import javax.annotation.Nonnull;

import net.minecraft.fluid.Fluid;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

/**
 * A single tank that is always full of one fluid: draining gives up to the capacity each time and
 * never lowers it, and nothing can be filled into it.
 */
public class InfiniteTank implements IFluidHandlerItem
{
	private final Fluid fluid;
	private final int capacity;
	private ItemStack container = ItemStack.field_190927_a;

	public InfiniteTank(Fluid fluid, int capacity)
	{
		this.fluid = fluid;
		this.capacity = capacity;
	}

	public InfiniteTank setContainer(ItemStack container)
	{
		this.container = container;
		return this;
	}

	@Nonnull
	@Override
	public ItemStack getContainer() { return this.container; }

	@Override
	public int getTanks() { return 1; }

	@Nonnull
	@Override
	public FluidStack getFluidInTank(int tank) { return new FluidStack(this.fluid, this.capacity); }

	@Override
	public int getTankCapacity(int tank) { return this.capacity; }

	@Override
	public boolean isFluidValid(int tank, @Nonnull FluidStack stack) { return stack.getFluid() == this.fluid; }

	/** Always full, so nothing goes in. */
	@Override
	public int fill(FluidStack resource, FluidAction action) { return 0; }

	@Nonnull
	@Override
	public FluidStack drain(FluidStack resource, FluidAction action)
	{
		return resource.isEmpty() || resource.getFluid() != this.fluid ? FluidStack.EMPTY : this.drain(resource.getAmount(), action);
	}

	@Nonnull
	@Override
	public FluidStack drain(int maxDrain, FluidAction action)
	{
		return maxDrain <= 0 ? FluidStack.EMPTY : new FluidStack(this.fluid, Math.min(maxDrain, this.capacity));
	}
}
