/*
 * Gives a leaf block a three-stage VARIANT cycle. NORMAL turns into FLOWER and FLOWER into FRUIT.
 * A FRUIT leaf goes back to NORMAL when a player uses it or when PlantFunctions.dropFruit lets the
 * fruit fall. Bonemeal goes through canUseBonemeal and grow, while func_225542_b_ first runs the
 * base class step and then asks PlantFunctions, per tree type, whether to advance the stage. The
 * fruit item comes from Values.itemTreeFruit, keyed by the treeType held in the base class, and
 * item stacks store the variant's ordinal, which placement turns back into a variant through
 * EnumType.byValue.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import dallelin.core.common.Function;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.item.ItemBlockLeaves;
import dallelin.terraqueous.common.misc.PlantFunctions;

public class BlockLeaves extends BlockLeavesBase
{
	/**
	 * Declaration order fixes the ordinals written into ItemBlockLeaves stacks, so reordering or
	 * inserting constants changes what existing stacks place.
	 */
	public enum EnumType implements IStringSerializable
	{
		NORMAL("normal"),
		FLOWER("flower"),
		FRUIT("fruit");

		private final String name;

		private EnumType(String _name) { name = _name; }

		@Override
		public String func_176610_l() { return name; }

		@Override
		public String toString() { return name; }

		/**
		 * Maps a stored ordinal back to a constant; anything outside 0..2, such as -1 or 3, falls
		 * back to NORMAL instead of throwing.
		 */
		public static EnumType byValue(int value)
		{
			EnumType[] types = values();
			return value >= 0 && value < types.length ? types[value] : NORMAL;
		}
	}

	public static final EnumProperty<EnumType> VARIANT = EnumProperty.func_177709_a("variant", EnumType.class);

	public BlockLeaves(PlantAPI.TreeType tree)
	{
		super(tree);
		// New states start as NORMAL; the other properties keep the defaults set by
		// BlockLeavesBase.
		func_180632_j(func_176223_P().func_206870_a(VARIANT, EnumType.NORMAL));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		// The base adds DISTANCE, PERSISTENT and WATERLOGGED, and VARIANT is added on top of them
		// so every state of this block carries all four properties.
		super.func_206840_a(builder);
		builder.func_206894_a(VARIANT);
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
	{
		// Only a FRUIT leaf reacts; every other variant answers PASS and leaves the state alone.
		if (state.func_177229_b(VARIANT) != EnumType.FRUIT) return ActionResultType.PASS;

		Item fruit = Values.itemTreeFruit.get(treeType);
		// A tree type with no entry in Values.itemTreeFruit yields no item, yet the leaf is still
		// reset to NORMAL and the call still reports SUCCESS.
		if (fruit != null)
		{
			// With no player, the fruit is dropped at pos instead of being handed over.
			if (player != null)
				Function.giveItem(player, new ItemStack(fruit));
			else
				Function.dropItem(worldIn, pos, new ItemStack(fruit));
		}

		Function.setBlock(worldIn, pos, state.func_206870_a(VARIANT, EnumType.NORMAL), true);
		return ActionResultType.SUCCESS;
	}

	@Override
	public boolean canGrow(World worldIn, BlockPos pos, BlockState state, boolean isClient)
	{
		// NORMAL can advance only when at least one horizontal neighbour passes func_175623_d,
		// FLOWER can always advance, and FRUIT never can.
		switch ((EnumType) state.func_177229_b(VARIANT))
		{
			case NORMAL: return airCheck(worldIn, pos);
			case FLOWER: return true;
			case FRUIT:
			default: return false;
		}
	}

	/**
	 * Returns at the first of the four horizontal neighbours that passes func_175623_d, and
	 * returns false only if none does.
	 */
	private boolean airCheck(World worldIn, BlockPos pos)
	{
		for(Direction facing : Direction.Plane.HORIZONTAL)
			if (worldIn.func_175623_d(pos.func_177972_a(facing))) return true;

		return false;
	}

	@Override
	public boolean canUseBonemeal(World worldIn, Random rand, BlockPos pos, BlockState state)
	{
		// The random float is drawn before canGrow, so every call uses one value from rand; about
		// 45 percent of calls go on to the canGrow check.
		return (rand.nextFloat() < 0.45F) && canGrow(worldIn, pos, state, false);
	}

	@Override
	public void grow(World worldIn, Random rand, BlockPos pos, BlockState state)
	{
		// Each call moves at most one stage, NORMAL to FLOWER or FLOWER to FRUIT; FRUIT stays as
		// it is.
		switch ((EnumType) state.func_177229_b(VARIANT))
		{
			case NORMAL: Function.setBlock(worldIn, pos, state.func_206870_a(VARIANT, EnumType.FLOWER), true);
			break;
			case FLOWER: Function.setBlock(worldIn, pos, state.func_206870_a(VARIANT, EnumType.FRUIT), true);
			break;
			case FRUIT:
			default: // NO-OP
		}
	}

	@Override
	public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand)
	{
		// The base step runs first, and the tests below read the world at pos after it, while
		// state still holds the value from before that call.
		super.func_225542_b_(state, worldIn, pos, rand);

		// Because canGrow is false for FRUIT, a FRUIT leaf always reaches the else branch whenever
		// the cell at pos fails func_175623_d.
		if (!worldIn.func_175623_d(pos) && canGrow(worldIn, pos, state, worldIn.field_72995_K))
		{
			switch ((EnumType) state.func_177229_b(VARIANT))
			{
				case NORMAL:
				{
					// PlantFunctions decides per tree type whether this call advances the stage;
					// grow then performs exactly one step.
					if (PlantFunctions.growFruitFlower(worldIn, pos, treeType)) grow(worldIn, rand, pos, state);
				}
				break;
				case FLOWER:
				{
					if (PlantFunctions.growFruit(worldIn, pos, treeType)) grow(worldIn, rand, pos, state);
				}
				break;
				case FRUIT:
				default: // NO-OP
			}
		}
		else if (!worldIn.func_175623_d(pos) && state.func_177229_b(VARIANT) == EnumType.FRUIT)
		{
			// When dropFruit agrees, the fruit is dropped at pos if the tree type has one, and the
			// leaf returns to NORMAL, which restarts the cycle.
			if (PlantFunctions.dropFruit(worldIn, pos, treeType))
			{
				Item fruit = Values.itemTreeFruit.get(treeType);
				if (fruit != null) Function.dropItem(worldIn, pos, new ItemStack(fruit));
				Function.setBlock(worldIn, pos, state.func_206870_a(VARIANT, EnumType.NORMAL), true);
			}
		}
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		BlockState state = super.func_196258_a(context);
		ItemStack stack = context.func_195996_i();
		// Only stacks whose item is an ItemBlockLeaves carry a variant; any other item keeps the
		// base placement state, which is NORMAL.
		if (state != null && stack.func_77973_b() instanceof ItemBlockLeaves)
			state = state.func_206870_a(VARIANT, EnumType.byValue(ItemBlockLeaves.getType(stack)));
		return state;
	}

	@Override
	public ItemStack func_185473_a(IBlockReader worldIn, BlockPos pos, BlockState state) { return ItemBlockLeaves.create(treeType, ((EnumType) state.func_177229_b(VARIANT)).ordinal()); }

	/**
	 * Only states of a BlockLeaves are changed; any other block's state, including a
	 * BlockLeavesBanana one, is returned unchanged.
	 */
	public static BlockState getAltVariant(BlockState state, boolean fruit)
	{
		if (state.func_177230_c() instanceof BlockLeaves) state = state.func_206870_a(BlockLeaves.VARIANT, fruit ? EnumType.FRUIT : EnumType.FLOWER);
		return state;
	}
}
