/*
 * Colour-carrying gate tile that records in wall-clock milliseconds when setLastUsed was last
 * called, and saves that time under "last_used" so it survives reloading.
 */
package dallelin.terraqueous.common.tileentity;

import net.minecraft.item.DyeColor;
import net.minecraft.nbt.CompoundNBT;

import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.terraqueous.Values;

public class TileEntityPergolaGate extends TileEntityRGB16
{
	private long lastUsed;

	public TileEntityPergolaGate()
	{
		super(Values.tilePergolaGate, DyeColor.WHITE);
	}

	@Override
	protected void buildNBT(CompoundNBT nbtTag)
	{
		super.buildNBT(nbtTag);

		nbtTag.func_74772_a("last_used", lastUsed);
	}

	@Override
	protected void processNBT(CompoundNBT nbtTag)
	{
		super.processNBT(nbtTag);

		// A missing key reads as 0, which looks like a gate never used.
		lastUsed = nbtTag.func_74763_f("last_used");
	}

	public void setLastUsed()
	{
		lastUsed = System.currentTimeMillis();
	}

	public long getLastUsed()
	{
		return lastUsed;
	}
}
