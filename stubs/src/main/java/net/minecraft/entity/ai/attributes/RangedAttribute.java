// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends Attribute
{
	private final double min, max;

	public RangedAttribute(String name, double defaultValue, double min, double max)
	{
		super(name, defaultValue);
		this.min = min;
		this.max = max;
	}

	@Override
	public double func_111109_a(double value)
	{
		return Math.max(min, Math.min(max, value));
	}
}
