// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class Atlases
{
	public static final ResourceLocation field_228746_e_ = new ResourceLocation("textures/atlas/signs.png");
	public static final ResourceLocation field_228747_f_ = new ResourceLocation("textures/atlas/chest.png");
}
