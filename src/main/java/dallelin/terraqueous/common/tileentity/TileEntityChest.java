/*
 * Holds three tile entity subclasses registered under the tile types in Values. Normal and Trapped
 * keep a default BlockState, taken from the block passed in or from a fixed Blocks entry, and
 * func_195044_w returns it while field_145850_b is null. Trapped also sends an extra update with
 * its current block after func_195482_p runs. Barrel sets a keepTile flag around func_213962_h, so
 * a func_145843_s call made inside it closes the lid with a sound instead of removing the tile.
 */
package dallelin.terraqueous.common.tileentity;

import net.minecraft.block.BarrelBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.tileentity.BarrelTileEntity;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3i;

import dallelin.terraqueous.Values;

public class TileEntityChest
{
	public static class Normal extends ChestTileEntity
	{
		/**
		 * Returned only while field_145850_b is null; after that the superclass answers.
		 */
		private final BlockState baseState;

		public Normal()
		{
			super(Values.tileChest);
			this.baseState = Blocks.field_150486_ae.func_176223_P();
		}

		public Normal(Block block)
		{
			super(Values.tileChest);
			this.baseState = block.func_176223_P();
		}

		@Override
		public BlockState func_195044_w()
		{
			if(this.field_145850_b == null) return this.baseState;
			return super.func_195044_w();
		}
	}

	public static class Trapped extends ChestTileEntity
	{
		/**
		 * Same role as in Normal, but it defaults to the Blocks entry used for this trapped
		 * variant.
		 */
		private final BlockState baseState;

		public Trapped()
		{
			super(Values.tileChestTrapped);
			this.baseState = Blocks.field_150447_bR.func_176223_P();
		}

		public Trapped(Block block)
		{
			super(Values.tileChestTrapped);
			this.baseState = block.func_176223_P();
		}

		@Override
		public BlockState func_195044_w()
		{
			if(this.field_145850_b == null) return this.baseState;
			return super.func_195044_w();
		}

		@Override
		protected void func_195482_p()
		{
			super.func_195482_p();
			// Update redstone state.
			this.field_145850_b.func_195593_d(this.field_174879_c.func_177977_b(), this.func_195044_w().func_177230_c());
		}
	}

	public static class Barrel extends BarrelTileEntity
	{
		/**
		 * True only while func_213962_h is running; during that time func_145843_s sets closeLid
		 * and does not reach the superclass.
		 */
		private boolean keepTile = false;
		/**
		 * Set by a removal that was caught, then read and cleared right after the superclass call
		 * returns, so each caught removal closes the lid once.
		 */
		private boolean closeLid = false;

		public Barrel()
		{
			super(Values.tileBarrel);
		}

		@Override
		public void func_213962_h()
		{
			// A removal requested by the superclass during this call is caught and turned into a lid close.
			this.keepTile = true;
			super.func_213962_h();

			BlockState state = this.func_195044_w();

			if(this.closeLid)
			{
				this.closeLid = false;

				// The sound and the state change happen only when field_220093_b is true in the
				// current state.
				if(state.func_177229_b(BarrelBlock.field_220093_b))
				{
					Vector3i vec = state.func_177229_b(BarrelBlock.field_220092_a).func_176730_m();
					// The sound sits half a block from the centre along the facing vector, for
					// example position (10,64,-3) with vector (0,1,0) gives (10.5, 65.0, -2.5).
					double x = this.field_174879_c.func_177958_n() + 0.5D + vec.func_177958_n() / 2.0D;
					double y = this.field_174879_c.func_177956_o() + 0.5D + vec.func_177956_o() / 2.0D;
					double z = this.field_174879_c.func_177952_p() + 0.5D + vec.func_177952_p() / 2.0D;
					this.field_145850_b.func_184148_a(null, x, y, z, SoundEvents.field_219601_N, SoundCategory.BLOCKS, 0.5F, this.field_145850_b.field_73012_v.nextFloat() * 0.1F + 0.9F);
					this.field_145850_b.func_180501_a(this.func_174877_v(), state.func_206870_a(BarrelBlock.field_220093_b, false), 3);
				}
			}

			// Cleared afterwards so that any later func_145843_s call removes the tile through the
			// superclass as usual.
			this.keepTile = false;
		}

		@Override
		public void func_145843_s()
		{
			if(this.keepTile)
			{
				this.closeLid = true;
			}
			else
			{
				super.func_145843_s();
			}
		}
	}
}
