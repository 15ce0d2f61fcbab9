// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.state.StateContainer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.ToolType;

public class Block extends AbstractBlock implements IItemProvider
{
	/** Every block state made so far; a state's id is its index. */
	private static final List<BlockState> STATE_IDS = new ArrayList<>();

	protected final StateContainer<Block, BlockState> field_176227_L;
	private BlockState defaultState;
	private String translationKey;

	public Block(AbstractBlock.Properties properties)
	{
		super(properties);
		StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<Block, BlockState>(this);
		this.func_206840_a(builder);
		this.field_176227_L = builder.func_235882_a_(Block::func_176223_P, BlockState::new);
		// States get ids as each block is constructed, in that order, whether or not the block is
		// ever registered, where the game numbers states of registered blocks.
		synchronized (STATE_IDS)
		{
			STATE_IDS.addAll(field_176227_L.func_177619_a());
		}
		this.func_180632_j(this.field_176227_L.func_177621_b());
	}

	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {}
	public StateContainer<Block, BlockState> func_176194_O() { return field_176227_L; }
	protected final void func_180632_j(BlockState state) { this.defaultState = state; }
	public final BlockState func_176223_P() { return defaultState; }

	public static int func_196246_j(@Nullable BlockState state)
	{
		if (state == null) return 0;
		int id = STATE_IDS.indexOf(state);
		return id < 0 ? 0 : id;
	}

	public static BlockState func_196257_b(int id) { return id >= 0 && id < STATE_IDS.size() ? STATE_IDS.get(id) : Blocks.field_150350_a.func_176223_P(); }

	public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		return VoxelShapes.func_197873_a(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
	}

	public static boolean func_208061_a(VoxelShape shape, Direction side) { return shape.isFaceFull(side); }
	/** Blocks fences and walls never join: leaves here. */
	public static boolean func_220073_a(Block block) { return block.field_149764_J == Material.field_151584_j; }
	public static boolean func_220064_c(IBlockReader world, BlockPos pos) { return world.func_180495_p(pos).func_224755_d(world, pos, Direction.UP); }
	public static boolean func_220055_a(IWorldReader world, BlockPos pos, Direction side) { return world.func_180495_p(pos).func_224755_d(world, pos, side); }

