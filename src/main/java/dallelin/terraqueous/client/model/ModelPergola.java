package dallelin.terraqueous.client.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.IModelTransform;
import net.minecraft.client.renderer.model.IUnbakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelBakery;
import net.minecraft.client.renderer.model.ModelRotation;
import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.resources.IResourceManager;
import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.IModelConfiguration;
import net.minecraftforge.client.model.IModelLoader;
import net.minecraftforge.client.model.data.IDynamicBakedModel;
import net.minecraftforge.client.model.data.IModelData;
import net.minecraftforge.client.model.geometry.IModelGeometry;

import dallelin.core.client.model.data.ModelProperties;

/**
 * Loader "terraqueous:pergola". A model file names its kind and texture:
 * {"loader": "terraqueous:pergola", "kind": "wall|roof|gate", "textures": {"pergola": ..., "particle": ...}}.
 * The baked model picks its parts from the block state (and the roof tile's model data) on every
 * request and gets the assembled model from CacheBuilder. A resource reload empties the cache.
 */
@OnlyIn(Dist.CLIENT)
public class ModelPergola implements IModelLoader<ModelPergola.Geometry>
{
	public static final ModelPergola INSTANCE = new ModelPergola();

	@Override
	public void func_195410_a(IResourceManager resourceManager)
	{
		CacheBuilder.rebuildCache();
	}

	@Override
	public Geometry read(JsonDeserializationContext context, JsonObject json)
	{
		JsonObject textures = json.has("textures") ? json.getAsJsonObject("textures") : new JsonObject();
		String texture = textures.has("pergola") ? textures.get("pergola").getAsString() : "terraqueous:block/pergola";
		String particle = textures.has("particle") ? textures.get("particle").getAsString() : texture;
		return new Geometry(json.has("kind") ? json.get("kind").getAsString() : "wall", texture, particle);
	}

	public static class Geometry implements IModelGeometry<Geometry>
	{
		private final String kind, texture, particle;

		Geometry(String kind, String texture, String particle)
		{
			this.kind = kind;
			this.texture = texture;
			this.particle = particle;
		}

		@Override
		public IBakedModel bake(IModelConfiguration owner, ModelBakery bakery, Function<RenderMaterial, TextureAtlasSprite> spriteGetter, IModelTransform modelTransform, ItemOverrideList overrides, ResourceLocation modelLocation)
		{
			return new Baked(this, spriteGetter.apply(material(this.particle)));
		}

		@Override
		public Collection<RenderMaterial> getTextures(IModelConfiguration owner, Function<ResourceLocation, IUnbakedModel> modelGetter, Set<Pair<String, String>> missingTextureErrors)
		{
			List<RenderMaterial> list = new ArrayList<>();
			for (ResourceLocation location : Parts.TEXTURES) list.add(new RenderMaterial(PlayerContainer.field_226615_c_, location));
			list.add(material(this.texture));
			list.add(material(this.particle));
			return list;
		}
	}

	private static RenderMaterial material(String texture)
	{
		return new RenderMaterial(PlayerContainer.field_226615_c_, new ResourceLocation(texture));
	}

	private static class Baked implements IDynamicBakedModel
	{
		private final Geometry geometry;
		private final TextureAtlasSprite particle;

		Baked(Geometry geometry, TextureAtlasSprite particle)
		{
			this.geometry = geometry;
			this.particle = particle;
		}

		@Override
		public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, Random rand, IModelData extraData)
		{
			return this.resolve(state, extraData).func_200117_a(state, side, rand);
		}

		IBakedModel resolve(@Nullable BlockState state, IModelData extraData)
		{
			ModelRotation rotation = rotation(state);

			switch (this.geometry.kind)
			{
				case "roof":
					return CacheBuilder.getRoof(roofParts(state, extraData.getData(ModelProperties.NBTProperty)), this.geometry.texture, rotation, this.geometry.particle);
				case "gate":
					return CacheBuilder.getGate(gateParts(state), this.geometry.texture, rotation, this.geometry.particle);
				default:
					return CacheBuilder.getWall(wallParts(state), this.geometry.texture, rotation, this.geometry.particle);
			}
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
		public TextureAtlasSprite func_177554_e() { return this.particle; }
	}

	// -------------------- PART SELECTION --------------------

	/**
	 * Wall sides and post follow their style: bottom, middle and top pieces get the b, m and t
	 * parts, any other style but none the full one. The post has no middle part (Parts holds p, pb
	 * and pt), so its middle piece is the full post. Without side properties both sides show.
	 */
	static String wallParts(@Nullable BlockState state)
	{
		List<String> parts = new ArrayList<>();
		addStyled(parts, "part_n", state == null ? "full" : value(state, "north", "full"));
		addStyled(parts, "part_s", state == null ? "full" : value(state, "south", "full"));
		String post = state == null ? "full" : value(state, "post", "none");
		addStyled(parts, "part_p", "middle".equals(post) ? "full" : post);
		return finish(parts, state, "wall/hanging_fruit_n", "wall/hanging_fruit_s");
	}

