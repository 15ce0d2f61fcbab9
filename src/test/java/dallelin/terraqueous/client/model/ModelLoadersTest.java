/*
 * Tests the mod's two custom model loaders by feeding Forge's ModelLoader an in-memory resource
 * pack whose JSON files are held in a static map. Each test builds a loader over that pack, bakes
 * one model and counts the quads it returns. The pergola test picks wall parts by block state, and
 * the multi-layer test picks quads by the render layer that is currently set. Both tests depend on
 * a missing part file being reported as an exception and not as an empty model.
 */
package dallelin.terraqueous.client.model;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelRotation;
import net.minecraft.resources.IResource;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.model.ModelLoader;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockPergola.EnumStyle;
import dallelin.terraqueous.common.block.BlockPergolaWall;

/**
 * Quad counts asserted below follow from the face counts written in the JSON above, so changing a
 * part file means changing those numbers.
 */
class ModelLoadersTest
{
	/** Model files as a resource pack would hold them. */
	private static final Map<String, String> FILES = new HashMap<>();
	static
	{
		// Wall model naming the pergola loader. Its "pergola" texture is what every part's
		// "#pergola" face resolves to.
		FILES.put("models/block/pergola_wall.json", "{\"loader\": \"terraqueous:pergola\", \"kind\": \"wall\", \"textures\": {\"pergola\": \"terraqueous:block/apple_planks\"}}");
		// Two faces, so a north side in the FULL style gives 2 quads.
		FILES.put("models/block/pergola/wall/part_n.json", "{\"elements\": [{\"faces\": {\"north\": {\"texture\": \"#pergola\"}, \"south\": {\"texture\": \"#pergola\"}}}]}");
		// One face, the bottom piece of the south side.
		FILES.put("models/block/pergola/wall/part_sb.json", "{\"elements\": [{\"faces\": {\"up\": {\"texture\": \"#pergola\"}}}]}");
		// The "solid" and "glowing" entries point at stone_base, while "translucent" is an inline
		// model with one face. The "glowing" entry is never selected in the test below, so it
		// counts as an unknown layer name.
		FILES.put("models/block/burnium_ore.json", "{\"loader\": \"terraqueous:multi-layer\", \"layers\": {\"solid\": \"terraqueous:block/stone_base\", \"translucent\": {\"textures\": {\"glow\": \"terraqueous:block/burnium_glow\"}, \"elements\": [{\"faces\": {\"up\": {\"texture\": \"#glow\"}}}]}, \"glowing\": \"terraqueous:block/stone_base\"}}");
		// Up and down faces, so any layer backed by this model yields 2 quads.
		FILES.put("models/block/stone_base.json", "{\"textures\": {\"all\": \"minecraft:block/stone\"}, \"elements\": [{\"faces\": {\"up\": {\"texture\": \"#all\"}, \"down\": {\"texture\": \"#all\"}}}]}");
		// The post part, one face, which turns the 3 quads of a post-less wall into 4.
		FILES.put("models/block/pergola/wall/part_p.json", "{\"elements\": [{\"faces\": {\"up\": {\"texture\": \"#pergola\"}}}]}");
	}

	/**
	 * The keys hold no namespace, so a lookup matches only on the part of the location this
	 * accessor returns.
	 */
	private static final IResourceManager PACK = location ->
	{
		String file = FILES.get(location.func_110623_a());
		// Throwing is how an absent part reaches the loader; the NORTH TOP case relies on it to
		// bake no quads.
		if (file == null) throw new FileNotFoundException(location.toString());
		// A new stream is made on each lookup, so every read starts at the first byte.
		InputStream stream = new ByteArrayInputStream(file.getBytes(StandardCharsets.UTF_8));
		return new IResource()
		{
			@Override
			public InputStream func_199027_b() { return stream; }

			@Override
			public void close() {}
		};
	};

