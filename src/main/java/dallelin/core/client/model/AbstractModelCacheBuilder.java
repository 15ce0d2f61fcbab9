/*
 * Builds one baked model per distinct request by laying part models over each other, and keeps it
 * in a map until clearCache. get looks up a key made of the state, texture, rotation and particle
 * strings, and calls build only on a miss. build parses the state into wanted parts and writes an
 * in-memory model JSON for each one, with the part's location as parent. It bakes that model with
 * the part's rotation and pours its quads into one Assembled model. Subclasses supply only the
 * texture variables of each part.
 */
package dallelin.core.client.model;

import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.BlockModel;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.IUnbakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelRotation;
import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.ModelLoader;

import org.apache.logging.log4j.Logger;

/**
 * Assembles baked models from part models and caches them. A model is asked for by a state
 * string, a comma separated list of the short part names (after the last '/') to include; an
 * entry "name=texture" draws that part with the given texture. Each part is retextured through
 * setTextures, turned as its IPartData asks, baked, and the quads of all parts are merged.
 */
@OnlyIn(Dist.CLIENT)
public abstract class AbstractModelCacheBuilder
{
	protected final Logger logger;
	/**
	 * Keyed by get's four strings only. The part list is not in the key, so a key must always come
	 * with the same parts, or clearCache must run in between.
	 */
	private final Map<String, IBakedModel> cache = new HashMap<>();

	protected AbstractModelCacheBuilder(Logger logger)
	{
		this.logger = logger;
	}

	/** Texture variables of one part, e.g. {"pergola": texture, "particle": particle}. */
	protected abstract ImmutableMap<String, String> setTextures(IPartData part, String texture, String particle);

	public void clearCache()
	{
		this.cache.clear();
	}

	/** The part model as the model loader has it, or the loader's missing model. */
	@Nullable
	public IUnbakedModel getModelOrMissing(ResourceLocation location)
	{
		ModelLoader loader = ModelLoader.instance();
		// Null when ModelLoader has no instance.
		return loader == null ? null : loader.getModelOrMissing(location);
	}

	public IBakedModel get(String state, String texture, ModelRotation rotation, String particle, List<IPartData> parts)
	{
		// Example: state "legs,top=x:oak", texture x:stone, rotation X0_Y90 and particle x:stone
		// give "legs,top=x:oak|x:stone|X0_Y90|x:stone".
		String key = state + '|' + texture + '|' + rotation + '|' + particle;
		IBakedModel model = this.cache.get(key);

		if (model == null)
		{
			model = this.build(state, texture, rotation, particle, parts);
			// A partial or empty build is cached as well, so it stays until clearCache.
			this.cache.put(key, model);
		}

		return model;
	}

	private IBakedModel build(String state, String texture, ModelRotation rotation, String particle, List<IPartData> parts)
	{
		Map<String, String> wanted = new HashMap<>();
		for (String entry : state.split(","))
		{
			// Example: "legs,top=x:oak" gives legs -> null and top -> x:oak. Empty entries, as
			// from "" or a trailing comma, are dropped, so an empty state builds a model with no
			// quads.
			int split = entry.indexOf('=');
			if (!entry.isEmpty()) wanted.put(split < 0 ? entry : entry.substring(0, split), split < 0 ? null : entry.substring(split + 1));
		}

		Function<RenderMaterial, TextureAtlasSprite> sprites = ModelLoader.defaultTextureGetter();
		// The particle sprite is set before the loader check, so even the early return below
		// carries one.
		Assembled assembled = new Assembled(sprites.apply(new RenderMaterial(PlayerContainer.field_226615_c_, new ResourceLocation(particle))));
		ModelLoader loader = ModelLoader.instance();
		if (loader == null) return assembled;

		for (IPartData part : parts)
		{
			// Parts match by the name after the last '/', so "block/table/legs" answers to "legs".
			// Two parts with the same short name are both drawn.
			String name = part.getName().substring(part.getName().lastIndexOf('/') + 1);
			if (!wanted.containsKey(name)) continue;

			// Texture order: the state's own "=texture", then the part's fixed texture, then the
			// model's texture.
			String partTexture = wanted.get(name) != null ? wanted.get(name) : part.getTexture() != null ? part.getTexture() : texture;
			JsonObject json = new JsonObject();
			JsonObject textures = new JsonObject();
			// The generated model names only its parent and texture variables, so the part's shape
			// comes from the parent.
			json.addProperty("parent", part.getLocation().toString());
			this.setTextures(part, partTexture, particle).forEach(textures::addProperty);
			json.add("textures", textures);

			try
			{
				// The model gets the loader's lookup before baking, and is baked under the part's
				// location with the rotation chosen by rotate.
				BlockModel model = BlockModel.func_178294_a(json.toString());
				model.func_225614_a_(loader::getModelOrMissing, new HashSet<>());
				assembled.add(model.func_225613_a_(loader, sprites, rotate(part, rotation), part.getLocation()));
			}
			catch (RuntimeException e)
			{
				// A failing part is logged and left out. The other parts are still merged, and the
				// result is cached.
				this.logger.warn("Could not bake model part {}: {}", part.getLocation(), e.toString());
			}
		}

		return assembled;
	}

	private static ModelRotation rotate(IPartData part, ModelRotation rotation)
	{
		// Example with rotation X0_Y270: NONE gives X0_Y0, FULL gives X0_Y270 and HALF gives
		// X0_Y90. HALF leaves X0_Y0, X0_Y90 and every other rotation as it is.
		if (part.getRotation() == IPartData.Rotation.NONE) return ModelRotation.X0_Y0;
		if (part.getRotation() == IPartData.Rotation.FULL) return rotation;
		// Half: a symmetric part looks the same turned half way round.
		return rotation == ModelRotation.X0_Y180 ? ModelRotation.X0_Y0 : rotation == ModelRotation.X0_Y270 ? ModelRotation.X0_Y90 : rotation;
	}

	/** The merged quads of all parts, by side (null: not culled by any side). */
	private static class Assembled implements IBakedModel
	{
		/**
		 * Quads with no cull side. faces gets one list per Direction in the constructor, so a
		 * lookup for any side finds a list.
		 */
		private final List<BakedQuad> general = new ArrayList<>();
		private final Map<Direction, List<BakedQuad>> faces = new EnumMap<>(Direction.class);
		private final TextureAtlasSprite particle;

		Assembled(TextureAtlasSprite particle)
		{
			this.particle = particle;
			for (Direction side : Direction.values()) this.faces.put(side, new ArrayList<>());
		}

		void add(IBakedModel model)
		{
			// A fixed seed makes parts whose quads depend on the random give the same quads on
			// every build.
			Random rand = new Random(42L);
			this.general.addAll(model.func_200117_a(null, null, rand));
			for (Direction side : Direction.values()) this.faces.get(side).addAll(model.func_200117_a(null, side, rand));
		}

		@Override
		public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand)
		{
			// State and random are ignored, since the quads were fixed when the parts were added.
			return side == null ? this.general : this.faces.get(side);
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
}