	@Nullable
	public BlockState func_196258_a(BlockItemUseContext context) { return func_176223_P(); }
	public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {}
	public void func_180655_c(BlockState state, World world, BlockPos pos, Random rand) {}
	public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance) { entity.func_225503_b_(fallDistance, 1.0F); }
	public void func_176199_a(World world, BlockPos pos, Entity entity) {}
	public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {}
	public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {}
	public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state) { return new ItemStack(this); }
	public SoundType func_220072_p(BlockState state) { return field_149762_H; }
	public float func_149638_a() { return field_149781_w; }
	public boolean func_203417_a(ITag<Block> tag) { return tag.func_230235_a_(this); }

	@Override
	public Item func_199767_j()
	{
		Item air = Items.field_190931_a; // loads the vanilla block items first
		Item item = Item.field_179220_a.get(this);
		return item == null ? air : item;
	}

	public static Block func_149634_a(@Nullable Item item)
	{
		return item instanceof net.minecraft.item.BlockItem ? ((net.minecraft.item.BlockItem) item).func_179223_d() : Blocks.field_150350_a;
	}

	public String func_149739_a()
	{
		if (translationKey == null)
		{
			ResourceLocation name = getRegistryName();
			// An unregistered block gets block.unregistered here, where the game's key helper
			// writes block.unregistered_sadface.
			translationKey = name == null ? "block.unregistered" : "block." + name.func_110624_b() + "." + name.func_110623_a().replace('/', '.');
		}
		return translationKey;
	}

	public IFormattableTextComponent func_235333_g_() { return new TranslationTextComponent(func_149739_a()); }

	/** Drops of the state (through getDrops) with the tile and the breaker. */
	public static List<ItemStack> func_220077_a(BlockState state, ServerWorld world, BlockPos pos, @Nullable TileEntity tile, @Nullable Entity entity, ItemStack tool)
	{
		net.minecraft.loot.LootContext.Builder builder = new net.minecraft.loot.LootContext.Builder(world).func_216023_a(world.field_73012_v)
				.func_216015_a(net.minecraft.loot.LootParameters.field_237457_g_, net.minecraft.util.math.vector.Vector3d.func_237489_a_(pos))
				.func_216015_a(net.minecraft.loot.LootParameters.field_216289_i, tool)
				.func_216021_b(net.minecraft.loot.LootParameters.field_216281_a, entity)
				.func_216021_b(net.minecraft.loot.LootParameters.field_216288_h, tile);
		return state.func_215693_a(builder);
	}

	public static void func_220075_c(BlockState state, World world, BlockPos pos)
	{
		// Unlike the game, spawns no extra drops such as experience after the loot.
		if (world instanceof ServerWorld) for (ItemStack stack : func_220077_a(state, (ServerWorld) world, pos, world.func_175625_s(pos), null, ItemStack.field_190927_a)) func_180635_a(world, pos, stack);
	}

	public static void func_180635_a(World world, BlockPos pos, ItemStack stack)
	{
		if (!world.field_72995_K && !stack.func_190926_b())
		{
			// Drops at the block's centre with no random offset or pickup delay, and without
			// checking the tile-drops game rule, all of which the game applies.
			ItemEntity item = new ItemEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack);
			world.func_217376_c(item);
		}
	}

	/** What the game does when a player breaks the block: drops, with the tool and tile. */
	public void func_180657_a(World world, PlayerEntity player, BlockPos pos, BlockState state, @Nullable TileEntity te, ItemStack stack)
	{
		// Unlike the game, adds no mined statistic and no exhaustion to the player.
		if (world instanceof ServerWorld) for (ItemStack drop : func_220077_a(state, (ServerWorld) world, pos, te, player, stack)) func_180635_a(world, pos, drop);
	}

	public void func_180637_b(ServerWorld world, BlockPos pos, int amount)
	{
		// Unlike the game, checks neither the client side nor the tile-drops game rule before
		// spawning orbs.
		while (amount > 0)
		{
			int xp = net.minecraft.entity.item.ExperienceOrbEntity.func_70527_a(amount);
			amount -= xp;
			world.func_217376_c(new net.minecraft.entity.item.ExperienceOrbEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, xp));
		}
	}

	// Forge's block hooks

	/** Bookshelves give 1 (Forge's default). */
	public float getEnchantPowerBonus(BlockState state, IWorldReader world, BlockPos pos) { return this == Blocks.field_150342_X ? 1 : 0; }

	public boolean hasTileEntity(BlockState state) { return this instanceof ITileEntityProvider; }

	@Nullable
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_196283_a_(world) : null;
	}

	public boolean isAir(BlockState state, IBlockReader world, BlockPos pos) { return field_149764_J == Material.field_151579_a; }
	public int getLightValue(BlockState state, IBlockReader world, BlockPos pos) { return field_235684_aB_.lightLevel.applyAsInt(state); }
	public ToolType getHarvestTool(BlockState state) { return field_235684_aB_.harvestTool; }
	public int getHarvestLevel(BlockState state) { return field_235684_aB_.harvestLevel; }
	public boolean isFlammable(BlockState state, IBlockReader world, BlockPos pos, Direction face) { return getFlammability(state, world, pos, face) > 0; }
	public int getFlammability(BlockState state, IBlockReader world, BlockPos pos, Direction face) { return ((FireBlock) Blocks.field_150480_ab).func_220274_q(state); }
	public int getFireSpreadSpeed(BlockState state, IBlockReader world, BlockPos pos, Direction face) { return ((FireBlock) Blocks.field_150480_ab).func_220275_r(state); }
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) { return func_185473_a(world, pos, state); }
	@Nullable
	public BlockState getToolModifiedState(BlockState state, World world, BlockPos pos, PlayerEntity player, ItemStack stack, ToolType toolType) { return null; }
	@Nullable
	public PathNodeType getAiPathNodeType(BlockState state, IBlockReader world, BlockPos pos, @Nullable MobEntity entity) { return null; }
	public boolean canCreatureSpawn(BlockState state, IBlockReader world, BlockPos pos, EntitySpawnPlacementRegistry.PlacementType type, @Nullable EntityType<?> entityType) { return field_235684_aB_.allowsSpawn.test(state, world, pos, entityType); }
	/**
	 * Always true here, where Forge's default refuses the ender dragon the blocks it is immune to
	 * and the wither the blocks it can't destroy.
	 */
	public boolean canEntityDestroy(BlockState state, IBlockReader world, BlockPos pos, Entity entity) { return true; }
	public boolean shouldCheckWeakPower(BlockState state, IWorldReader world, BlockPos pos, Direction side) { return state.func_224755_d(world, pos, side) && state.func_200132_m(); }
	public boolean recolorBlock(BlockState state, IWorld world, BlockPos pos, PlayerEntity player, Hand hand, Direction side, Vector3d hitVec, String dyeName) { return false; }
	/** Forge's rule, cut to what the mod meets: a bush stands on the ground it accepts. */
	/** Enchanting power a block gives a nearby table (the host's bookshelf gives 1; the mod names none). */
	public boolean canSustainPlant(BlockState state, IBlockReader world, BlockPos pos, Direction facing, IPlantable plantable) { return plantable instanceof BushBlock && ((BushBlock) plantable).func_200014_a_(state, world, pos); }
	public boolean canBeReplacedByLogs(BlockState state, IWorldReader world, BlockPos pos) { return isAir(state, world, pos) || func_203417_a(BlockTags.field_206952_E); }
	public boolean canBeReplacedByLeaves(BlockState state, IWorldReader world, BlockPos pos) { return isAir(state, world, pos) || func_203417_a(BlockTags.field_206952_E); }
	public SoundType getSoundType(BlockState state, IWorldReader world, BlockPos pos, @Nullable Entity entity) { return func_220072_p(state); }

	public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos, PlayerEntity player)
	{
		if (!field_235684_aB_.requiresTool) return true;
		ItemStack stack = player.func_184614_ca();
		ToolType tool = getHarvestTool(state);
		if (stack.func_190926_b() || tool == null) return player.func_234569_d_(state);
		int level = stack.func_77973_b().getHarvestLevel(stack, tool, player, state);
		return level < 0 ? player.func_234569_d_(state) : level >= getHarvestLevel(state);
	}

	public boolean removedByPlayer(BlockState state, World world, BlockPos pos, PlayerEntity player, boolean willHarvest, FluidState fluid)
	{
		func_176208_a(world, pos, state, player);
		return world.func_180501_a(pos, fluid.func_206883_i(), world.field_72995_K ? 11 : 3);
	}

	public Set<ResourceLocation> getTags() { return BlockTags.getCollection().getOwningTags(this); }

	@Override
	public String toString() { return "Block{" + getRegistryName() + "}"; }
}
