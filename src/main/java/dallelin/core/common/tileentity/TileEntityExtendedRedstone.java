package dallelin.core.common.tileentity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

/**
 * Carries a redstone signal along a line of its blocks further than a wire: the signal drops by
 * one level only every "stretch" blocks. The block gives getRSPower as its weak power.
 */
public class TileEntityExtendedRedstone extends TileEntityBase
{
	private final int stretch;
	private boolean enabled = true;
	/**
	 * The signal in steps of 1/stretch level.
	 */
	private int signal;

	public TileEntityExtendedRedstone(TileEntityType<?> type)
	{
		this(type, 1);
	}

	public TileEntityExtendedRedstone(TileEntityType<?> type, int stretch)
	{
		super(type);
		this.stretch = Math.max(1, stretch);
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public int getRSPower()
	{
		return (signal + stretch - 1) / stretch;
	}

	/**
	 * Takes the strongest of the power reaching it from other blocks and of its neighbours' signal
	 * less one step; a change is passed on to the neighbours.
	 */
	public void updatePower()
	{
		if (field_145850_b == null || field_145850_b.field_72995_K) return;
		int newSignal = 0;

		if (enabled)
		{
			for (Direction side : Direction.values())
			{
				BlockPos nextPos = field_174879_c.func_177972_a(side);
				TileEntity next = field_145850_b.func_175625_s(nextPos);
				if (next instanceof TileEntityExtendedRedstone)
					newSignal = Math.max(newSignal, ((TileEntityExtendedRedstone) next).signal * stretch / ((TileEntityExtendedRedstone) next).stretch - 1);
				else
					newSignal = Math.max(newSignal, field_145850_b.func_175651_c(nextPos, side) * stretch);
			}
		}

		if (newSignal != signal)
		{
			signal = newSignal;
			func_70296_d();
			field_145850_b.func_195593_d(field_174879_c, func_195044_w().func_177230_c());
		}
	}

	@Override
	protected void buildNBT(CompoundNBT nbtTag)
	{
		nbtTag.func_74757_a("enabled", enabled);
		nbtTag.func_74768_a("signal", signal);
	}

	@Override
	protected void processNBT(CompoundNBT nbtTag)
	{
		enabled = nbtTag.func_74767_n("enabled");
		signal = nbtTag.func_74762_e("signal");
	}
}
