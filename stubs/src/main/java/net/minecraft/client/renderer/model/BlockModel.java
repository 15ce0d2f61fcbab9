// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.util.ResourceLocation;

/**
 * Reads a model's JSON for its parent, its texture variables and each face's texture. It resolves
 * variables through the parent chain and bakes one sprite-only quad per face of the nearest
 * ancestor that has faces.
 */
public class BlockModel implements IUnbakedModel
{
	/** Only the parent, the texture variables and the faces' textures are read: one quad per face. */
	private final ResourceLocation parentLocation;
	private final Map<String, String> textures = new HashMap<>();
	private final List<String> faces = new ArrayList<>();
	private BlockModel parent;

	BlockModel(ResourceLocation parentLocation)
	{
		this.parentLocation = parentLocation;
	}

	public static BlockModel func_178294_a(String json)
	{
		JsonObject object = new JsonParser().parse(json).getAsJsonObject();
		BlockModel model = new BlockModel(object.has("parent") ? new ResourceLocation(object.get("parent").getAsString()) : null);
		if (object.has("textures")) object.getAsJsonObject("textures").entrySet().forEach(entry -> model.textures.put(entry.getKey(), entry.getValue().getAsString()));
		// Element bounds, UVs, rotation and cull faces are dropped, unlike the real model, which
		// bakes them into each quad's vertices.
		if (object.has("elements")) for (JsonElement element : object.getAsJsonArray("elements"))
			for (Map.Entry<String, JsonElement> face : element.getAsJsonObject().getAsJsonObject("faces").entrySet())
				model.faces.add(face.getValue().getAsJsonObject().get("texture").getAsString());
		return model;
	}

	/** A texture variable, following "#name" references and parents; null if unset. */
	private String resolve(String name, int depth)
	{
		String value = this.textures.get(name);
		if (value == null) return this.parent == null || depth > 32 ? null : this.parent.resolve(name, depth + 1);
		return value.startsWith("#") ? this.resolve(value.substring(1), depth + 1) : value;
	}

	@Override
	public Collection<RenderMaterial> func_225614_a_(Function<ResourceLocation, IUnbakedModel> modelGetter, Set<Pair<String, String>> missingTextureErrors)
	{
		if (this.parentLocation != null && this.parent == null)
		{
			IUnbakedModel parent = modelGetter.apply(this.parentLocation);
			if (parent instanceof BlockModel)
			{
				this.parent = (BlockModel) parent;
				this.parent.func_225614_a_(modelGetter, missingTextureErrors);
			}
		}

		List<RenderMaterial> materials = new ArrayList<>();
		for (BlockModel model = this; model != null; model = model.parent)
			for (String name : model.textures.keySet())
			{
				String texture = this.resolve(name, 0);
				if (texture == null) missingTextureErrors.add(Pair.of(name, String.valueOf(this.parentLocation)));
				else materials.add(new RenderMaterial(PlayerContainer.field_226615_c_, new ResourceLocation(texture)));
			}
		return materials;
	}

	@Override
	public IBakedModel func_225613_a_(ModelBakery bakery, Function<RenderMaterial, TextureAtlasSprite> spriteGetter, IModelTransform transform, ResourceLocation location)
	{
		String particle = this.resolve("particle", 0);
		TextureAtlasSprite sprite = particle == null ? null : spriteGetter.apply(new RenderMaterial(PlayerContainer.field_226615_c_, new ResourceLocation(particle)));
		List<BakedQuad> quads = new ArrayList<>();
		BlockModel owner = this;
		while (owner.faces.isEmpty() && owner.parent != null) owner = owner.parent;
		for (String face : owner.faces)
		{
			String texture = face.startsWith("#") ? this.resolve(face.substring(1), 0) : face;
			quads.add(new BakedQuad(texture == null ? null : spriteGetter.apply(new RenderMaterial(PlayerContainer.field_226615_c_, new ResourceLocation(texture)))));
		}
		return new SimpleBakedModel(quads, true, sprite);
	}
}
