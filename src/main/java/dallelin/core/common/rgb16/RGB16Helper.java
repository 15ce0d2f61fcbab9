package dallelin.core.common.rgb16;

import net.minecraft.item.DyeColor;

/**
 * RGB16 indexes: 0 to 15 are the dyes by id; CUSTOM | red << 8 | green << 4 | blue is any other
 * colour with channels from 0 to 15. -1 means none.
 */
public class RGB16Helper
{
	public static final short CUSTOM = 0x1000;

	/**
	 * Channel levels of the dyes, in dye id order.
	 */
	private static final int[][] DYES =
	{
		{ 15, 15, 15 }, { 15, 8, 2 }, { 12, 5, 12 }, { 4, 11, 13 }, { 15, 13, 4 }, { 8, 12, 2 }, { 15, 9, 10 }, { 4, 5, 5 },
		{ 10, 10, 9 }, { 1, 10, 10 }, { 8, 3, 11 }, { 4, 4, 10 }, { 8, 5, 3 }, { 6, 8, 1 }, { 11, 3, 2 }, { 2, 2, 2 }
	};

	public static short getIndexFor(DyeColor dye)
	{
		return (short) dye.func_196059_a();
	}

	/**
	 * The dye of that name ("light_blue", "lightBlue" and "silver" work too), or -1.
	 */
	public static short getIndexFor(String dyeName)
	{
		if (dyeName == null) return -1;
		String name = dyeName.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
		if (name.equals("silver")) name = "light_gray";
		for (DyeColor dye : DyeColor.values())
			if (dye.func_176610_l().equals(name) || dye.func_176762_d().equals(name)) return getIndexFor(dye);
		return -1;
	}

	/**
	 * The nearest RGB16 colour to a 0xRRGGBB colour.
	 */
	public static short getIndexFor(int color)
	{
		return getIndexFor(Math.round(((color >> 16) & 255) / 17F), Math.round(((color >> 8) & 255) / 17F), Math.round((color & 255) / 17F));
	}

	public static short getIndexFor(int red, int green, int blue)
	{
		return (short) (CUSTOM | (clamp(red) << 8) | (clamp(green) << 4) | clamp(blue));
	}

	/**
	 * Red, green and blue levels from 0 to 15.
	 */
	public static int[] getChannels(short index)
	{
		if (index >= 0 && index < DYES.length) return DYES[index].clone();
		return new int[] { (index >> 8) & 15, (index >> 4) & 15, index & 15 };
	}

	public static int getColor(short index)
	{
		int[] channels = getChannels(index);
		return (channels[0] * 17) << 16 | (channels[1] * 17) << 8 | channels[2] * 17;
	}

	/**
	 * The id of the dye nearest to the colour.
	 */
	public static int getSimpleColor(short index)
	{
		if (index >= 0 && index < DYES.length) return index;
		int[] channels = getChannels(index);
		int best = 0, bestDistance = Integer.MAX_VALUE;

		for (int dye = 0; dye < DYES.length; dye++)
		{
			int red = DYES[dye][0] - channels[0], green = DYES[dye][1] - channels[1], blue = DYES[dye][2] - channels[2];
			int distance = red * red + green * green + blue * blue;
			if (distance < bestDistance)
			{
				bestDistance = distance;
				best = dye;
			}
		}

		return best;
	}

	public static DyeColor getDyeColor(short index)
	{
		return DyeColor.func_196056_a(getSimpleColor(index));
	}

	/**
	 * The channel levels in their colours, e.g. "R 10 G 5 B 4".
	 */
	public static String getTooltip(short index)
	{
		int[] channels = getChannels(index);
		return "\u00A7cR " + channels[0] + " \u00A7aG " + channels[1] + " \u00A79B " + channels[2];
	}

	private static int clamp(int level)
	{
		return Math.max(0, Math.min(15, level));
	}
}
