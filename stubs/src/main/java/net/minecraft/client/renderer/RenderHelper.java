// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer;

public class RenderHelper
{
	public static void func_74518_a() {}
	public static void func_227780_a_() {}
	public static void func_227783_c_() {}
	public static void func_227784_d_() {}
}
