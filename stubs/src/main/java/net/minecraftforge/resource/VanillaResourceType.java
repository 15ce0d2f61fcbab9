// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.resource;

public enum VanillaResourceType implements IResourceType
{
	MODELS, TEXTURES;
}
