/*
 * Reads a layers object into a map from layer name to JSON, keeping file order. On baking, each
 * entry whose name is one of the four known layers is resolved into a model, by id or inline, and
 * baked into a map keyed by render type; unknown names are skipped there and in getTextures alike.
 * The baked model answers each quad request with the quads of the layer being drawn, so one block
 * shows a different model in each pass.
 */
package dallelin.terraqueous.client.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.BlockModel;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.IModelTransform;
import net.minecraft.client.renderer.model.IUnbakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelBakery;
import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.model.IModelConfiguration;
import net.minecraftforge.client.model.IModelLoader;
import net.minecraftforge.client.model.data.IDynamicBakedModel;
import net.minecraftforge.client.model.data.IModelData;
import net.minecraftforge.client.model.geometry.IModelGeometry;

/**
 * Loader "terraqueous:multi-layer": one model per render layer, for blocks drawn in more than one
 * layer (ores, lanterns). {"loader": "terraqueous:multi-layer", "layers": {"solid": model,
 * "translucent": model}} where a model is a model id or an inline model object. Layer names are
 * solid, cutout_mipped, cutout and translucent.
 */
@OnlyIn(Dist.CLIENT)
public class ModelMultiLayer implements IModelLoader<ModelMultiLayer.Geometry>
{
	public static final ModelMultiLayer INSTANCE = new ModelMultiLayer();

	/**
	 * Nothing is cached here, so a resource reload has nothing to clear.
	 */
	@Override
	public void func_195410_a(IResourceManager resourceManager) {}

	@Override
	public Geometry read(JsonDeserializationContext context, JsonObject json)
	{
		// Without a layers key the map stays empty, and the baked model then has no quads and a
		// null particle sprite.
		Map<String, JsonElement> layers = new LinkedHashMap<>();
		if (json.has("layers")) for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("layers").entrySet()) layers.put(entry.getKey(), entry.getValue());
		return new Geometry(layers);
	}

	@Nullable
	private static RenderType layer(String name)
	{
		// Names must match exactly: "Translucent" or "cutout-mipped" give null, and that entry is
		// ignored.
		switch (name)
		{
			case "solid": return RenderType.func_228639_c_();
			case "cutout_mipped": return RenderType.func_228641_d_();
			case "cutout": return RenderType.func_228643_e_();
			case "translucent": return RenderType.func_228645_f_();
			default: return null;
		}
	}

	public static class Geometry implements IModelGeometry<Geometry>
	{
		private final Map<String, JsonElement> layers;

		Geometry(Map<String, JsonElement> layers)
		{
			this.layers = layers;
		}

		private IUnbakedModel model(String name, Function<ResourceLocation, IUnbakedModel> modelGetter)
		{
			JsonElement element = this.layers.get(name);
			// A JSON string is taken as a model id and fetched through modelGetter; any other
			// element, such as an object, is written back to text and parsed as a block model. The
			// name must be a key of layers; the callers pass only keys taken from the map.
			return element.isJsonPrimitive() ? modelGetter.apply(new ResourceLocation(element.getAsString())) : BlockModel.func_178294_a(element.toString());
		}

		@Override
		public IBakedModel bake(IModelConfiguration owner, ModelBakery bakery, Function<RenderMaterial, TextureAtlasSprite> spriteGetter, IModelTransform modelTransform, ItemOverrideList overrides, ResourceLocation modelLocation)
		{
			Map<RenderType, IBakedModel> baked = new LinkedHashMap<>();

			for (String name : this.layers.keySet())
			{
				RenderType type = layer(name);
				if (type == null) continue;
				IUnbakedModel model = this.model(name, bakery::func_209597_a);
				// Runs the same call that getTextures makes, with a fresh error set and its result
				// dropped, before the model is baked.
				model.func_225614_a_(bakery::func_209597_a, new HashSet<>());
				baked.put(type, model.func_225613_a_(bakery, spriteGetter, modelTransform, modelLocation));
			}

			return new Baked(baked);
		}

		@Override
		public Collection<RenderMaterial> getTextures(IModelConfiguration owner, Function<ResourceLocation, IUnbakedModel> modelGetter, Set<Pair<String, String>> missingTextureErrors)
		{
			Set<RenderMaterial> textures = new HashSet<>();
			// Only known layers add textures, which is the same set that bake uses.
			for (String name : this.layers.keySet()) if (layer(name) != null) textures.addAll(this.model(name, modelGetter).func_225614_a_(modelGetter, missingTextureErrors));
			return textures;
		}
	}

	private static class Baked implements IDynamicBakedModel
	{
		private final Map<RenderType, IBakedModel> layers;

		Baked(Map<RenderType, IBakedModel> layers)
		{
			this.layers = layers;
		}

		/** Only the model of the layer being drawn; outside layered drawing, every layer. */
		@Override
		public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, Random rand, IModelData extraData)
		{
			// Example: with solid and translucent models, the translucent pass gets only the
			// translucent quads; with no current layer, the solid quads come first and then the
			// translucent ones, in file order.
			RenderType current = MinecraftForgeClient.getRenderLayer();
			List<BakedQuad> quads = new ArrayList<>();

			for (Map.Entry<RenderType, IBakedModel> entry : this.layers.entrySet())
				if (current == null || current == entry.getKey()) quads.addAll(entry.getValue().getQuads(state, side, rand, extraData));

			return quads;
		}

		@Override
		public boolean func_177555_b() { return true; }

		@Override
		public boolean func_177556_c() { return true; }

		@Override
		public boolean func_230044_c_() { return true; }

		@Override
		public boolean func_188618_c() { return false; }

		@Override
		public ItemOverrideList func_188617_f() { return ItemOverrideList.field_188022_a; }

		@Override
		public TextureAtlasSprite func_177554_e()
		{
			// The particle comes from the first known layer in file order, and is null when there
			// is none.
			return this.layers.isEmpty() ? null : this.layers.values().iterator().next().func_177554_e();
		}
	}
}
