/*
 * Stores a planter's soil as either a block item or a fluid, saved only in full saves through the
 * SaveOnly hooks, and derives the BlockState used to draw the soil. setSoilBlock clears the fluid,
 * and both setters clear the cached state so getSoilState rebuilds it on the next call.
 * getPickBlock returns the soil item or, when asked, a filled bucket for the fluid.
 */
package dallelin.terraqueous.common.tileentity;

import javax.annotation.Nonnull;

import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;

import dallelin.core.common.Function;
import dallelin.core.common.UseContext;
import dallelin.core.common.rgb16.IRGB16_Tile;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockFlowerPot;
import dallelin.terraqueous.common.block.BlockPlanter;

public class TileEntityPlanter extends TileEntityRGB16 implements IRGB16_Tile
{
	private ItemStack soilBlock = ItemStack.field_190927_a;
	private FluidStack soilFluid = FluidStack.EMPTY;
	/**
	 * Cached soil state; null means recompute, and it is filled only while field_72995_K is false.
	 */
	private BlockState soilState = null;

	public TileEntityPlanter()
	{
		super(Values.tilePlanter, BlockFlowerPot.BASE_COLOR);
	}

	@Override
	protected void buildNBT_SaveOnly(CompoundNBT nbtTag)
	{
		super.buildNBT_SaveOnly(nbtTag);

		// Only one kind of soil is written, and the block takes priority over the fluid.
		if (!soilBlock.func_190926_b())
			nbtTag.func_218657_a("soil_block", soilBlock.func_77955_b(new CompoundNBT()));
		else if (!soilFluid.isEmpty())
			nbtTag.func_218657_a("soil_fluid", soilFluid.writeToNBT(new CompoundNBT()));
	}

	@Override
	protected void processNBT_SaveOnly(CompoundNBT nbtTag)
	{
		super.processNBT_SaveOnly(nbtTag);

		// Absent keys leave the current fields untouched rather than clearing them.
		if (nbtTag.func_74764_b("soil_block"))
			soilBlock = ItemStack.func_199557_a(nbtTag.func_74775_l("soil_block"));
		else if (nbtTag.func_74764_b("soil_fluid"))
			soilFluid = FluidStack.loadFluidStackFromNBT(nbtTag.func_74775_l("soil_fluid"));
	}

	public ItemStack getPickBlock(boolean bucketFluid)
	{
		if (!soilBlock.func_190926_b())
			return soilBlock;
		else if (bucketFluid && !soilFluid.isEmpty())
			return FluidUtil.getFilledBucket(soilFluid);
		else
			return ItemStack.field_190927_a;
	}

	public BlockState getSoilState()
	{
		if (soilState == null && field_145850_b != null && !field_145850_b.field_72995_K)
		{
			if (!soilBlock.func_190926_b())
			{
				Item item = soilBlock.func_77973_b();

				if (item instanceof BlockItem)
					soilState = ((BlockItem) item).func_179223_d().func_196258_a(new UseContext(field_145850_b, null, soilBlock));
				else
				{
					// An accepted non-block soil item, such as a shovel-type tool, is dropped into
					// the world, cleared, and the block's SOIL property is set to NONE.
					Function.dropItem(field_145850_b, field_174879_c, soilBlock);
					soilBlock = ItemStack.field_190927_a;

					Function.setBlock(field_145850_b, field_174879_c, func_195044_w().func_206870_a(BlockPlanter.SOIL, BlockPlanter.SoilType.NONE), true);
				}
			}

			// When a fluid is present its state overrides any block state computed above.
			if (!soilFluid.isEmpty()) soilState = soilFluid.getFluid().func_207188_f().func_206883_i();
		}

		return soilState;
	}

	public void setSoilFluid(@Nonnull FluidStack stack)
	{
		soilState = null;
		soilFluid = stack;
	}

	@Nonnull
	public FluidStack getSoilFluid()
	{
		return soilFluid;
	}

	public void setSoilBlock(@Nonnull ItemStack stack)
	{
		// Accepts empty stacks, block items or shovel-type items; anything else is ignored,
		// keeping the current soil.
		if (stack.func_190926_b() || stack.func_77973_b() instanceof BlockItem || stack.func_77973_b().getToolTypes(stack).contains(ToolType.SHOVEL))
		{
			soilState = null;
			soilBlock = stack;
			setSoilFluid(FluidStack.EMPTY);
		}
	}

	@Nonnull
	public ItemStack getSoilBlock()
	{
		return soilBlock;
	}
}
