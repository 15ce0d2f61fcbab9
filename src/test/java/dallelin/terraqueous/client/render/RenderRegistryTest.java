/*
 * Checks that client setup bound renderers, colour handlers, item properties and render layers for
 * the mod's content by drawing tiles and entities into a recording buffer. Buffers hands out one
 * BufferBuilder per render type name, and the tests read back vertex counts under those names.
 * renderTile and renderEntity each build a fresh Buffers, so counts never carry over between
 * draws. Item drawing is counted through the item renderer's running counter, so pot and forge
 * checks compare it before and after a draw.
 */
package dallelin.terraqueous.client.render;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.item.DyeColor;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI.CloudType;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;
import dallelin.terraqueous.client.misc.FoliageColor;
import dallelin.terraqueous.client.model.ModelEnderBook;
import dallelin.terraqueous.common.entity.EntityBoat;
import dallelin.terraqueous.common.entity.EntityChestBoat;
import dallelin.terraqueous.common.entity.EntityCoconut;
import dallelin.terraqueous.common.entity.EnumBoatVariant;
import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;
import dallelin.terraqueous.common.tileentity.TileEntitySFController;

/**
 * Texture and render type names in the assertions are the strings RenderType.toString gives, and
 * Buffers keys on those strings.
 */
class RenderRegistryTest
{
	/** The vertices each render type was given. */
	private static class Buffers implements IRenderTypeBuffer
	{
		/**
		 * Filled lazily. Only render types that a renderer actually asked for appear here, which
		 * the emptiness checks below rely on.
		 */
		final Map<String, BufferBuilder> builders = new HashMap<>();

		@Override
		public BufferBuilder getBuffer(RenderType type)
		{
			// Types with equal names share a builder, so their vertices add up under one key.
			return this.builders.computeIfAbsent(type.toString(), key -> new BufferBuilder());
		}

		int vertices(String type)
		{
			// A type never requested reads as 0, so an absence check passes whether the renderer
			// skipped the buffer or wrote nothing to it.
			return this.builders.containsKey(type) ? this.builders.get(type).vertices : 0;
		}
	}

	@SuppressWarnings("unchecked")
	private static Buffers renderTile(TileEntity tile)
	{
		Buffers buffers = new Buffers();
		// The renderer comes from the registry by the tile's type. A tile type with no bound
		// renderer makes this null, and the call below then throws.
		TileEntityRenderer<TileEntity> renderer = ClientRegistry.getRenderer(tile.func_200662_C());
		// Partial tick 0.5 with a new matrix stack. The tile need not be in a world, as the forge
		// case shows.
		renderer.func_225616_a_(tile, 0.5F, new MatrixStack(), buffers, 15728880, OverlayTexture.field_229196_a_);
		return buffers;
	}