	/** C1: the pergola loader reads a wall model file and bakes the parts that the wall's state shows, in its texture. */
	@Test
	void pergolaLoaderBakesWallModel()
	{
		TestHost.server();
		ModelLoader loader = new ModelLoader(PACK);
		ModelPergola.INSTANCE.func_195410_a(PACK); // the reload that made the loader empties the cache
		// Bakes with no rotation and the default texture getter, so the sprite checked next comes
		// straight from the wall file's textures block.
		IBakedModel model = loader.getModelOrMissing(new ResourceLocation("terraqueous:block/pergola_wall")).func_225613_a_(loader, ModelLoader.defaultTextureGetter(), ModelRotation.X0_Y0, new ResourceLocation("terraqueous:block/pergola_wall"));
		assertEquals("terraqueous:block/apple_planks", model.func_177554_e().toString());

		BlockState wall = Values.blockPergolaWall.func_176223_P().func_206870_a(BlockPergolaWall.NORTH, EnumStyle.FULL).func_206870_a(BlockPergolaWall.SOUTH, EnumStyle.BOTTOM).func_206870_a(BlockPergolaWall.POST, EnumStyle.NONE);
		// A null side asks for the general quad list, which holds every part's faces.
		List<BakedQuad> quads = model.func_200117_a(wall, null, new Random());
		// Traced: part_n gives 2 faces, part_sb gives 1 and POST NONE adds nothing, which makes 3.
		assertEquals(3, quads.size(), "north side (2 faces) and the bottom piece of the south side");
		for (BakedQuad quad : quads) assertEquals("terraqueous:block/apple_planks", quad.func_187508_a().toString());

		assertEquals(4, model.func_200117_a(wall.func_206870_a(BlockPergolaWall.POST, EnumStyle.FULL), null, new Random()).size(), "with the post");
		assertEquals(4, model.func_200117_a(wall.func_206870_a(BlockPergolaWall.POST, EnumStyle.MIDDLE), null, new Random()).size(), "a middle post is the full one");
		// NORTH TOP would need part_nt, which the pack lacks; with SOUTH NONE nothing else is
		// added, so the result is 0.
		assertEquals(0, model.func_200117_a(wall.func_206870_a(BlockPergolaWall.NORTH, EnumStyle.TOP).func_206870_a(BlockPergolaWall.SOUTH, EnumStyle.NONE), null, new Random()).size(), "no part_nt file");
	}

	/** C1: a multi-layer model gives each render layer its own model's quads, and every layer's outside layered drawing. */
	@Test
	void multiLayerLoaderSplitsLayers()
	{
		TestHost.server();
		ModelLoader loader = new ModelLoader(PACK);
		IBakedModel model = loader.getModelOrMissing(new ResourceLocation("terraqueous:block/burnium_ore")).func_225613_a_(loader, ModelLoader.defaultTextureGetter(), ModelRotation.X0_Y0, new ResourceLocation("terraqueous:block/burnium_ore"));
		try
		{
			// With this layer set, the model answers with the 2 stone_base faces only.
			MinecraftForgeClient.setRenderLayer(RenderType.func_228639_c_());
			assertEquals(2, model.func_200117_a(null, null, new Random()).size());
			// This layer gets the inline element's single face, textured with the glow sprite.
			MinecraftForgeClient.setRenderLayer(RenderType.func_228645_f_());
			List<BakedQuad> quads = model.func_200117_a(null, null, new Random());
			assertEquals(1, quads.size());
			assertEquals("terraqueous:block/burnium_glow", quads.get(0).func_187508_a().toString());
			MinecraftForgeClient.setRenderLayer(RenderType.func_228643_e_());
			// No entry is backed by this layer, so its list is empty.
			assertEquals(0, model.func_200117_a(null, null, new Random()).size(), "no cutout model; unknown layer names are skipped");
		}
		finally
		{
			// Clearing the layer afterwards keeps the forced layer from leaking into other
			// rendering or tests, even when an assertion fails.
			MinecraftForgeClient.setRenderLayer(null);
		}
		// With no layer set, the lists are merged: 2 solid plus 1 translucent, which makes 3. The
		// skipped "glowing" entry adds none.
		assertEquals(3, model.func_200117_a(null, null, new Random()).size());
	}
}
