// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import net.minecraft.block.material.MaterialColor;
import net.minecraft.util.IStringSerializable;

public enum DyeColor implements IStringSerializable
{
	WHITE(0, "white", MaterialColor.field_151666_j),
	ORANGE(1, "orange", MaterialColor.field_151676_q),
	MAGENTA(2, "magenta", MaterialColor.field_151675_r),
	LIGHT_BLUE(3, "light_blue", MaterialColor.field_151674_s),
	YELLOW(4, "yellow", MaterialColor.field_151673_t),
	LIME(5, "lime", MaterialColor.field_151672_u),
	PINK(6, "pink", MaterialColor.field_151671_v),
	GRAY(7, "gray", MaterialColor.field_151670_w),
	LIGHT_GRAY(8, "light_gray", MaterialColor.field_197656_x),
	CYAN(9, "cyan", MaterialColor.field_151679_y),
	PURPLE(10, "purple", MaterialColor.field_151678_z),
	BLUE(11, "blue", MaterialColor.field_151649_A),
	BROWN(12, "brown", MaterialColor.field_151650_B),
	GREEN(13, "green", MaterialColor.field_151651_C),
	RED(14, "red", MaterialColor.field_151645_D),
	BLACK(15, "black", MaterialColor.field_151646_E);

	private final int id;
	private final String name;
	private final MaterialColor mapColor;

	/** Sign text colour; the stand-in uses the map colour. */
	public int func_196057_c() { return mapColor.field_76291_p; }

	DyeColor(int id, String name, MaterialColor mapColor)
	{
		this.id = id;
		this.name = name;
		this.mapColor = mapColor;
	}

	public int func_196059_a() { return id; }

	public String func_176762_d() { return name; }

	@Override
	public String func_176610_l() { return name; }

	public MaterialColor func_196055_e() { return mapColor; }

	/** Out of range gives WHITE. */
	public static DyeColor func_196056_a(int id)
	{
		return id >= 0 && id < values().length ? values()[id] : WHITE;
	}

	@Override
	public String toString() { return name; }
}
