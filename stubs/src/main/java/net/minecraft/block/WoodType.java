// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

public class WoodType
{
	public static final WoodType field_227038_a_ = new WoodType("oak");

	protected WoodType(String name) {}
}
