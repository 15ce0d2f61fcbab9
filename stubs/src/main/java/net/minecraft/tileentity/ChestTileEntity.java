// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class ChestTileEntity extends LockableLootTileEntity
{
	public ChestTileEntity(TileEntityType<?> type)
	{
		super(type);
	}

	/**
	 * Opening or closing changes the redstone of a trapped chest, so neighbours are told.
	 */
	@Override
	protected void func_195482_p()
	{
		if (this.field_145850_b != null) this.field_145850_b.func_195593_d(this.field_174879_c, this.func_195044_w().func_177230_c());
	}

	/**
	 * How many players have the chest at pos open.
	 */
	public static int func_195481_a(IBlockReader world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);
		return tile instanceof ChestTileEntity ? ((ChestTileEntity) tile).field_145987_o : 0;
	}
}
