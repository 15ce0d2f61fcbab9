// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.potion;

public class Potions
{
	public static final Potion field_185229_a = new Potion();
	public static final Potion field_185230_b = new Potion();

	static
	{
		field_185229_a.setRegistryName("minecraft:empty");
		field_185230_b.setRegistryName("minecraft:water");
	}
}
