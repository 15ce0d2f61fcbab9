// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.settings;

public class GameSettings
{
	/** Inventory key, E. */
	public final KeyBinding field_151445_Q = new KeyBinding(69);
}
