// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client;

public class MouseHelper
{
	/** Left button held; set by whoever drives input. */
	public boolean leftDown;

	public boolean func_198030_b()
	{
		return this.leftDown;
	}
}
