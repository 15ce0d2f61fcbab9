// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.IResource;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelConfiguration;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.client.model.geometry.IModelGeometry;

/**
 * Reads model JSON through the resource manager the first time it is asked for and then caches it.
 * Files that name a loader go to the Forge loader registry, and all others go to BlockModel.
 */
public class ModelBakery
{
	private static final Gson GSON = new Gson();
	private final IResourceManager resourceManager;
	private final Map<ResourceLocation, IUnbakedModel> models = new HashMap<>();

	public ModelBakery(IResourceManager resourceManager)
	{
		this.resourceManager = resourceManager;
	}

	/**
	 * The model at assets/<namespace>/models/<path>.json, once read kept; a file naming a
	 * "loader" is read by that loader. Throws when the file is missing or broken.
	 */
	public IUnbakedModel func_209597_a(ResourceLocation location)
	{
		IUnbakedModel model = this.models.get(location);
		if (model != null) return model;

		try (IResource resource = this.resourceManager.func_199002_a(new ResourceLocation(location.func_110624_b(), "models/" + location.func_110623_a() + ".json"));
			Reader reader = new InputStreamReader(resource.func_199027_b(), StandardCharsets.UTF_8))
		{
			JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
			model = json.has("loader") ? new Geometry(ModelLoaderRegistry.getModel(new ResourceLocation(json.get("loader").getAsString()), (JsonDeserializationContext) GSON::fromJson, json)) : BlockModel.func_178294_a(json.toString());
		}
		catch (Exception e)
		{
			// A missing or unreadable model throws here, unlike the real bakery, which logs a
			// warning and uses its missing model.
			throw new IllegalStateException("Could not load model " + location, e);
		}

		this.models.put(location, model);
		return model;
	}

	/** A loader's geometry seen as an unbaked model. */
	private static class Geometry implements IUnbakedModel, IModelConfiguration
	{
		private final IModelGeometry<?> geometry;

		Geometry(IModelGeometry<?> geometry)
		{
			this.geometry = geometry;
		}

		@Override
		public Collection<RenderMaterial> func_225614_a_(Function<ResourceLocation, IUnbakedModel> modelGetter, Set<Pair<String, String>> missingTextureErrors)
		{
			return this.geometry.getTextures(this, modelGetter, missingTextureErrors);
		}

		@Override
		public IBakedModel func_225613_a_(ModelBakery bakery, Function<RenderMaterial, TextureAtlasSprite> spriteGetter, IModelTransform transform, ResourceLocation location)
		{
			return this.geometry.bake(this, bakery, spriteGetter, transform, new ItemOverrideList(), location);
		}
	}
}
