/*
 * Defines small floor decorations whose behaviour all branches on the single EnumType given at
 * construction. That type decides the shape, light, entity damage, mob pathing and which one fluid
 * can waterlog the block. The fluid hooks keep the WATERLOGGED state and the fluid ticks in step
 * with getFluid. Drops are rolled by buildDrops from config-driven DropEntry lists.
 * generateDropList builds those lists, and they are held in a static cache shared by every
 * instance and rebuilt whenever Values.rebuildDustList is set. The block needs support beneath it
 * and breaks itself, with drops, once that support is gone.
 */
package dallelin.terraqueous.common.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.fluid.FlowingFluid;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.core.common.Function;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.misc.ConfiguredItemListUtil;

public class BlockDoodad extends Block implements IWaterLoggable
{
	/**
	 * This is the same property object as BlockStateProperties.field_208198_y, which the fluid
	 * methods below use directly, so both names read and write one state value.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;

	/**
	 * Static, so one cache serves every BlockDoodad instance; buildDrops fills it one type at a
	 * time on first use, or for all types at once.
	 */
	private static final Map<EnumType, List<DropEntry>> cacheDropList = new HashMap<>();

	/**
	 * Sizes are in block units: a centred half-width column the full block high, a shorter one
	 * three quarters high, and a near-full-width slab 0.15 high that every other type uses.
	 */
	private static final VoxelShape SHAPE_ENDIMIUM = VoxelShapes.func_197873_a(0.25D, 0.0D, 0.25D, 0.75D, 1.0D, 0.75D);
	private static final VoxelShape SHAPE_BURNIUM = VoxelShapes.func_197873_a(0.25D, 0.0D, 0.25D, 0.75D, 0.75D, 0.75D);
	private static final VoxelShape SHAPE_FLAT = VoxelShapes.func_197873_a(0.05D, 0.0D, 0.05D, 0.95D, 0.15D, 0.95D);

	/**
	 * Every type shares this one material; only the map colour differs per type, and that is set
	 * in EnumType.
	 */
	private static final Material MATERIAL = (new Material(MaterialColor.field_151667_k, false, false, false, false, false, false, PushReaction.IGNORE));

	private final EnumType type;

	public BlockDoodad(EnumType type)
	{
		super(type.properties);
		this.type = type;

		// The default state is dry; placement and the fluid hooks set WATERLOGGED later.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(WATERLOGGED, false));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		// The constructor's default-state call relies on WATERLOGGED being registered here.
		builder.func_206894_a(WATERLOGGED);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		// The outline depends only on the type, not the state, so waterlogging does not change it.
		if (type == EnumType.ENDIMIUM) return SHAPE_ENDIMIUM;
		if (type == EnumType.BURNIUM) return SHAPE_BURNIUM;
		return SHAPE_FLAT;
	}

	/**
	 * BURNIUM pairs with one fluid and every other type with another; every fluid check below
	 * compares against this, so a block only accepts and reports its own type's fluid.
	 */
	public FlowingFluid getFluid() { return (type == EnumType.BURNIUM) ? Fluids.field_204547_b : Fluids.field_204546_a; }

	@Override
	public boolean func_204510_a(IBlockReader world, BlockPos pos, BlockState state, Fluid fluid)
	{
		// A fluid is accepted only while the block is dry and only if it is exactly this type's
		// fluid.
		return !(Boolean) state.func_177229_b(BlockStateProperties.field_208198_y) && fluid == this.getFluid();
	}

	@Override
	public boolean func_204509_a(IWorld world, BlockPos pos, BlockState state, FluidState fluidState)
	{
		if (!(Boolean) state.func_177229_b(BlockStateProperties.field_208198_y) && fluidState.func_206886_c() == this.getFluid())
		{
			// Only the non-client side changes the world, but both sides return true so they agree
			// the fluid was taken.
			if (!world.func_201670_d())
			{
				// Marks the block waterlogged, then schedules a tick for that fluid at its own
				// tick rate so it starts flowing from here.
				world.func_180501_a(pos, state.func_206870_a(BlockStateProperties.field_208198_y, true), 3);
				world.func_205219_F_().func_205360_a(pos, fluidState.func_206886_c(), fluidState.func_206886_c().func_205569_a(world));
			}

			return true;
		}
		else
			return false;
	}

