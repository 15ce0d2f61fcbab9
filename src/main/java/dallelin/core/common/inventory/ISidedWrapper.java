package dallelin.core.common.inventory;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

/**
 * A tile entity that gives each of its faces one of several item handlers.
 */
public interface ISidedWrapper
{
	SidedWrapper getSidedWrapper();

	/**
	 * Which handler each face gives, by handler index (-1 for none). Faces are kept as seen on a
	 * block facing SOUTH and turned with the block's facing.
	 */
	public static class SidedWrapper
	{
		private final InvWrapper[] wrappers;
		private final int defaultIndex;
		private final byte[] faceIndex = new byte[6];

		public SidedWrapper(int defaultIndex, InvWrapper[] wrappers)
		{
			this.wrappers = wrappers;
			this.defaultIndex = defaultIndex;
			for (Direction face : Direction.values()) setFaceIndex(face, defaultIndex);
		}

		public int getWrapperCount()
		{
			return wrappers.length;
		}

		public void setFaceIndex(Direction face, int index)
		{
			faceIndex[face.func_176745_a()] = (byte) (index >= 0 && index < wrappers.length ? index : -1);
		}

		public int getFaceIndex(Direction face)
		{
			return faceIndex[face.func_176745_a()];
		}

		/**
		 * The handler on the given side of a block with that facing; a null side gets the default
		 * handler.
		 */
		public LazyOptional<IItemHandler> getWrapper(Direction facing, @Nullable Direction side)
		{
			int index = side == null ? defaultIndex : getFaceIndex(toFace(facing, side));
			if (index < 0 || index >= wrappers.length) return LazyOptional.empty();
			InvWrapper wrapper = wrappers[index];
			return LazyOptional.of(() -> wrapper);
		}

		/**
		 * The face, as kept, of a side of a block with that facing.
		 */
		public static Direction toFace(Direction facing, Direction side)
		{
			if (side.func_176740_k().func_200128_b() || facing.func_176740_k().func_200128_b()) return side;
			Direction face = side;
			for (int turn = (Direction.SOUTH.func_176736_b() - facing.func_176736_b() + 4) % 4; turn > 0; turn--) face = face.func_176746_e();
			return face;
		}

		public void writeToNBT(CompoundNBT nbtTag)
		{
			nbtTag.func_74773_a("sides", faceIndex.clone());
		}

		public void readFromNBT(CompoundNBT nbtTag)
		{
			byte[] saved = nbtTag.func_74770_j("sides");
			if (saved.length == 6) System.arraycopy(saved, 0, faceIndex, 0, 6);
		}
	}
}
