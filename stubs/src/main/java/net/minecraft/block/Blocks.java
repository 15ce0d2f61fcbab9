// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod names, registered under their game names. */
public class Blocks
{
	public static final Block field_150350_a = reg("air", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151579_a).func_200942_a().func_222379_b()));
	public static final Block field_196658_i = reg("grass_block", new Block(props(Material.field_151577_b, 0.6F, SoundType.field_185850_c).func_200944_c()));
	public static final Block field_150346_d = reg("dirt", new Block(props(Material.field_151578_c, 0.5F, SoundType.field_185849_b)));
	public static final Block field_196660_k = reg("coarse_dirt", new Block(props(Material.field_151578_c, 0.5F, SoundType.field_185849_b)));
	public static final Block field_196661_l = reg("podzol", new Block(props(Material.field_151578_c, 0.5F, SoundType.field_185849_b)));
	public static final Block field_150391_bh = reg("mycelium", new Block(props(Material.field_151577_b, 0.6F, SoundType.field_185850_c).func_200944_c()));
	public static final Block field_150458_ak = reg("farmland", new Block(props(Material.field_151578_c, 0.6F, SoundType.field_185849_b).func_200944_c()));
	/**
	 * Gravel and sand are built as plain blocks in this stub, while the game makes both falling
	 * blocks.
	 */
	public static final Block field_150351_n = reg("gravel", new Block(props(Material.field_151595_p, 0.6F, SoundType.field_185849_b)));
	public static final Block field_150354_m = reg("sand", new Block(props(Material.field_151595_p, 0.5F, SoundType.field_185855_h)));
	public static final Block field_196611_F = reg("red_sand", new Block(props(Material.field_151595_p, 0.5F, SoundType.field_185855_h)));
	public static final Block field_150322_A = reg("sandstone", new Block(props(Material.field_151576_e, 0.8F, SoundType.field_185851_d).func_235861_h_()));
	public static final Block field_180395_cM = reg("red_sandstone", new Block(props(Material.field_151576_e, 0.8F, SoundType.field_185851_d).func_235861_h_()));
	public static final Block field_150348_b = reg("stone", new Block(props(Material.field_151576_e, 1.5F, SoundType.field_185851_d).func_235861_h_()));
	public static final Block field_150347_e = reg("cobblestone", new Block(props(Material.field_151576_e, 2.0F, SoundType.field_185851_d).func_235861_h_()));
	public static final Block field_150377_bs = reg("end_stone", new Block(props(Material.field_151576_e, 3.0F, SoundType.field_185851_d).func_235861_h_()));
	public static final Block field_150425_aM = reg("soul_sand", new Block(props(Material.field_151595_p, 0.5F, SoundType.field_185855_h)));
	public static final Block field_150424_aL = reg("netherrack", new Block(props(Material.field_151576_e, 0.4F, SoundType.field_185851_d).func_235861_h_()));
	public static final Block field_235337_cO_ = reg("basalt", new Block(props(Material.field_151576_e, 1.25F, SoundType.field_185851_d).func_235861_h_()));
	public static final Block field_235406_np_ = reg("blackstone", new Block(props(Material.field_151576_e, 1.5F, SoundType.field_185851_d).func_235861_h_()));
	public static final Block field_235381_mu_ = reg("crimson_nylium", new Block(props(Material.field_151576_e, 0.4F, SoundType.field_185851_d).func_235861_h_().func_200944_c()));
	public static final Block field_235372_ml_ = reg("warped_nylium", new Block(props(Material.field_151576_e, 0.4F, SoundType.field_185851_d).func_235861_h_().func_200944_c()));
	public static final Block field_150355_j = reg("water", new FlowingFluidBlock(() -> Fluids.field_204546_a, fluid(Material.field_151586_h, 0)));
	public static final Block field_150353_l = reg("lava", new FlowingFluidBlock(() -> Fluids.field_204547_b, fluid(Material.field_151587_i, 15)));
	public static final Block field_150480_ab = reg("fire", new FireBlock(AbstractBlock.Properties.func_200949_a(Material.field_151594_q, MaterialColor.field_151656_f).func_200942_a().func_200946_b().func_235838_a_(state -> 15).func_200947_a(SoundType.field_185854_g)));
	public static final Block field_150349_c = reg("grass", new TallGrassBlock(plant(Material.field_151582_l)));
	public static final Block field_196605_bc = reg("dandelion", new FlowerBlock(net.minecraft.potion.Effects.field_76443_y, 7, plant(Material.field_151585_k)));
	/**
	 * The tree argument is null in this stub, where the game passes an oak tree grower.
	 */
	public static final Block field_196674_t = reg("oak_sapling", new SaplingBlock(null, plant(Material.field_151585_k).func_200944_c()));
	public static final Block field_150395_bd = reg("vine", new VineBlock(plant(Material.field_151582_l).func_200944_c()));
	public static final Block field_196804_gh = reg("tall_grass", new DoublePlantBlock(plant(Material.field_151582_l)));
	public static final Block field_150457_bL = reg("flower_pot", new FlowerPotBlock(field_150350_a, props(Material.field_151594_q, 0.0F, SoundType.field_185851_d).func_226896_b_()));
	public static final Block field_196746_es = reg("potted_plant_196746_es", new Block(props(Material.field_151594_q, 0.0F, SoundType.field_185851_d).func_226896_b_()));
	/**
	 * Cactus is a plain block in this stub, while the game builds it from its own cactus class.
	 */
	public static final Block field_150434_aF = reg("cactus", new Block(props(Material.field_151585_k, 0.4F, SoundType.field_185854_g).func_200944_c()));
	/**
	 * Leaves are a plain block in this stub, while the game uses a leaves class with distance and
	 * persistence properties.
	 */
	public static final Block field_196642_W = reg("oak_leaves", new Block(props(Material.field_151584_j, 0.2F, SoundType.field_185850_c).func_200944_c().func_226896_b_()));
	/**
	 * Logs and wood are plain blocks in this stub, while the game makes them pillar blocks with an
	 * axis property.
	 */
	public static final Block field_196617_K = reg("oak_log", new Block(wood(2.0F)));
	public static final Block field_196626_Q = reg("oak_wood", new Block(wood(2.0F)));
	public static final Block field_203204_R = reg("stripped_oak_log", new Block(wood(2.0F)));
	public static final Block field_209389_ab = reg("stripped_oak_wood", new Block(wood(2.0F)));
	public static final Block field_196662_n = reg("oak_planks", new Block(wood(2.0F)));
	public static final Block field_150476_ad = reg("oak_stairs", new Block(wood(2.0F)));
	public static final Block field_196622_bq = reg("oak_slab", new Block(wood(2.0F)));
	public static final Block field_180407_aO = reg("oak_fence", new FenceBlock(wood(2.0F)));
	public static final Block field_180390_bo = reg("oak_fence_gate", new FenceGateBlock(wood(2.0F)));
	/**
	 * The door is a plain block in this stub rather than the game's door class.
	 */
	public static final Block field_180413_ao = reg("oak_door", new Block(wood(3.0F).func_226896_b_()));
	public static final Block field_196636_cW = reg("oak_trapdoor", new Block(wood(3.0F).func_226896_b_()));
	public static final Block field_196663_cq = reg("oak_pressure_plate", new Block(wood(0.5F).func_200942_a()));
	public static final Block field_196689_eF = reg("oak_button", new Block(wood(0.5F).func_200942_a()));
	public static final Block field_222384_bX = reg("oak_sign", new Block(wood(1.0F).func_200942_a()));
	public static final Block field_222392_ch = reg("oak_wall_sign", new Block(wood(1.0F).func_200942_a()));
	/**
	 * Both chests are plain blocks in this stub, unlike the game, which builds them as chest
	 * blocks with a chest tile.
	 */
	public static final Block field_150486_ae = reg("chest", new Block(wood(2.5F)));
	public static final Block field_150447_bR = reg("trapped_chest", new Block(wood(2.5F)));
	public static final Block field_222422_lK = reg("barrel", new BarrelBlock(wood(2.5F)));
	public static final Block field_150342_X = reg("bookshelf", new Block(wood(1.5F)));
	public static final Block field_150381_bn = reg("enchanting_table", new EnchantingTableBlock(props(Material.field_151576_e, 5.0F, SoundType.field_185851_d).func_235861_h_()));
	public static final Block field_150359_w = reg("glass", new Block(props(Material.field_151592_s, 0.3F, SoundType.field_185853_f).func_226896_b_().func_222379_b()));
	public static final Block field_150410_aZ = reg("glass_pane", new PaneBlock(props(Material.field_151592_s, 0.3F, SoundType.field_185853_f).func_226896_b_()));
	public static final Block field_150407_cf = reg("hay_block", new Block(props(Material.field_151577_b, 0.5F, SoundType.field_185850_c)));
	public static final Block field_196556_aL = wool("white_wool");
	public static final Block field_196557_aM = wool("orange_wool");
	public static final Block field_196558_aN = wool("magenta_wool");
	public static final Block field_196559_aO = wool("light_blue_wool");
	public static final Block field_196560_aP = wool("yellow_wool");
	public static final Block field_196561_aQ = wool("lime_wool");
	public static final Block field_196562_aR = wool("pink_wool");
	public static final Block field_196563_aS = wool("gray_wool");
	public static final Block field_196564_aT = wool("light_gray_wool");
	public static final Block field_196565_aU = wool("cyan_wool");
	public static final Block field_196566_aV = wool("purple_wool");
	public static final Block field_196567_aW = wool("blue_wool");
	public static final Block field_196568_aX = wool("brown_wool");
	public static final Block field_196569_aY = wool("green_wool");
	public static final Block field_196570_aZ = wool("red_wool");
	public static final Block field_196602_ba = wool("black_wool");

	static
	{
		// The game's own fire odds (encouragement, flammability) for the blocks above.
		FireBlock fire = (FireBlock) field_150480_ab;
		// The game also gives bookshelves fire odds of 30 and 20, which this stub leaves out.
		for (Block b : new Block[] {field_196662_n, field_196622_bq, field_180390_bo, field_180407_aO, field_150476_ad}) fire.func_180686_a(b, 5, 20);
		for (Block b : new Block[] {field_196617_K, field_196626_Q, field_203204_R, field_209389_ab}) fire.func_180686_a(b, 5, 5);
		fire.func_180686_a(field_196642_W, 30, 60);
		fire.func_180686_a(field_150407_cf, 60, 20);
		fire.func_180686_a(field_150349_c, 60, 100);
		fire.func_180686_a(field_196804_gh, 60, 100);
		fire.func_180686_a(field_196605_bc, 60, 100);
		fire.func_180686_a(field_150395_bd, 15, 100);
		for (Block b : new Block[] {field_196556_aL, field_196557_aM, field_196558_aN, field_196559_aO, field_196560_aP, field_196561_aQ, field_196562_aR, field_196563_aS, field_196564_aT, field_196565_aU, field_196566_aV, field_196567_aW, field_196568_aX, field_196569_aY, field_196570_aZ, field_196602_ba}) fire.func_180686_a(b, 30, 60);
	}

	private static AbstractBlock.Properties props(Material material, float hardness, SoundType sound) { return AbstractBlock.Properties.func_200945_a(material).func_200943_b(hardness).func_200947_a(sound); }
	private static AbstractBlock.Properties plant(Material material) { return AbstractBlock.Properties.func_200945_a(material).func_200942_a().func_200946_b().func_200947_a(SoundType.field_185850_c); }
	private static AbstractBlock.Properties wood(float hardness) { return props(Material.field_151575_d, hardness, SoundType.field_185848_a).harvestTool(net.minecraftforge.common.ToolType.AXE); }
	private static AbstractBlock.Properties fluid(Material material, int light) { return AbstractBlock.Properties.func_200945_a(material).func_200942_a().func_200943_b(100.0F).func_222379_b().func_235838_a_(state -> light); }
	private static Block wool(String name) { return reg(name, new Block(props(Material.field_151580_n, 0.8F, SoundType.field_185854_g))); }

	private static Block reg(String name, Block block)
	{
		block.setRegistryName(new ResourceLocation("minecraft", name));
		ForgeRegistries.BLOCKS.register(block);
		return block;
	}
}
