// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

/** One tank kept in the item's tag under "Fluid"; works only on a single item. */
public class FluidHandlerItemStack implements IFluidHandlerItem, ICapabilityProvider
{
	public static final String FLUID_NBT_KEY = "Fluid";

	private final LazyOptional<IFluidHandlerItem> holder = LazyOptional.of(() -> this);
	protected ItemStack container;
	protected int capacity;

	public FluidHandlerItemStack(ItemStack container, int capacity)
	{
		this.container = container;
		this.capacity = capacity;
	}

	public ItemStack getContainer() { return container; }

	public FluidStack getFluid()
	{
		CompoundNBT tag = container.func_77978_p();
		return tag == null || !tag.func_74764_b(FLUID_NBT_KEY) ? FluidStack.EMPTY : FluidStack.loadFluidStackFromNBT(tag.func_74775_l(FLUID_NBT_KEY));
	}

	protected void setFluid(FluidStack fluid)
	{
		container.func_196082_o().func_218657_a(FLUID_NBT_KEY, fluid.writeToNBT(new CompoundNBT()));
	}

	protected void setContainerToEmpty()
	{
		container.func_196082_o().func_82580_o(FLUID_NBT_KEY);
	}

	public int getTanks() { return 1; }
	public FluidStack getFluidInTank(int tank) { return getFluid(); }
	public int getTankCapacity(int tank) { return capacity; }
	public boolean isFluidValid(int tank, FluidStack stack) { return true; }
	public boolean canFillFluidType(FluidStack fluid) { return true; }
	public boolean canDrainFluidType(FluidStack fluid) { return true; }

	public int fill(FluidStack resource, FluidAction action)
	{
		if (container.func_190916_E() != 1 || resource.isEmpty() || !canFillFluidType(resource)) return 0;
		FluidStack contained = getFluid();

		if (contained.isEmpty())
		{
			int filled = Math.min(capacity, resource.getAmount());
			// Stores a new stack built from the resource's fluid and the filled amount, so any tag
			// on the resource is dropped; Forge copies the resource there and keeps its tag.
			if (action.execute()) setFluid(new FluidStack(resource.getFluid(), filled));
			return filled;
		}

		if (!contained.isFluidEqual(resource)) return 0;
		int filled = Math.min(capacity - contained.getAmount(), resource.getAmount());
		if (action.execute() && filled > 0)
		{
			contained.grow(filled);
			setFluid(contained);
		}
		return filled;
	}

	public FluidStack drain(FluidStack resource, FluidAction action)
	{
		if (container.func_190916_E() != 1 || resource.isEmpty() || !resource.isFluidEqual(getFluid())) return FluidStack.EMPTY;
		return drain(resource.getAmount(), action);
	}

	public FluidStack drain(int maxDrain, FluidAction action)
	{
		FluidStack contained = getFluid();
		if (container.func_190916_E() != 1 || maxDrain <= 0 || contained.isEmpty() || !canDrainFluidType(contained)) return FluidStack.EMPTY;

		int drained = Math.min(contained.getAmount(), maxDrain);
		// The result is likewise built from the fluid and amount only, without the stored stack's
		// tag, where Forge returns a copy of the stored stack.
		FluidStack result = new FluidStack(contained.getFluid(), drained);
		if (action.execute())
		{
			contained.shrink(drained);
			if (contained.getAmount() <= 0) setContainerToEmpty();
			else setFluid(contained);
		}
		return result;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction facing)
	{
		return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY ? holder.cast() : LazyOptional.empty();
	}
}
