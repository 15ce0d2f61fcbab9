package dallelin.core.common.rgb16;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;

/**
 * A colour held as an RGB16 index (see RGB16Helper): one of the 16 dyes or a colour with 16
 * levels per channel.
 */
public class RGB16
{
	private short index;

	/**
	 * Channels from 0 to 15.
	 */
	public RGB16(int red, int green, int blue)
	{
		this.index = RGB16Helper.getIndexFor(red, green, blue);
	}

	public RGB16(short index)
	{
		this.index = index;
	}

	public short getIndex()
	{
		return index;
	}

	public boolean setIndex(short index)
	{
		if (this.index == index) return false;
		this.index = index;
		return true;
	}

	public int getColor()
	{
		return RGB16Helper.getColor(index);
	}

	/**
	 * Becomes the named dye; false when the name is no dye or nothing changed.
	 */
	public boolean setValues(String dyeName)
	{
		short dyeIndex = RGB16Helper.getIndexFor(dyeName);
		return dyeIndex > -1 && setIndex(dyeIndex);
	}

	/**
	 * Dyeing by a player mixes the dye in: each channel moves halfway to the dye's (rounded toward
	 * it), so the same dye used again reaches the dye's levels. Without a player it sets the dye.
	 */
	public boolean recolor(@Nullable PlayerEntity player, String dyeName)
	{
		short dyeIndex = RGB16Helper.getIndexFor(dyeName);
		if (dyeIndex < 0) return false;
		if (player == null || index == dyeIndex) return setIndex(dyeIndex);
		int[] own = RGB16Helper.getChannels(index), dye = RGB16Helper.getChannels(dyeIndex);
		int red = dye[0] + (own[0] - dye[0]) / 2, green = dye[1] + (own[1] - dye[1]) / 2, blue = dye[2] + (own[2] - dye[2]) / 2;
		return setIndex(red == dye[0] && green == dye[1] && blue == dye[2] ? dyeIndex : RGB16Helper.getIndexFor(red, green, blue));
	}
}
