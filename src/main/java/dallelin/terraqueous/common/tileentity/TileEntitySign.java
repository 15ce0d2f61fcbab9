package dallelin.terraqueous.common.tileentity;

import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.tileentity.TileEntityType;

import dallelin.terraqueous.Values;

/**
 * A vanilla sign under the mod's own tile type, so the mod's sign blocks are valid for it and its
 * renderer is bound to it.
 */
public class TileEntitySign extends SignTileEntity
{
	@Override
	public TileEntityType<?> func_200662_C()
	{
		return Values.tileSign;
	}
}
