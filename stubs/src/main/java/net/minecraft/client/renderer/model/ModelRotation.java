// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer.model;

public enum ModelRotation implements IModelTransform
{
	X0_Y0, X0_Y90, X0_Y180, X0_Y270;
}