	@SuppressWarnings("unchecked")
	private static Buffers renderEntity(Entity entity)
	{
		Buffers buffers = new Buffers();
		// Each call makes a new renderer from the registered factory and a new
		// EntityRendererManager, so no renderer state is shared between draws.
		EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) RenderingRegistry.createRenderer(entity.func_200600_R(), new EntityRendererManager());
		renderer.func_225623_a_(entity, 0F, 0.5F, new MatrixStack(), buffers, 15728880);
		return buffers;
	}

	/**
	 * Sets the block's default state at y 64 and returns whatever tile entity the world made for
	 * it. The callers space x by 2 so the placed blocks never touch.
	 */
	private static TileEntity place(ServerWorld world, int x, Block block)
	{
		BlockPos pos = new BlockPos(x, 64, 0);
		world.func_175656_a(pos, block.func_176223_P());
		return world.func_175625_s(pos);
	}

	/** C1: the renderers bound at client setup draw the mod's chests, signs, ender table, pots and storm forge. */
	@Test
	void tileRenderersDrawTheirTiles()
	{
		ServerWorld world = TestHost.world();
		ItemRenderer items = Minecraft.func_71410_x().func_175599_af();

		// The chest must land in the chest atlas buffer with exactly 2 * 24 vertices.
		assertEquals(2 * 24, renderTile(place(world, 8000, Values.blockWoodChests.get(TreeType.APPLE))).vertices("entity_cutout:minecraft:textures/atlas/chest.png"));
		assertTrue(renderTile(place(world, 8002, Values.blockCloudSigns.get(CloudType.DENSE))).vertices("entity_cutout:minecraft:textures/atlas/signs.png") > 0);
		assertTrue(renderTile(place(world, 8004, Values.blockWoodWallSigns.get(TreeType.PLUM))).vertices("entity_cutout:minecraft:textures/atlas/signs.png") > 0);
		// the sprites stitched at start: entity/signs/<cloud>_cloud and entity/signs/<tree>
		assertEquals("terraqueous:entity/signs/dense_cloud", RenderSign.getMaterial(Values.blockCloudSigns.get(CloudType.DENSE)).func_229313_b_().toString());
		// Wood signs take the tree's name alone, while cloud signs add the "_cloud" suffix.
		assertEquals("terraqueous:entity/signs/plum", RenderSign.getMaterial(Values.blockWoodWallSigns.get(TreeType.PLUM)).func_229313_b_().toString());
		// Only checks that some buffer was requested.
		assertFalse(renderTile(place(world, 8006, Values.blockEnderTable)).builders.isEmpty());

		TileEntityFlowerPot pot = (TileEntityFlowerPot) place(world, 8008, Values.blockLargeFlowerPot);
		// The item renderer's counter is read before drawing, so later checks count only this
		// test's item draws.
		int drawn = items.rendered;
		renderTile(pot);
		assertEquals(drawn, items.rendered, "an empty pot draws nothing");
		pot.setPlantStack(new ItemStack(Items.field_221619_aU));
		renderTile(pot);
		// The flower pot's stack is set without re-placing the block, and the same tile is drawn
		// again.
		assertEquals(drawn + 1, items.rendered, "a block item is drawn once, as a block");

		TileEntitySFController forge = new TileEntitySFController();
		// Slot 6 holds the item the forge controller draws, adding one to the counter.
		forge.inventory.func_70299_a(6, new ItemStack(Values.itemHammer));
		renderTile(forge);
		assertEquals(drawn + 2, items.rendered);
		// Drawing also advances the controller's spin, so renderRotation grows from a draw alone.
		assertTrue(forge.renderRotation > 0F);
	}

	/** C1: boats, rafts, chest boats and coconuts render through their registered factories. */
	@Test
	void entityRenderersDrawTheirEntities()
	{
		ServerWorld world = TestHost.world();
		EntityBoat boat = new EntityBoat(world, 8020, 64, 0).setBoatVariant(EnumBoatVariant.MANGO);
		EntityBoat raft = new EntityBoat(world, 8022, 64, 0).setBoatVariant(EnumBoatVariant.STORM_CLOUD);
		EntityBoat chestRaft = new EntityChestBoat(world, 8024, 64, 0).setBoatVariant(EnumBoatVariant.LIGHT_CLOUD);

		Buffers drawn = renderEntity(boat);
		assertTrue(drawn.vertices("entity_cutout:terraqueous:textures/entity/boat/mango.png") > 0);
		// The boat writes both its texture and a water patch.
		assertTrue(drawn.vertices("water_mask") > 0, "a boat out of water draws its water patch");
		drawn = renderEntity(raft);
		assertTrue(drawn.vertices("entity_cutout:terraqueous:textures/entity/boat/storm_cloud.png") > 0);
		assertEquals(0, drawn.vertices("water_mask"), "a raft has none");
		// Chest boats use the chest_boat texture folder, not the boat one.
		int chest = renderEntity(chestRaft).vertices("entity_cutout:terraqueous:textures/entity/chest_boat/light_cloud.png");
		// The raft is drawn again into fresh buffers, so its count matches the earlier draw.
		assertTrue(chest > renderEntity(raft).vertices("entity_cutout:terraqueous:textures/entity/boat/storm_cloud.png"), "the chest adds boxes");
		assertFalse(renderEntity(new EntityCoconut(world, new BlockPos(8026, 64, 0), false)).builders.isEmpty());
	}

	/** C1: colour handlers tint an RGB16 block by its tile's colour and its item by the stack's; item overrides and render layers are set. */
	@Test
	void colourHandlersOverridesAndLayers()
	{
		ServerWorld world = TestHost.world();
		BlockPos pos = new BlockPos(8030, 64, 0);
		world.func_175656_a(pos, Values.blockPaper.func_176223_P());
		short red = RGB16Helper.getIndexFor(DyeColor.RED);
		((TileEntityRGB16) world.func_175625_s(pos)).setRGB16(red, null);
		BlockColors colors = Minecraft.func_71410_x().func_184125_al();
		// Tint index 0 takes the tile's colour.
		assertEquals(RGB16Helper.getColor(red), colors.func_228054_a_(world.func_180495_p(pos), world, pos, 0));
		assertEquals(0xFFFFFF, colors.func_228054_a_(world.func_180495_p(pos), world, pos, 1), "untinted index");
		short blue = RGB16Helper.getIndexFor(DyeColor.BLUE);
		// For the item, the colour comes from the stack's own RGB16 value, here blue.
		assertEquals(RGB16Helper.getColor(blue), Minecraft.func_71410_x().getItemColors().func_186728_a(RGB16StackHelper.setRGB16(new ItemStack(Values.blockPaper), blue), 0));

		IItemPropertyGetter charge = ItemModelsProperties.func_239417_a_(Values.itemColorizer, new ResourceLocation("charge"));
		ItemStack colorizer = new ItemStack(Values.itemColorizer);
		// A stack with no tag reads charge 0.
		assertEquals(0F, charge.call(colorizer, null, null));
		colorizer.func_196082_o().func_74777_a("charge", (short) 200);
		// A stored charge of 200 reads as 2.0.
		assertEquals(2F, charge.call(colorizer, null, null));
		// The scythe's "mode" property only has to be registered.
		assertNotNull(ItemModelsProperties.func_239417_a_(Values.itemScythe, new ResourceLocation("mode")));

		BlockState vapor = Values.blockWaterVapor.func_176223_P();
		assertTrue(RenderTypeLookup.canRenderInLayer(vapor, RenderType.func_228645_f_()));
		// Water vapor renders in one layer and not the other, while the lantern below is drawn in
		// both.
		assertFalse(RenderTypeLookup.canRenderInLayer(vapor, RenderType.func_228639_c_()));
		BlockState lantern = Values.blockPaperLantern.func_176223_P();
		assertTrue(RenderTypeLookup.canRenderInLayer(lantern, RenderType.func_228639_c_()) && RenderTypeLookup.canRenderInLayer(lantern, RenderType.func_228645_f_()));
	}

	/** C1: a resource reload rebuilds the foliage colour maps that tint leaves (opaque white placeholders) and the ender book's models. */
	@Test
	void resourceReloadRebuildsColourMapsAndBook()
	{
		ServerWorld world = TestHost.world();
		ModelEnderBook book = RenderEnderTable.getModelBook();
		// Reloading resources replaces the book model, so a reference taken before a reload is
		// stale afterwards.
		Minecraft.func_71410_x().func_213237_g();
		assertNotSame(book, RenderEnderTable.getModelBook());

		BlockPos pos = new BlockPos(8040, 64, 0);
		world.func_175656_a(pos, Values.blockLeaves.get(TreeType.CHERRY).func_176223_P());
		BlockColors colors = Minecraft.func_71410_x().func_184125_al();
		// Leaves return white with full alpha for tint index 0, while other indexes get the
		// untinted 0xFFFFFF.
		assertEquals(0xFFFFFFFF, colors.func_228054_a_(world.func_180495_p(pos), world, pos, 0));
		assertEquals(0xFFFFFF, colors.func_228054_a_(world.func_180495_p(pos), world, pos, 1));
		assertEquals(0xFFFFFFFF, FoliageColor.getRenderColor(FoliageColor.EnumFoliage.LIGHT));
	}
}
