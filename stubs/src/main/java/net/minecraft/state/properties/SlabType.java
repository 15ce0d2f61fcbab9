// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.state.properties;

import net.minecraft.util.IStringSerializable;

public enum SlabType implements IStringSerializable
{
	TOP, BOTTOM, DOUBLE;

	@Override
	public String func_176610_l() { return name().toLowerCase(java.util.Locale.ROOT); }

	@Override
	public String toString() { return func_176610_l(); }
}
