// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.particles;

/** A coloured dust particle. */
public class RedstoneParticleData implements IParticleData
{
	private final float red, green, blue, alpha;

	public RedstoneParticleData(float red, float green, float blue, float alpha)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}
}
