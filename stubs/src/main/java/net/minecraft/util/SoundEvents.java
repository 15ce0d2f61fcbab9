// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util;

/** The host's sounds, named by their field; the stand-in plays none. */
public class SoundEvents
{
	/**
	 * Each id here is the lowercased field name in the minecraft namespace, not the id the library
	 * registers for that sound.
	 */
	public static final SoundEvent field_187534_aX = new SoundEvent(new ResourceLocation("minecraft", "field_187534_ax"));
	public static final SoundEvent field_187577_bU = new SoundEvent(new ResourceLocation("minecraft", "field_187577_bu"));
	public static final SoundEvent field_187630_M = new SoundEvent(new ResourceLocation("minecraft", "field_187630_m"));
	public static final SoundEvent field_187646_bt = new SoundEvent(new ResourceLocation("minecraft", "field_187646_bt"));
	public static final SoundEvent field_187652_bv = new SoundEvent(new ResourceLocation("minecraft", "field_187652_bv"));
	public static final SoundEvent field_187719_p = new SoundEvent(new ResourceLocation("minecraft", "field_187719_p"));
	public static final SoundEvent field_187807_fF = new SoundEvent(new ResourceLocation("minecraft", "field_187807_ff"));
	public static final SoundEvent field_187809_fG = new SoundEvent(new ResourceLocation("minecraft", "field_187809_fg"));
	public static final SoundEvent field_187811_fH = new SoundEvent(new ResourceLocation("minecraft", "field_187811_fh"));
	public static final SoundEvent field_187813_fI = new SoundEvent(new ResourceLocation("minecraft", "field_187813_fi"));
	public static final SoundEvent field_187815_fJ = new SoundEvent(new ResourceLocation("minecraft", "field_187815_fj"));
	public static final SoundEvent field_187883_gR = new SoundEvent(new ResourceLocation("minecraft", "field_187883_gr"));
	public static final SoundEvent field_187885_gS = new SoundEvent(new ResourceLocation("minecraft", "field_187885_gs"));
	public static final SoundEvent field_190021_aL = new SoundEvent(new ResourceLocation("minecraft", "field_190021_al"));
	public static final SoundEvent field_219601_N = new SoundEvent(new ResourceLocation("minecraft", "field_219601_n"));
	public static final SoundEvent field_219626_bz = new SoundEvent(new ResourceLocation("minecraft", "field_219626_bz"));
}
