// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.block.BarrelBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;

public class BarrelTileEntity extends LockableLootTileEntity
{
	public BarrelTileEntity(TileEntityType<?> type)
	{
		super(type);
	}

	/**
	 * The barrel's scheduled check: a tile no longer on the vanilla barrel block removes itself; a
	 * barrel nobody has open any more closes.
	 */
	public void func_213962_h()
	{
		if (this.field_145850_b == null) return;
		BlockState state = this.func_195044_w();

		if (state.func_177230_c() != Blocks.field_222422_lK)
		{
			this.func_145843_s();
			return;
		}

		if (this.field_145987_o <= 0 && state.func_177229_b(BarrelBlock.field_220093_b)) this.field_145850_b.func_180501_a(this.field_174879_c, state.func_206870_a(BarrelBlock.field_220093_b, false), 3);
	}
}
