// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util;

public interface IIntArray
{
	int func_221476_a(int index);

	void func_221477_a(int index, int value);

	int func_221478_a();
}
