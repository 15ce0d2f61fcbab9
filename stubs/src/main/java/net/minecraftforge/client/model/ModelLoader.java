// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.client.model;

import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.model.BlockModel;
import net.minecraft.client.renderer.model.IUnbakedModel;
import net.minecraft.client.renderer.model.ModelBakery;
import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class ModelLoader extends ModelBakery
{
	private static ModelLoader instance;

	/** The newest loader becomes the current one, as at each model (re)load. */
	public ModelLoader(IResourceManager resourceManager)
	{
		super(resourceManager);
		instance = this;
	}

	@Nullable
	public static ModelLoader instance()
	{
		return instance;
	}

	/** The model, or an empty model when it cannot be loaded. */
	public IUnbakedModel getModelOrMissing(ResourceLocation location)
	{
		try
		{
			return this.func_209597_a(location);
		}
		catch (RuntimeException e)
		{
			return BlockModel.func_178294_a("{}");
		}
	}

	/** Sprites are named after their texture; nothing is stitched. */
	public static Function<RenderMaterial, TextureAtlasSprite> defaultTextureGetter()
	{
		return material -> new TextureAtlasSprite(material.func_229313_b_());
	}
}
