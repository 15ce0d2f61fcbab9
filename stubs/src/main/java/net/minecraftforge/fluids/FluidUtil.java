// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fluids;

import net.minecraft.fluid.Fluids;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidUtil
{
	/** The item's fluid handler; a copy of one item is asked, as the host does. */
	public static LazyOptional<IFluidHandlerItem> getFluidHandler(ItemStack stack)
	{
		ItemStack one = stack.func_77946_l();
		one.func_190920_e(1);
		return one.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null);
	}

	/** The fluid handler of the tile entity at pos, on that side. */
	public static LazyOptional<IFluidHandler> getFluidHandler(World world, BlockPos pos, Direction side)
	{
		TileEntity tile = world.func_175625_s(pos);
		return tile == null ? LazyOptional.empty() : tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, side);
	}

	/** A bucket of the fluid: water and lava only. */
	public static ItemStack getFilledBucket(FluidStack fluid)
	{
		if (fluid.getFluid() == Fluids.field_204546_a) return new ItemStack(Items.field_151131_as);
		if (fluid.getFluid() == Fluids.field_204547_b) return new ItemStack(Items.field_151129_at);
		return ItemStack.field_190927_a;
	}
}
