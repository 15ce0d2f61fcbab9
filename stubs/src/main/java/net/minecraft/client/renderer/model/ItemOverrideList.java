// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer.model;

public class ItemOverrideList
{
	public static final ItemOverrideList field_188022_a = new ItemOverrideList();
}
