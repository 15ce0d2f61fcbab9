// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.particles;

/** The host's particles, named by their field; the stand-in draws none. */
public class ParticleTypes
{
	public static final IParticleData field_197594_E = new IParticleData() {};
	public static final IParticleData field_197599_J = new IParticleData() {};
	public static final IParticleData field_197601_L = new IParticleData() {};
	public static final IParticleData field_197618_k = new IParticleData() {};
	public static final IParticleData field_197623_p = new IParticleData() {};
	public static final IParticleData field_197631_x = new IParticleData() {};
}
