/*
 * Converts between packed 0xRRGGBB colours and RGB, HSL or HSV float triples. Both builders reduce
 * to fromChroma, and both readers share hue.
 */
package dallelin.core.common;

import net.minecraft.util.math.MathHelper;

/**
 * Colours are 0xRRGGBB ints; the RGB, HSL and HSV components are floats from 0 to 1.
 */
public class ColorHelper
{
	public static int rgbToColor(float red, float green, float blue)
	{
		// Each component is clamped to 0..1 and rounded, so 0.5 becomes 128, and out-of-range
		// input cannot spill into the next byte.
		return (component(red) << 16) | (component(green) << 8) | component(blue);
	}

	public static float[] colorToRGB(int color)
	{
		return new float[] { ((color >> 16) & 255) / 255F, ((color >> 8) & 255) / 255F, (color & 255) / 255F };
	}

	public static int hslToColor(float hue, float saturation, float lightness)
	{
		float chroma = (1F - Math.abs(2F * lightness - 1F)) * saturation;
		return fromChroma(hue, chroma, lightness - chroma / 2F);
	}

	public static int hsvToColor(float hue, float saturation, float value)
	{
		float chroma = value * saturation;
		return fromChroma(hue, chroma, value - chroma);
	}

	public static float[] colorToHSL(int color)
	{
		float[] rgb = colorToRGB(color);
		float max = Math.max(rgb[0], Math.max(rgb[1], rgb[2])), min = Math.min(rgb[0], Math.min(rgb[1], rgb[2]));
		float lightness = (max + min) / 2F;
		// Grey colours, where max equals min, get saturation 0. The clamp catches float error
		// pushing the value past 1.
		float saturation = max == min ? 0F : (max - min) / (1F - Math.abs(2F * lightness - 1F));
		return new float[] { hue(rgb, max, min), MathHelper.func_76131_a(saturation, 0F, 1F), lightness };
	}

	public static float[] colorToHSV(int color)
	{
		float[] rgb = colorToRGB(color);
		float max = Math.max(rgb[0], Math.max(rgb[1], rgb[2])), min = Math.min(rgb[0], Math.min(rgb[1], rgb[2]));
		return new float[] { hue(rgb, max, min), max == 0F ? 0F : (max - min) / max, max };
	}

	private static float hue(float[] rgb, float max, float min)
	{
		if (max == min) return 0F;
		float delta = max - min, hue;
		// The red case can go negative. For 0xFF00FF, (0 - 1) / 1 = -1, over 6 is -1/6, and the
		// last line adds 1 to give 5/6.
		if (max == rgb[0]) hue = ((rgb[1] - rgb[2]) / delta) % 6F;
		else if (max == rgb[1]) hue = (rgb[2] - rgb[0]) / delta + 2F;
		else hue = (rgb[0] - rgb[1]) / delta + 4F;
		hue /= 6F;
		return hue < 0F ? hue + 1F : hue;
	}

	private static int fromChroma(float hue, float chroma, float match)
	{
		// Hue 1 or above wraps to 0 and negatives become 0, so sector runs from 0 up to but not 6.
		// Example: hue 5/6 gives sector 5 and second = chroma, and the default case sets red and
		// blue, giving magenta.
		float sector = (hue >= 1F ? 0F : Math.max(hue, 0F)) * 6F;
		float second = chroma * (1F - Math.abs(sector % 2F - 1F));
		float red, green, blue;

		switch ((int) sector)
		{
			case 0: red = chroma; green = second; blue = 0F; break;
			case 1: red = second; green = chroma; blue = 0F; break;
			case 2: red = 0F; green = chroma; blue = second; break;
			case 3: red = 0F; green = second; blue = chroma; break;
			case 4: red = second; green = 0F; blue = chroma; break;
			default: red = chroma; green = 0F; blue = second; break;
		}

		// match lifts all three channels to the target lightness or value. For example, HSL (0, 1,
		// 0.5) gives chroma 1 and match 0, which is 0xFF0000.
		return rgbToColor(red + match, green + match, blue + match);
	}

	private static int component(float value)
	{
		return Math.round(MathHelper.func_76131_a(value, 0F, 1F) * 255F);
	}
}
