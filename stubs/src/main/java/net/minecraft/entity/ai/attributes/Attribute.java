// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.ai.attributes;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Attribute extends ForgeRegistryEntry<Attribute>
{
	private final String name;
	private final double defaultValue;

	protected Attribute(String name, double defaultValue)
	{
		this.name = name;
		this.defaultValue = defaultValue;
	}

	public double func_111110_b()
	{
		return defaultValue;
	}

	public double func_111109_a(double value)
	{
		return value;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
