// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util;

public interface IStringSerializable
{
	String func_176610_l();
}
