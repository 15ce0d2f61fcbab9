// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** One textured face; the stand-in keeps only its sprite. */
public class BakedQuad
{
	private final TextureAtlasSprite sprite;

	public BakedQuad(TextureAtlasSprite sprite)
	{
		this.sprite = sprite;
	}

	public TextureAtlasSprite func_187508_a() { return this.sprite; }
}