	@Override
	public Fluid func_204508_a(IWorld world, BlockPos pos, BlockState state)
	{
		if ((Boolean) state.func_177229_b(BlockStateProperties.field_208198_y))
		{
			// Draining clears WATERLOGGED and reports this type's fluid; a dry block reports the
			// empty fluid instead.
			world.func_180501_a(pos, state.func_206870_a(BlockStateProperties.field_208198_y, false), 3);
			return this.getFluid();
		}
		else
			return Fluids.field_204541_a;
	}

	@Override
	public FluidState func_204507_t(BlockState state)
	{
		// A waterlogged block exposes this type's fluid (argument false) as its fluid state; a dry
		// one defers to the parent.
		return state.func_177229_b(WATERLOGGED) ? this.getFluid().func_207204_a(false) : super.func_204507_t(state);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		// The block is placed waterlogged only when the fluid already at the target position is
		// this type's fluid, compared by fluid type.
		return this.func_176223_P().func_206870_a(WATERLOGGED, context.func_195991_k().func_204610_c(context.func_195995_a()).func_206886_c() == this.getFluid());
	}

	@Override
	public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos)
	{
		// Re-schedules the held fluid's tick on every neighbour update so the fluid can spread
		// into newly opened space.
		if ((Boolean) state.func_177229_b(WATERLOGGED)) world.func_205219_F_().func_205360_a(currentPos, this.getFluid(), this.getFluid().func_205569_a(world));
		return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos)
	{
		// The position is valid only when the block beneath passes Block.func_220064_c.
		return Block.func_220064_c(world, pos.func_177977_b());
	}

	@Override
	public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving)
	{
		// On a neighbour change, once support is lost the block breaks itself with drops (true).
		if (!this.func_196260_a(state, world, pos)) world.func_175655_b(pos, true);
	}

	@Override
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder)
	{
		List<ItemStack> drops = new ArrayList<>();
		// An absent or empty tool both give a fortune of 0.
		ItemStack tool = builder.func_216019_b(LootParameters.field_216289_i);
		int fortune = tool != null && !tool.func_190926_b() ? EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, tool) : 0;

		// Each type reads its own config section, while GLASSSHARDS skips buildDrops and always
		// drops exactly one of itself.
		switch (type)
		{
			case BRANCH:
				buildDrops(drops, fortune, Configuration.DOODADS.STICK.dropAttempts.get(), Configuration.DOODADS.STICK.dropChance.get(), Configuration.DOODADS.STICK.dropCount.get());
				break;
			case STONE:
				buildDrops(drops, fortune, Configuration.DOODADS.STONE.dropAttempts.get(), Configuration.DOODADS.STONE.dropChance.get(), Configuration.DOODADS.STONE.dropCount.get());
				break;
			case BONE:
				buildDrops(drops, fortune, Configuration.DOODADS.BONE.dropAttempts.get(), Configuration.DOODADS.BONE.dropChance.get(), Configuration.DOODADS.BONE.dropCount.get());
				break;
			case SANDSTONE:
				buildDrops(drops, fortune, Configuration.DOODADS.SANDSTONE.dropAttempts.get(), Configuration.DOODADS.SANDSTONE.dropChance.get(), Configuration.DOODADS.SANDSTONE.dropCount.get());
				break;
			case REDSANDSTONE:
				buildDrops(drops, fortune, Configuration.DOODADS.REDSANDSTONE.dropAttempts.get(), Configuration.DOODADS.REDSANDSTONE.dropChance.get(), Configuration.DOODADS.REDSANDSTONE.dropCount.get());
				break;
			case ENDIMIUM:
				buildDrops(drops, fortune, Configuration.DOODADS.ENDIMIUM.dropAttempts.get(), Configuration.DOODADS.ENDIMIUM.dropChance.get(), Configuration.DOODADS.ENDIMIUM.dropCount.get());
				break;
			case BURNIUM:
				buildDrops(drops, fortune, Configuration.DOODADS.BURNIUM.dropAttempts.get(), Configuration.DOODADS.BURNIUM.dropChance.get(), Configuration.DOODADS.BURNIUM.dropCount.get());
				break;
			case GLASSSHARDS:
				drops.add(new ItemStack(this));
				break;
		}

		return drops;
	}

	@Override
	public boolean canEntityDestroy(BlockState state, IBlockReader world, BlockPos pos, Entity entity)
	{
		// Only the dragon is stopped, and only for ENDIMIUM; every other entity and type falls
		// through to the parent rule.
		if (entity instanceof EnderDragonEntity && type == EnumType.ENDIMIUM) return false;
		return super.canEntityDestroy(state, world, pos, entity);
	}

	@Override
	public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity)
	{
		// Entities that are not living count as having no boots.
		boolean hasBoots = entity instanceof LivingEntity && !((LivingEntity) entity).func_184582_a(EquipmentSlotType.FEET).func_190926_b();
		// ENDIMIUM and BURNIUM deal 1.0 on every contact; GLASSSHARDS does so only when the feet
		// slot is empty.
		if (type == EnumType.ENDIMIUM || type == EnumType.BURNIUM || (type == EnumType.GLASSSHARDS && !hasBoots)) entity.func_70097_a(DamageSource.field_76377_j, 1.0F);
	}

	@Override
	public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance)
	{
		boolean hasBoots = entity instanceof LivingEntity && !((LivingEntity) entity).func_184582_a(EquipmentSlotType.FEET).func_190926_b();
		if (type == EnumType.ENDIMIUM || type == EnumType.BURNIUM || type == EnumType.GLASSSHARDS)
		{
			// Landing deals 2.5, or only 1.0 on GLASSSHARDS when boots are worn.
			entity.func_70097_a(DamageSource.field_76377_j, (type == EnumType.GLASSSHARDS && hasBoots) ? 1.0F : 2.5F);
		}
	}

	@Override
	public int getLightValue(BlockState state, IBlockReader world, BlockPos pos)
	{
		// These match the light values given to ENDIMIUM and BURNIUM in EnumType.
		return (type == EnumType.ENDIMIUM) ? 6 : ((type == EnumType.BURNIUM) ? 10 : 0);
	}

	@Override
	@Nullable
	public PathNodeType getAiPathNodeType(BlockState state, IBlockReader world, BlockPos pos, MobEntity entity)
	{
		// DANGER_CACTUS marks ENDIMIUM and BURNIUM as hazards for mob pathfinding; other types
		// keep the parent's node type.
		return (type == EnumType.BURNIUM || type == EnumType.ENDIMIUM) ? PathNodeType.DANGER_CACTUS : super.getAiPathNodeType(state, world, pos, entity);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_180655_c(BlockState state, World world, BlockPos pos, Random rand)
	{
		// This is a client-side display tick; with the config on, about one call in ten runs
		// BlockBurnium.waterInteraction.
		if (type == EnumType.BURNIUM && Configuration.TWEAKS.burniumReactsToWater.get() && rand.nextInt(10) == 0) BlockBurnium.waterInteraction(world, pos, rand);
	}

	////////// UTILITY METHODS //////////

	private void buildDrops(List<ItemStack> drops, int fortune, int dropAttempts, int dropChance, int dropCount)
	{
		// When the flag is set, every type's list is rebuilt at once and the flag is cleared, so a
		// config change reaches all types by the next drop.
		if (Values.rebuildDustList)
		{
			cacheDropList.clear();
			for (EnumType enumType : EnumType.values()) cacheDropList.put(enumType, generateDropList(enumType));
			Values.rebuildDustList = false;
		}

		List<DropEntry> dropList = cacheDropList.get(type);
		// A type not yet cached builds and stores its list on first use.
		if (dropList == null)
		{
			dropList = generateDropList(type);
			cacheDropList.put(type, dropList);
		}

		// An empty list drops nothing, whatever the chance settings.
		if (!dropList.isEmpty())
		{
			// A negative config value gives a random attempt count through getNumber, rolled once
			// per call.
			int maxAttempts = getNumber(dropAttempts);

			// Fortune shortens the 1-in-dropChance odds by 10% per level, capped at 5 levels and
			// floored at 2. For example, 10 with fortune 3 gives 7, and fortune 7 gives 5. A
			// chance of 1 is left alone.
			if (dropChance > 1) dropChance = Math.max(2, (int) ((double) dropChance * (1D - ((double) Math.min(fortune, 5) / 10D))));
			// Fortune above 5 adds extra attempts instead; fortune 7 adds 2.
			if (dropChance > 1 && fortune > 5) maxAttempts += fortune - 5;

			attempts: for (int attempt = 0; attempt < maxAttempts; attempt++)
			{
				// A dropChance of 0 or less never drops. The first successful roll ends all
				// attempts, so one call yields at most one batch.
				if (dropChance > 0 && Function.random.nextInt(dropChance) == 0)
				{
					// The batch size is the configured count plus 0 to fortune extra. Each item
					// picks a list entry independently, so duplicates are possible.
					int dropTotal = getNumber(dropCount) + Function.random.nextInt(fortune + 1);
					for (int drop = 0; drop < dropTotal; drop++)
					{
						DropEntry dropEntry = dropList.get(Function.random.nextInt(dropList.size()));
						drops.add(dropEntry.getStack(fortune));
					}

					break attempts;
				}
			}
		}
	}

	// Negative values mean a random amount from 1 up to the absolute value plus one
	private int getNumber(int value)
	{
		if (value < 0) return Function.random.nextInt(1 - value) + 1;
		return value;
	}

	private static List<DropEntry> generateDropList(EnumType type)
	{
		// GLASSSHARDS reaches the default branch with both lists still null.
		List<? extends String> whitelist = null, blacklist = null;

		switch (type)
		{
			case BRANCH:
				whitelist = Configuration.DOODADS.STICK.whitelist.get();
				blacklist = Configuration.DOODADS.STICK.blacklist.get();
				break;
			case STONE:
				whitelist = Configuration.DOODADS.STONE.whitelist.get();
				blacklist = Configuration.DOODADS.STONE.blacklist.get();
				break;
			case BONE:
				whitelist = Configuration.DOODADS.BONE.whitelist.get();
				blacklist = Configuration.DOODADS.BONE.blacklist.get();
				break;
			case SANDSTONE:
				whitelist = Configuration.DOODADS.SANDSTONE.whitelist.get();
				blacklist = Configuration.DOODADS.SANDSTONE.blacklist.get();
				break;
			case REDSANDSTONE:
				whitelist = Configuration.DOODADS.REDSANDSTONE.whitelist.get();
				blacklist = Configuration.DOODADS.REDSANDSTONE.blacklist.get();
				break;
			case ENDIMIUM:
				whitelist = Configuration.DOODADS.ENDIMIUM.whitelist.get();
				blacklist = Configuration.DOODADS.ENDIMIUM.blacklist.get();
				break;
			case BURNIUM:
				whitelist = Configuration.DOODADS.BURNIUM.whitelist.get();
				blacklist = Configuration.DOODADS.BURNIUM.blacklist.get();
				break;
			default:
				break;
		}

		// Each key is an item registry name and each value is the amount text that
		// DropEntry.create parses; the label names the list being built.
		Map<String, String> items = ConfiguredItemListUtil.generateItemList(type.toString() + " doodad", whitelist, blacklist);
		List<DropEntry> entryList = new ArrayList<>();

		for (Map.Entry<String, String> entry : items.entrySet())
		{
			try
			{
				// Names that give an empty stack are skipped. Exceptions are logged at debug level
				// and that one entry is skipped, so a bad entry does not lose the rest of the
				// list.
				ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.getKey())));
				if (!stack.func_190926_b()) entryList.add(DropEntry.create(stack, entry.getValue()));
			}
			catch (Exception error) { Terraqueous.LOGGER.debug("Error adding item '" + entry.getKey() + "' to " + type.func_176610_l() + " droplist; " + error); }
		}

		return entryList;
	}

	////////// ENUMERATOR ////////////////////////////////////////////////////

	public enum EnumType implements IStringSerializable
	{
		/**
		 * The arguments are name, map colour, hardness, harvest tool, harvest level, sound and
		 * light, in that order.
		 */
		BRANCH("branch", MaterialColor.field_151663_o, 0.75F, ToolType.AXE, 0, SoundType.field_185848_a, 0),
		STONE("stone", MaterialColor.field_151665_m, 0.75F, ToolType.PICKAXE, 0, SoundType.field_185851_d, 0),
		BONE("bone", MaterialColor.field_151658_d, 0.25F, ToolType.SHOVEL, 0, SoundType.field_185851_d, 0),
		SANDSTONE("sandstone", MaterialColor.field_151658_d, 0.75F, ToolType.PICKAXE, 0, SoundType.field_185851_d, 0),
		ENDIMIUM("endimium", MaterialColor.field_193570_V, 0.75F, ToolType.PICKAXE, 2, SoundType.field_185853_f, 6),
		BURNIUM("burnium", MaterialColor.field_193562_N, 0.75F, ToolType.PICKAXE, 1, SoundType.field_185853_f, 10),
		GLASSSHARDS("glassshards", MaterialColor.field_151660_b, 0.25F, ToolType.SHOVEL, 0, SoundType.field_185853_f, 0),
		REDSANDSTONE("redsandstone", MaterialColor.field_151676_q, 0.75F, ToolType.PICKAXE, 0, SoundType.field_185851_d, 0);

		private final String name;
		private final Properties properties;

		private EnumType(String name, MaterialColor color, float hardness, ToolType toolType, int toolLevel, SoundType soundType, int light)
		{
			this.name = name;
			// Built once per constant and passed to each block's constructor; resistance is fixed
			// at 2.0 and the light lambda ignores the state.
			this.properties = Properties.func_200949_a(MATERIAL, color).func_200948_a(hardness, 2.0F).func_200947_a(soundType).harvestTool(toolType).harvestLevel(toolLevel).func_235838_a_((state) -> { return light; });
		}

		@Override
		public String func_176610_l() { return this.name; }

		/**
		 * Returns the same lowercase name as func_176610_l; generateDropList uses it to label the
		 * list.
		 */
		@Override
		public String toString() { return this.name; }

		private boolean isTranslucent() { return this == ENDIMIUM || this == BURNIUM || this == GLASSSHARDS; }
	}

	////////// DROP ENTRY ////////////////////////////////////////////////////

	private static class DropEntry
	{
		private final ItemStack stack;
		/**
		 * The constructor guarantees min <= max.
		 */
		private final int min;
		private final int max;

		public static DropEntry create(@Nonnull ItemStack stack, String amount)
		{
			// Both stay 1 when the amount text cannot be parsed.
			int min = 1, max = 1;

			try
			{
				if (amount.contains("-"))
				{
					// "2-4" gives 2..4. "3-x" sets min to 3 and then fails, leaving max at 1,
					// which the constructor reorders to 1..3. "-5" splits into an empty first
					// part, fails at once and stays 1..1.
					min = Integer.parseInt(amount.split("-")[0]);
					max = Integer.parseInt(amount.split("-")[1]);
				}
				else min = max = Integer.parseInt(amount);
			}
			catch (Exception e) { /* Do nothing */ }

			return new DropEntry(stack, min, max);
		}

		private DropEntry(ItemStack stack, int min, int max)
		{
			this.stack = stack;
			// Reordering here turns a reversed range such as 5..2 into 2..5.
			this.min = Math.min(min, max);
			this.max = Math.max(max, min);
		}

		@Nonnull
		public ItemStack getStack(int fortune)
		{
			// Works on a copy (func_77946_l) so the cached template keeps its count.
			ItemStack returnStack = this.stack.func_77946_l();
			// The count is uniform over min..max inclusive; up to fortune 5 the boost simply
			// equals fortune.
			int count = max == min ? max : Function.random.nextInt(max - min + 1) + min, boost = fortune;

			if (fortune > 5)
			{
				// Above 5 the boost grows more slowly: fortune 9 gives (4/2)+1 = 3, so the boost
				// is 5+3 plus 0..2, that is 8..10.
				fortune = ((fortune - 5) / 2) + 1;
				boost = 5 + fortune + Function.random.nextInt(fortune);
			}

			// The total is clamped to between 1 and the item's maximum stack size, so the stack is
			// never empty or oversized.
			returnStack.func_190920_e(MathHelper.func_76125_a(count + boost, 1, returnStack.func_77976_d()));
			return returnStack;
		}
	}
}
