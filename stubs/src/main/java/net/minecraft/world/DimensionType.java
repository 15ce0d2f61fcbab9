// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world;

public class DimensionType
{
	public static final DimensionType OVERWORLD = new DimensionType(true, false, true);
	public static final DimensionType NETHER = new DimensionType(false, true, false);
	public static final DimensionType END = new DimensionType(false, false, false);

	/**
	 * Only these three settings are kept; the game's type has many more.
	 */
	private final boolean hasSkyLight, ultrawarm, natural;

	public DimensionType(boolean hasSkyLight, boolean ultrawarm, boolean natural)
	{
		this.hasSkyLight = hasSkyLight;
		this.ultrawarm = ultrawarm;
		this.natural = natural;
	}

	public boolean func_218272_d() { return hasSkyLight; }
	public boolean func_236040_e_() { return ultrawarm; }
	public boolean func_236043_f_() { return natural; }
}
