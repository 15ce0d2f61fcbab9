// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.dispenser;

public interface IPosition
{
	double func_82615_a();
	double func_82617_b();
	double func_82616_c();
}
