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

	/** The first player to open it opens the lid; the block's scheduled tick checks it again in 5 ticks. */
	@Override
	public void func_174889_b(net.minecraft.entity.player.PlayerEntity player)
	{
		super.func_174889_b(player);
		BlockState state = this.func_195044_w();
		if (!state.func_177229_b(BarrelBlock.field_220093_b)) this.field_145850_b.func_180501_a(this.field_174879_c, state.func_206870_a(BarrelBlock.field_220093_b, true), 3);
		this.field_145850_b.func_205220_G_().func_205360_a(this.field_174879_c, state.func_177230_c(), 5);
	}

	/**
	 * The barrel's scheduled check: one still open checks again later; a tile no longer on the vanilla barrel block removes itself; a
	 * barrel nobody has open any more closes.
	 */
	public void func_213962_h()
	{
		if (this.field_145850_b == null) return;
		BlockState state = this.func_195044_w();
		if (this.field_145987_o > 0)
		{
			this.field_145850_b.func_205220_G_().func_205360_a(this.field_174879_c, state.func_177230_c(), 5);
			return;
		}

		if (state.func_177230_c() != Blocks.field_222422_lK)
		{
			this.func_145843_s();
			return;
		}

		if (state.func_177229_b(BarrelBlock.field_220093_b)) this.field_145850_b.func_180501_a(this.field_174879_c, state.func_206870_a(BarrelBlock.field_220093_b, false), 3);
	}
}
