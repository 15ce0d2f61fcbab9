// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.loot;

public class LootParameterSets
{
	/** ENTITY */
	public static final LootParameterSet field_216263_d = new LootParameterSet();
}
