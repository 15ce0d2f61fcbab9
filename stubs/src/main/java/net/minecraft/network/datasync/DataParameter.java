// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.network.datasync;

/** A key of an entity's synced data, made once per class by EntityDataManager.func_187226_a. */
public class DataParameter<T>
{
	final IDataSerializer<T> serializer;

	DataParameter(IDataSerializer<T> serializer)
	{
		this.serializer = serializer;
	}
}
