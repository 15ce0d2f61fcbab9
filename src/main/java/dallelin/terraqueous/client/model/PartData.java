/*
 * Describes one pergola part: its name, the model location built from that name, an optional
 * texture, and a rotation mode that starts as HALF. noRotation and fullRotation change the mode in
 * place and return the same object, so they chain straight after the constructor.
 */
package dallelin.terraqueous.client.model;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.client.model.IPartData;

/**
 * A pergola part model, found at terraqueous:block/pergola/<name>. Parts turn with the block's
 * axis unless marked otherwise.
 */
@OnlyIn(Dist.CLIENT)
public class PartData implements IPartData
{
	private final String name;
	private final ResourceLocation location;
	private final String texture;
	private Rotation rotation = Rotation.HALF;

	public PartData(String name)
	{
		// With no texture given, getTexture returns null.
		this(name, null);
	}

	public PartData(String name, @Nullable String texture)
	{
		this.name = name;
		// For example, the name "roof_post" gives terraqueous:block/pergola/roof_post.
		this.location = new ResourceLocation("terraqueous", "block/pergola/" + name);
		this.texture = texture;
	}

	public PartData noRotation()
	{
		this.rotation = Rotation.NONE;
		return this;
	}

	public PartData fullRotation()
	{
		this.rotation = Rotation.FULL;
		return this;
	}

	@Override
	public String getName() { return this.name; }

	@Override
	public ResourceLocation getLocation() { return this.location; }

	@Override
	@Nullable
	public String getTexture() { return this.texture; }

	@Override
	public Rotation getRotation() { return this.rotation; }
}
