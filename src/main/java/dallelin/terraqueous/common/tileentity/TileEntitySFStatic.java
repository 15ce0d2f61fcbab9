package dallelin.terraqueous.common.tileentity;

import net.minecraft.tileentity.TileEntity;

import dallelin.terraqueous.Values;

/**
 * The tile of every storm forge piece other than the alter. It holds nothing and never ticks; the
 * alter's TileEntitySFController does the work.
 */
public class TileEntitySFStatic extends TileEntity
{
	public TileEntitySFStatic()
	{
		super(Values.tileStormForgeBlock);
	}
}
