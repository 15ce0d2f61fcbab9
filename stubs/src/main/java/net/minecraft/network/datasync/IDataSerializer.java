// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.network.datasync;

/** How a data parameter's value is handled; nothing is written to a network here, values are only copied. */
public interface IDataSerializer<T>
{
	T func_192717_a(T value);
}
