// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.api.distmarker;

public enum Dist
{
	CLIENT, DEDICATED_SERVER;

	public boolean isClient() { return this == CLIENT; }
}
