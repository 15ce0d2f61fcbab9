/*
 * Enchanting table block entity that only changes the reported tile entity type to its own
 * registered one.
 */
package dallelin.terraqueous.common.tileentity;

import net.minecraft.tileentity.EnchantingTableTileEntity;
import net.minecraft.tileentity.TileEntityType;

import dallelin.terraqueous.Values;

public class TileEntityEnderTable extends EnchantingTableTileEntity
{
	@Override
	public TileEntityType<?> func_200662_C()
	{
		return Values.tileEnderTable;
	}
}
