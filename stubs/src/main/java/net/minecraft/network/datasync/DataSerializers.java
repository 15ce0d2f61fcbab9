// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.network.datasync;

public class DataSerializers
{
	public static final IDataSerializer<Integer> field_187192_b = value -> value;
}