	private static void addStyled(List<String> parts, String part, String style)
	{
		switch (style)
		{
			case "none":
			case "false":
				return;
			case "bottom":
				parts.add(part + "b");
				return;
			case "middle":
				parts.add(part + "m");
				return;
			case "top":
				parts.add(part + "t");
				return;
			default:
				parts.add(part);
		}
	}

	/**
	 * Roof parts follow the connection flags as the block's shape does; the tile's alternate
	 * beams ("ns"/"ew" with ":cn", ":cs", ":ce", ":cw" caps) come in as model data.
	 */
	static String roofParts(@Nullable BlockState state, @Nullable CompoundNBT alt)
	{
		List<String> parts = new ArrayList<>();
		parts.add("part_bars");
		boolean east = state != null && "true".equals(value(state, "east", "false"));
		boolean west = state != null && "true".equals(value(state, "west", "false"));
		String ns = alt == null ? "" : alt.func_74779_i("ns");
		String ew = alt == null ? "" : alt.func_74779_i("ew");

		if (!east || !west || alt != null) parts.add("part_beam_ns_dual");
		if (alt != null) parts.add(ew.startsWith("single") ? "part_beam_ew_single" : "part_beam_ew_dual");
		if (ns.contains(":cn")) parts.add("part_cap_n_dual");
		if (ns.contains(":cs")) parts.add("part_cap_s_dual");
		if (ew.contains(":ce")) parts.add(ew.startsWith("single") ? "part_cap_e_single" : "part_cap_e_dual");
		if (ew.contains(":cw")) parts.add(ew.startsWith("single") ? "part_cap_w_single" : "part_cap_w_dual");
		if (state != null && "true".equals(value(state, "post", "false"))) parts.add("part_post_l");
		if (state != null && "true".equals(value(state, "plate", "false"))) parts.add("part_plate");
		return finish(parts, state, parts.contains("part_beam_ns_dual") ? "roof/hanging_fruit_low" : "roof/hanging_fruit_high");
	}

	static String gateParts(@Nullable BlockState state)
	{
		List<String> parts = new ArrayList<>();
		parts.add("part_posts");
		parts.add("part_top_bar");
		parts.add(state != null && "true".equals(value(state, "open", "false")) ? "part_doors_open" : "part_doors_closed");
		return finish(parts, state);
	}

	/**
	 * Adds the vine overlay of every part when the state has a "vines" property (vine, leaf, kelp
	 * or simple) and the hanging fruit, with its texture, when it has a "fruit" property naming
	 * grapes, life or death fruit.
	 */
	private static String finish(List<String> parts, @Nullable BlockState state, String... fruitParts)
	{
		String vines = state == null ? "none" : value(state, "vines", "none");
		String suffix = vines.startsWith("vine") ? "" : vines.startsWith("lea") ? "_" : vines.equals("kelp") ? "_kelp" : vines.equals("simple") ? "_simple" : null;
		StringBuilder key = new StringBuilder();

		for (String part : parts)
		{
			key.append(part).append(',');
			if (suffix != null && !part.startsWith("part_cap")) key.append("vines_").append(part).append(suffix).append(',');
		}

		String fruit = state == null ? "none" : value(state, "fruit", "none");
		String texture = fruit.contains("grape") ? Parts.TEXTURE_GRAPES : fruit.contains("life") ? Parts.TEXTURE_LIFEFRUIT : fruit.contains("death") ? Parts.TEXTURE_DEATHFRUIT : null;
		if (texture != null) for (String part : fruitParts) key.append(part.substring(part.indexOf('/') + 1)).append('=').append(texture).append(',');

		return key.toString();
	}

	/** Facing north is unturned, east a quarter turn, and so on; an X axis counts as east. */
	static ModelRotation rotation(@Nullable BlockState state)
	{
		if (state == null) return ModelRotation.X0_Y0;

		for (Property<?> property : state.func_235904_r_())
		{
			Object value = state.func_177229_b(property);

			if (value instanceof Direction && ((Direction) value).func_176740_k().func_176722_c())
			{
				switch ((Direction) value)
				{
					case EAST: return ModelRotation.X0_Y90;
					case SOUTH: return ModelRotation.X0_Y180;
					case WEST: return ModelRotation.X0_Y270;
					default: return ModelRotation.X0_Y0;
				}
			}

			if (value == Direction.Axis.X) return ModelRotation.X0_Y90;
		}

		return ModelRotation.X0_Y0;
	}

	/** The value of the state's property with that name, lower case, or the fallback. */
	private static String value(BlockState state, String name, String fallback)
	{
		for (Property<?> property : state.func_235904_r_())
		{
			if (property.func_177701_a().equals(name))
			{
				Object value = state.func_177229_b(property);
				return value instanceof IStringSerializable ? ((IStringSerializable) value).func_176610_l() : String.valueOf(value).toLowerCase();
			}
		}

		return fallback;
	}
}
