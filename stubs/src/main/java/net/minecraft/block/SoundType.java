// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundType
{
	public static final SoundType field_185848_a = of("wood");
	public static final SoundType field_185849_b = of("gravel");
	public static final SoundType field_185850_c = of("grass");
	public static final SoundType field_185851_d = of("stone");
	/**
	 * The game's metal has pitch 1.5, but every type built by the helper here gets volume and
	 * pitch 1.0.
	 */
	public static final SoundType field_185852_e = of("metal");
	public static final SoundType field_185853_f = of("glass");
	public static final SoundType field_185854_g = of("wool");
	public static final SoundType field_185855_h = of("sand");

	public final float field_185860_m, field_185861_n;
	private final SoundEvent breakSound, stepSound, placeSound, hitSound, fallSound;

	public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound)
	{
		this.field_185860_m = volume;
		this.field_185861_n = pitch;
		this.breakSound = breakSound;
		this.stepSound = stepSound;
		this.placeSound = placeSound;
		this.hitSound = hitSound;
		this.fallSound = fallSound;
	}

	private static SoundType of(String name)
	{
		return new SoundType(1.0F, 1.0F, ev(name, "break"), ev(name, "step"), ev(name, "place"), ev(name, "hit"), ev(name, "fall"));
	}

	private static SoundEvent ev(String name, String what) { return new SoundEvent(new ResourceLocation("block." + name + "." + what)); }

	public float func_185843_a() { return field_185860_m; }
	public float func_185847_b() { return field_185861_n; }
	public SoundEvent func_185845_c() { return breakSound; }
	public SoundEvent func_185844_d() { return stepSound; }
	public SoundEvent func_185841_e() { return placeSound; }
	public SoundEvent func_185846_f() { return hitSound; }
	public SoundEvent func_185842_g() { return fallSound; }
}
