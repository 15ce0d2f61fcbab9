// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.inventory.container;

import net.minecraft.util.ResourceLocation;

public class PlayerContainer
{
	/** The block atlas. */
	public static final ResourceLocation field_226615_c_ = new ResourceLocation("textures/atlas/blocks.png");
}
