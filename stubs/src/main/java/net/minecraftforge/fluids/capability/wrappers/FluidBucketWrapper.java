// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fluids.capability.wrappers;

import net.minecraft.fluid.Fluids;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

/** A bucket's fluid handler: one bucket (1000) of water or lava, nothing in the empty bucket; filling or draining swaps the bucket. */
public class FluidBucketWrapper implements IFluidHandlerItem, ICapabilityProvider
{
	private final LazyOptional<IFluidHandlerItem> holder = LazyOptional.of(() -> this);
	protected ItemStack container;

	public FluidBucketWrapper(ItemStack container)
	{
		this.container = container;
	}

	public ItemStack getContainer() { return container; }

	public FluidStack getFluid()
	{
		Item item = container.func_77973_b();
		// Only the two items tested here count as full, where Forge takes the fluid of any
		// BucketItem, and milk when it is enabled. Every other item reads as empty, so fill can
		// replace a milk bucket, which Forge refuses.
		return item == Items.field_151131_as ? new FluidStack(Fluids.field_204546_a, 1000) : item == Items.field_151129_at ? new FluidStack(Fluids.field_204547_b, 1000) : FluidStack.EMPTY;
	}

	public int getTanks() { return 1; }
	public FluidStack getFluidInTank(int tank) { return getFluid(); }
	public int getTankCapacity(int tank) { return 1000; }
	public boolean isFluidValid(int tank, FluidStack stack) { return true; }

	public int fill(FluidStack resource, FluidAction action)
	{
		ItemStack filled = FluidUtil.getFilledBucket(resource);
		if (container.func_190916_E() != 1 || resource.getAmount() < 1000 || !getFluid().isEmpty() || filled.func_190926_b()) return 0;
		if (action.execute()) container = filled;
		return 1000;
	}

	public FluidStack drain(FluidStack resource, FluidAction action)
	{
		return resource.isFluidEqual(getFluid()) ? drain(resource.getAmount(), action) : FluidStack.EMPTY;
	}

	public FluidStack drain(int maxDrain, FluidAction action)
	{
		FluidStack fluid = getFluid();
		if (container.func_190916_E() != 1 || maxDrain < 1000 || fluid.isEmpty()) return FluidStack.EMPTY;
		if (action.execute()) container = new ItemStack(Items.field_151133_ar);
		return fluid;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction facing)
	{
		return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY ? holder.cast() : LazyOptional.empty();
	}
}
