// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance
{
	private final Attribute attribute;
	private double baseValue;

	public ModifiableAttributeInstance(Attribute attribute)
	{
		this.attribute = attribute;
		this.baseValue = attribute.func_111110_b();
	}

	public double func_111125_b()
	{
		return baseValue;
	}

	public void func_111128_a(double baseValue)
	{
		this.baseValue = baseValue;
	}

	/** The base value clamped by the attribute (modifiers are not kept here). */
	public double func_111126_e()
	{
		return attribute.func_111109_a(baseValue);
	}
}
