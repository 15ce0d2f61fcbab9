// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootTable;
import net.minecraft.pathfinding.PathType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** Base of Block: the properties and the per-state hooks (the host's deprecated ones), called through BlockState. */
public abstract class AbstractBlock extends ForgeRegistryEntry<Block>
{
	protected final Material field_149764_J;
	protected final boolean field_149789_z;
	protected final float field_149781_w;
	protected final boolean field_149787_q;
	protected final SoundType field_149762_H;
	protected final AbstractBlock.Properties field_235684_aB_;

	public AbstractBlock(AbstractBlock.Properties properties)
	{
		this.field_149764_J = properties.material;
		this.field_149789_z = properties.blocksMovement;
		this.field_149781_w = properties.resistance;
		this.field_149787_q = properties.ticksRandomly;
		this.field_149762_H = properties.soundType;
		this.field_235684_aB_ = properties;
	}

	public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos) { return state; }
	public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {}
	public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {}

	public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving)
	{
		if (state.hasTileEntity() && state.func_177230_c() != newState.func_177230_c()) world.func_175713_t(pos);
	}

	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) { return ActionResultType.PASS; }
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return field_149764_J == Material.field_151579_a ? VoxelShapes.func_197880_a() : VoxelShapes.func_197868_b(); }
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return field_149789_z ? state.func_215700_a(world, pos, context) : VoxelShapes.func_197880_a(); }
	public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {}
	public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {}
	public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random rand) { func_225534_a_(state, world, pos, rand); }
	public FluidState func_204507_t(BlockState state) { return Fluids.field_204541_a.func_207188_f(); }
	public PushReaction func_149656_h(BlockState state) { return field_149764_J.func_186274_m(); }
	public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) { return true; }
	public BlockState func_185499_a(BlockState state, Rotation rotation) { return state; }
	public BlockState func_185471_a(BlockState state, Mirror mirror) { return state; }
	public boolean func_196253_a(BlockState state, BlockItemUseContext context) { return field_149764_J.func_76222_j() && (context.func_195996_i().func_190926_b() || context.func_195996_i().func_77973_b() != state.func_177230_c().func_199767_j()); }
	public boolean func_149653_t(BlockState state) { return field_149787_q; }
	public boolean func_149744_f(BlockState state) { return false; }
	public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction side) { return 0; }
	public int func_176211_b(BlockState state, IBlockReader world, BlockPos pos, Direction side) { return 0; }
	/**
	 * Gives only 15 or 0, where the game gives 1 to a state that is not opaque yet does not let
	 * skylight straight down.
	 */
	public int func_200011_d(BlockState state, IBlockReader world, BlockPos pos) { return state.func_200132_m() ? 15 : 0; }
	public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) { return !state.func_200132_m() && state.func_204520_s().func_206888_e(); }
	public boolean func_200122_a(BlockState state, BlockState adjacentState, Direction side) { return false; }
	/**
	 * Ignores the path type; for the water type the game asks instead whether the position holds
	 * water.
	 */
	public boolean func_196266_a(BlockState state, IBlockReader world, BlockPos pos, PathType type) { return !state.func_224755_d(world, pos, Direction.UP); }
	/** Shape that faces are judged sturdy by (what may hang below or stand on it). */
	public VoxelShape func_230335_e_(BlockState state, IBlockReader world, BlockPos pos) { return state.func_196952_d(world, pos); }
	public VoxelShape func_196247_c(BlockState state, IBlockReader world, BlockPos pos) { return state.func_196954_c(world, pos); }
	@javax.annotation.Nullable
	public net.minecraft.inventory.container.INamedContainerProvider func_220052_b(BlockState state, World world, BlockPos pos) { return null; }

	/**
	 * Unlike the game, which multiplies by the player's dig speed and divides by 100 rather than
	 * 30 when the block can't be harvested, this stub ignores the player, so hardness 2 always
	 * gives 1 / 2 / 30, about 0.0167 of the block per tick.
	 */
	public float func_180647_a(BlockState state, PlayerEntity player, IBlockReader world, BlockPos pos)
	{
		float hardness = state.func_185887_b(world, pos);
		return hardness < 0 ? 0 : 1.0F / hardness / 30F;
	}

	/**
	 * Drops: the loot table blocks/NAME of this block (or of the block it takes its loot from),
	 * nothing with noDrops, then the global loot modifiers. The stand-in's own blocks have no
	 * tables here: they drop their own item.
	 */
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder)
	{
		Block from = field_235684_aB_.lootFrom != null ? field_235684_aB_.lootFrom : (Block) this;
		ResourceLocation name = from.getRegistryName();
		LootContext context = builder.func_216022_a(null);
		List<ItemStack> drops = new java.util.ArrayList<>();
		if (!field_235684_aB_.noDrops && !name.func_110624_b().equals("minecraft")) drops = LootTable.get(new ResourceLocation(name.func_110624_b(), "blocks/" + name.func_110623_a())).generate(context);
		else if (!field_235684_aB_.noDrops && !new ItemStack(from).func_190926_b()) drops.add(new ItemStack(from));
		return net.minecraftforge.common.ForgeHooks.modifyLoot(drops, context);
	}

	public MaterialColor func_235697_s_() { return field_235684_aB_.color.apply(((Block) this).func_176223_P()); }

	public interface IExtendedPositionPredicate<A>
	{
		boolean test(BlockState state, IBlockReader world, BlockPos pos, A value);
	}

	public interface IPositionPredicate
	{
		boolean test(BlockState state, IBlockReader world, BlockPos pos);
	}

	public static class Properties
	{
		/**
		 * Unlike the game's default, which also needs the light level at the position to be below
		 * 14, this allows a spawn on any state whose top face is sturdy.
		 */
		IExtendedPositionPredicate<EntityType<?>> allowsSpawn = (state, world, pos, type) -> state.func_224755_d(world, pos, Direction.UP);
		Material material;
		Function<BlockState, MaterialColor> color;
		boolean blocksMovement = true;
		SoundType soundType = SoundType.field_185851_d;
		ToIntFunction<BlockState> lightLevel = state -> 0;
		float resistance, hardness;
		boolean requiresTool, ticksRandomly, noDrops, solid = true;
		float slipperiness = 0.6F;
		int harvestLevel = -1;
		ToolType harvestTool;
		Block lootFrom;

		private Properties(Material material, Function<BlockState, MaterialColor> color)
		{
			this.material = material;
			this.color = color;
		}

		public static Properties func_200945_a(Material material) { return new Properties(material, state -> material.func_151565_r()); }
		public static Properties func_200949_a(Material material, MaterialColor color) { return new Properties(material, state -> color); }
		public static Properties func_235836_a_(Material material, Function<BlockState, MaterialColor> color) { return new Properties(material, color); }

		public static Properties func_200950_a(AbstractBlock block)
		{
			Properties from = block.field_235684_aB_;
			Properties p = new Properties(from.material, from.color);
			p.blocksMovement = from.blocksMovement;
			p.soundType = from.soundType;
			p.lightLevel = from.lightLevel;
			p.resistance = from.resistance;
			p.hardness = from.hardness;
			p.requiresTool = from.requiresTool;
			p.ticksRandomly = from.ticksRandomly;
			p.noDrops = from.noDrops;
			p.solid = from.solid;
			p.slipperiness = from.slipperiness;
			p.harvestLevel = from.harvestLevel;
			p.harvestTool = from.harvestTool;
			p.allowsSpawn = from.allowsSpawn;
			return p;
		}

		public Properties func_200942_a() { blocksMovement = false; solid = false; return this; }
		public Properties func_226896_b_() { solid = false; return this; }
		public Properties func_200941_a(float f) { slipperiness = f; return this; }
		public Properties func_200947_a(SoundType sound) { soundType = sound; return this; }
		public Properties func_235838_a_(ToIntFunction<BlockState> light) { lightLevel = light; return this; }
		public Properties func_200948_a(float hardness, float resistance) { this.hardness = hardness; this.resistance = Math.max(0, resistance); return this; }
		public Properties func_200946_b() { return func_200943_b(0.0F); }
		public Properties func_200943_b(float f) { return func_200948_a(f, f); }
		public Properties func_200944_c() { ticksRandomly = true; return this; }
		public Properties func_222379_b() { noDrops = true; return this; }
		/** Drops as the given block does: its loot table. */
		public Properties func_222379_b(Block block) { lootFrom = block; return this; }
		/** Suffocation, sight and spawning rules; the stand-in keeps none of them. */
		public Properties func_235842_b_(AbstractBlock.IPositionPredicate predicate) { return this; }
		/**
		 * Ignores its predicate too, where the game stores it.
		 */
		public Properties func_235847_c_(AbstractBlock.IPositionPredicate predicate) { return this; }
		public Properties func_235861_h_() { requiresTool = true; return this; }
		public Properties harvestLevel(int level) { harvestLevel = level; return this; }
		public Properties func_235827_a_(IExtendedPositionPredicate<EntityType<?>> predicate) { allowsSpawn = predicate; return this; }
		public Properties harvestTool(ToolType tool) { harvestTool = tool; return this; }
	}
}
