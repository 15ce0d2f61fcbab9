// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.settings;

import net.minecraft.client.util.InputMappings;

public class KeyBinding
{
	private final InputMappings.Input key;

	public KeyBinding(int keyCode)
	{
		this.key = new InputMappings.Input(keyCode);
	}

	public InputMappings.Input getKey()
	{
		return this.key;
	}
}
