// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.level.ColorResolver;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * A world that keeps what the game would: block states by position (air elsewhere, y 0-255),
 * tile entities (made by the block when its state is set), entities, time, weather, game rules
 * and a biome per column. Light is the sky's through the blocks above plus the blocks' own.
 */
public abstract class World implements IWorld, AutoCloseable
{
	public static final RegistryKey<World> field_234918_g_ = RegistryKey.func_240903_a_(RegistryKey.func_240904_a_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
	public static final RegistryKey<World> field_234919_h_ = RegistryKey.func_240903_a_(RegistryKey.func_240904_a_(new ResourceLocation("dimension")), new ResourceLocation("the_nether"));
	public static final RegistryKey<World> field_234920_i_ = RegistryKey.func_240903_a_(RegistryKey.func_240904_a_(new ResourceLocation("dimension")), new ResourceLocation("the_end"));

	public final boolean field_72995_K;
	public final Random field_73012_v = new Random();
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	protected final Map<Long, Biome> biomes = new HashMap<>();
	private final RegistryKey<World> dimension;
	private final DimensionType dimensionType;
	private final GameRules gameRules = new GameRules();
	/** One recipe manager for every world, as server and client hold the same recipes. */
	private static final RecipeManager RECIPES = new RecipeManager();
	private RecipeManager recipeManager = RECIPES;
	protected Biome defaultBiome = new Biome(new Biome.Climate(Biome.RainType.RAIN, 0.8F, 0.4F), 0.125F, 0.05F);
	protected long gameTime, dayTime;
	protected float rainingStrength, thunderingStrength;
	private int updateDepth;
	/** While a chunk is decorated, blocks are set as the host's generation region sets them: state and tile entity, no block hooks, no updates. */
	public boolean decorating;

	protected World(boolean isRemote, RegistryKey<World> dimension, DimensionType dimensionType)
	{
		this.field_72995_K = isRemote;
		this.dimension = dimension;
		this.dimensionType = dimensionType;
	}

	public RegistryKey<World> func_234923_W_() { return dimension; }
	@Override
	public DimensionType func_230315_m_() { return dimensionType; }
	@Override
	public boolean func_201670_d() { return field_72995_K; }
	@Override
	public GameRules func_82736_K() { return gameRules; }
	public RecipeManager func_199532_z() { return recipeManager; }
	public void setRecipeManager(RecipeManager manager) { recipeManager = manager; }
	public World func_201672_e() { return this; }

	// Blocks

	public static boolean func_189509_E(BlockPos pos) { return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256; }

	@Override
	public BlockState func_180495_p(BlockPos pos)
	{
		// Outside the height range this gives plain air, unlike the game, which gives void air
		// there.
		BlockState state = func_189509_E(pos) ? null : blocks.get(pos);
		return state == null ? Blocks.field_150350_a.func_176223_P() : state;
	}

	@Override
	public FluidState func_204610_c(BlockPos pos) { return func_180495_p(pos).func_204520_s(); }

	public boolean func_175656_a(BlockPos pos, BlockState state) { return func_180501_a(pos, state, 3); }

	@Override
	public boolean func_180501_a(BlockPos pos, BlockState state, int flags)
	{
		if (func_189509_E(pos)) return false;
		pos = pos.func_185334_h();
		BlockState old = func_180495_p(pos);
		if (old == state) return false;
		if (state.func_196958_f()) blocks.remove(pos);
		else blocks.put(pos, state);
		Block oldBlock = old.func_177230_c(), newBlock = state.func_177230_c();
		if (!field_72995_K && !decorating) old.func_196947_b(this, pos, state, (flags & 64) != 0);
		else if (oldBlock != newBlock && old.hasTileEntity()) func_175713_t(pos);
		if (!field_72995_K && !decorating && (flags & 1024) == 0) state.func_215705_a(this, pos, old, (flags & 64) != 0);
		if (state.hasTileEntity())
		{
			TileEntity te = tileEntities.get(pos);
			if (te == null)
			{
				te = state.func_177230_c().createTileEntity(state, this);
				if (te != null) func_175690_a(pos, te);
			}
			else te.func_145836_u();
		}
		if (decorating) return true;
		if ((flags & 1) != 0) func_230547_a_(pos, oldBlock);
		if ((flags & 16) == 0 && updateDepth < 512)
		{
			updateDepth++;
			try
			{
				for (Direction d : Direction.values())
				{
					BlockPos np = pos.func_177972_a(d);
					BlockState ns = func_180495_p(np);
					BlockState updated = ns.func_196956_a(d.func_176734_d(), state, this, np, pos);
					if (updated != ns)
					{
						if (updated.func_196958_f() && !ns.func_196958_f()) func_241212_a_(np, (flags & 32) == 0, null, 511 - updateDepth);
						else func_180501_a(np, updated, flags & ~32);
					}
				}
			}
			finally
			{
				updateDepth--;
			}
		}
		return true;
	}

	public void func_230547_a_(BlockPos pos, Block block) { func_195593_d(pos, block); }

	public void func_195593_d(BlockPos pos, Block block)
	{
		for (Direction d : Direction.values()) func_190524_a(pos.func_177972_a(d), block, pos);
	}

	public void func_190524_a(BlockPos pos, Block fromBlock, BlockPos fromPos)
	{
		if (!field_72995_K) func_180495_p(pos).func_215697_a(this, pos, fromBlock, fromPos, false);
	}

	/**
	 * Empty here; the game sends the change to clients or redraws it.
	 */
	public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

	@Override
	public boolean func_217377_a(BlockPos pos, boolean isMoving)
	{
		return func_180501_a(pos, func_204610_c(pos).func_206883_i(), 3 | (isMoving ? 64 : 0));
	}

	@Override
	public boolean func_241212_a_(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft)
	{
		// The recursionLeft argument is ignored here, and drops are made without the tile entity
		// or breaking entity that the game passes.
		BlockState state = func_180495_p(pos);
		if (state.func_196958_f()) return false;
		FluidState fluid = func_204610_c(pos);
		func_217379_c(2001, pos, Block.func_196246_j(state));
		if (dropBlock) Block.func_220075_c(state, this, pos);
		return func_180501_a(pos, fluid.func_206883_i(), 3);
	}

	@Override
	public boolean func_217375_a(BlockPos pos, Predicate<BlockState> test) { return test.test(func_180495_p(pos)); }

	@Override
	public BlockPos func_205770_a(Heightmap.Type type, BlockPos pos)
	{
		// The heightmap type is ignored: each type gives one above the top block that blocks
		// movement or holds fluid (0 on an empty column); the game keeps one heightmap per type.
		int y = 255;
		while (y >= 0 && !func_180495_p(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())).func_185904_a().func_76230_c() && func_204610_c(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())).func_206888_e()) y--;
		return new BlockPos(pos.func_177958_n(), y + 1, pos.func_177952_p());
	}

	public boolean func_175660_a(PlayerEntity player, BlockPos pos) { return !func_189509_E(pos); }
	public boolean func_175640_z(BlockPos pos) { return func_175687_A(pos) > 0; }

	public int func_175651_c(BlockPos pos, Direction facing)
	{
		BlockState state = func_180495_p(pos);
		int weak = state.func_185911_a(this, pos, facing);
		return state.func_177230_c().shouldCheckWeakPower(state, this, pos, facing) ? Math.max(weak, func_175676_y(pos)) : weak;
	}

	public int func_175676_y(BlockPos pos)
	{
		int max = 0;
		for (Direction d : Direction.values()) max = Math.max(max, func_180495_p(pos.func_177972_a(d)).func_185893_b(this, pos.func_177972_a(d), d));
		return max;
	}

	public int func_175687_A(BlockPos pos)
	{
		int max = 0;
		for (Direction d : Direction.values()) max = Math.max(max, func_175651_c(pos.func_177972_a(d), d));
		return max;
	}

	// Tile entities

	@Override
	@Nullable
	public TileEntity func_175625_s(BlockPos pos) { return func_189509_E(pos) ? null : tileEntities.get(pos); }

	public void func_175690_a(BlockPos pos, @Nullable TileEntity te)
	{
		if (func_189509_E(pos)) return;
		pos = pos.func_185334_h();
		if (te == null) { func_175713_t(pos); return; }
		TileEntity old = tileEntities.put(pos, te);
		if (old != null && old != te) old.func_145843_s();
		te.func_226984_a_(this, pos);
		te.func_145829_t();
		te.onLoad();
	}

	public void func_175713_t(BlockPos pos)
	{
		TileEntity te = tileEntities.remove(pos);
		if (te != null) te.func_145843_s();
	}

	public Collection<TileEntity> getTileEntities() { return tileEntities.values(); }

	// Entities

	@Override
	public boolean func_217376_c(Entity entity)
	{
		if (entities.contains(entity) || MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
		entity.field_70170_p = this;
		entities.add(entity);
		return true;
	}

	public List<Entity> getEntities() { return entities; }

	@Override
	public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB bb, @Nullable Predicate<? super T> filter)
	{
		List<T> out = new ArrayList<>();
		for (Entity e : entities)
		{
			// Unlike the game, dead entities are left out, and an entity also counts when only its
			// position lies in the box.
			if (!clazz.isInstance(e) || !e.func_70089_S() || !e.func_174813_aQ().func_72326_a(bb) && !bb.func_72318_a(e.func_213303_ch())) continue;
			@SuppressWarnings("unchecked")
			T t = (T) e;
			if (filter == null || filter.test(t)) out.add(t);
		}
		return out;
	}

	public void func_72960_a(Entity entity, byte state) {}

	/** True when no block's collision shape meets the box (entities are not counted). */
	public boolean func_226665_a__(@Nullable Entity entity, AxisAlignedBB bb)
	{
		net.minecraft.util.math.shapes.ISelectionContext ctx = entity == null ? net.minecraft.util.math.shapes.ISelectionContext.func_216377_a() : net.minecraft.util.math.shapes.ISelectionContext.func_216374_a(entity);
		for (BlockPos p : BlockPos.func_191531_b((int) Math.floor(bb.field_72340_a), (int) Math.floor(bb.field_72338_b), (int) Math.floor(bb.field_72339_c), (int) Math.floor(bb.field_72336_d), (int) Math.floor(bb.field_72337_e), (int) Math.floor(bb.field_72334_f)))
			for (AxisAlignedBB box : func_180495_p(p).func_215685_b(this, p, ctx).func_197756_d())
				if (box.func_186670_a(p).func_72326_a(bb)) return false;
		return true;
	}

	/** Ticks entities (dropping removed ones) and tickable tile entities. */
	protected void tickEntitiesAndTiles()
	{
		for (Entity e : new ArrayList<>(entities))
		{
			if (e.field_70128_L) entities.remove(e);
			else
			{
				e.func_70071_h_();
				if (e.field_70128_L) entities.remove(e);
			}
		}
		for (TileEntity te : new ArrayList<>(tileEntities.values())) if (te instanceof ITickableTileEntity && !te.func_145837_r()) ((ITickableTileEntity) te).func_73660_a();
	}

	// Time, weather, light, biomes

	public long func_82737_E() { return gameTime; }
	public long func_72820_D() { return dayTime; }
	public void func_241114_a_(long time) { dayTime = time; }
	/**
	 * Sky darkening is 0 for the first half of each day and 11 for the second; the game changes it
	 * smoothly with the sun's angle, rain and thunder.
	 */
	public int func_175657_ab() { return func_72820_D() % 24000L < 12000L ? 0 : 11; }
	public boolean func_72935_r() { return !dimensionType.func_236043_f_() ? false : func_175657_ab() < 4; }
	/**
	 * The partial tick is ignored: strength is not blended with the last tick's, as the game does.
	 */
	public float func_72867_j(float partialTicks) { return rainingStrength; }
	public float func_72819_i(float partialTicks) { return thunderingStrength * rainingStrength; }
	public boolean func_72896_J() { return func_72867_j(1.0F) > 0.2F; }
	public boolean func_72911_I() { return func_72819_i(1.0F) > 0.9F; }
	public void func_72894_k(float strength) { rainingStrength = strength; }
	public void func_147442_i(float strength) { thunderingStrength = strength; }

	public boolean func_175727_C(BlockPos pos)
	{
		// Unlike the game, the temperature at the position is not checked, only the biome's
		// precipitation.
		if (!func_72896_J() || !func_226660_f_(pos) || func_205770_a(Heightmap.Type.MOTION_BLOCKING, pos).func_177956_o() > pos.func_177956_o()) return false;
		return func_226691_t_(pos).func_201851_b() == Biome.RainType.RAIN;
	}

	@Override
	public Biome func_226691_t_(BlockPos pos)
	{
		Biome b = biomes.get(columnKey(pos));
		return b == null ? defaultBiome : b;
	}

	public void setBiome(BlockPos pos, Biome biome) { biomes.put(columnKey(pos), biome); }
	public void setDefaultBiome(Biome biome) { defaultBiome = biome; }
	/**
	 * Biomes are kept per block column here; the game keeps them per 4x4x4 cell, so they can
	 * change with height.
	 */
	private static long columnKey(BlockPos pos) { return ((long) pos.func_177958_n() << 32) ^ (pos.func_177952_p() & 0xFFFFFFFFL); }

	@Override
	public int func_225525_a_(BlockPos pos, ColorResolver resolver) { return resolver.getColor(func_226691_t_(pos), pos.func_177958_n(), pos.func_177952_p()); }

	@Override
	public boolean func_226660_f_(BlockPos pos) { return skyLight(pos) >= 15; }

	private int skyLight(BlockPos pos)
	{
		// Sky light only comes straight down the column, each block above taking its opacity; it
		// never spreads sideways as in the game.
		if (!dimensionType.func_218272_d()) return 0;
		int light = 15;
		for (int y = pos.func_177956_o() + 1; y < 256 && light > 0; y++)
		{
			BlockPos p = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
			if (blocks.containsKey(p)) light -= Math.max(0, func_180495_p(p).func_200016_a(this, p));
		}
		return Math.max(0, light);
	}

	private int blockLight(BlockPos pos)
	{
		// Block light reaches only the six neighbours, one less; in the game it spreads until it
		// runs out.
		int max = func_217298_h(pos);
		for (Direction d : Direction.values()) max = Math.max(max, func_217298_h(pos.func_177972_a(d)) - 1);
		return max;
	}

	@Override
	public int func_226659_b_(BlockPos pos, int amount) { return Math.max(skyLight(pos) - amount, blockLight(pos)); }

	/** The light as it is now: the sky's darkened by the time of day. */
	@Override
	public int func_201696_r(BlockPos pos) { return func_226659_b_(pos, func_175657_ab()); }

	// Sound and effects: nothing is played.

	public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {}

	/** Particles are not drawn, only counted. */
	public int particles;

	@Override
	public void func_195594_a(net.minecraft.particles.IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { particles++; }
	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {}

	@Override
	public void close() {}
}
