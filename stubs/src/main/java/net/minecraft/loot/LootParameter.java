// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.loot;

public class LootParameter<T>
{
	private final String name;

	public LootParameter(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
