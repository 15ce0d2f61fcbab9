// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer.model;

/** One textured face; the stand-in keeps no geometry. */
public class BakedQuad
{
}
