/*
 * Models a banana plant on top of BlockLeavesBase using five VARIANT states. A NORMAL leaf next to
 * a trunk (a block tagged terraqueous:banana_logs two cells away) can sprout a FLOWER into its
 * func_177977_b cell. That FLOWER can move one cell further and leave STALK_BARE behind, and the
 * stalk then advances to STALK_GROW and later to FRUIT. canGrow gates each step, grow performs it
 * for bonemeal and for func_225542_b_, and PlantFunctions adds the tree-type chances for the stalk
 * stages. Non-NORMAL parts depend on their func_177984_a cell: func_220069_a passes them to
 * func_175655_b once that cell passes func_175623_d.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import dallelin.core.common.Function;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.item.ItemBlockLeaves;
import dallelin.terraqueous.common.misc.PlantFunctions;

public class BlockLeavesBanana extends BlockLeavesBase
{
	/**
	 * The ordinals 0..4 of these five stages are what ItemBlockLeaves stacks store, so their order
	 * matters for existing stacks.
	 */
	public enum EnumType implements IStringSerializable
	{
		NORMAL("normal"),
		FLOWER("flower"),
		STALK_BARE("stalk_bare"),
		STALK_GROW("stalk_grow"),
		FRUIT("fruit");

		private final String name;

		private EnumType(String _name) { name = _name; }

		@Override
		public String func_176610_l() { return name; }

		@Override
		public String toString() { return name; }

		/**
		 * Out-of-range stored values such as 5 or -1 become NORMAL.
		 */
		public static EnumType byValue(int value)
		{
			EnumType[] types = values();
			return value >= 0 && value < types.length ? types[value] : NORMAL;
		}
	}

	public static final EnumProperty<EnumType> VARIANT = EnumProperty.func_177709_a("variant", EnumType.class);
	/**
	 * Narrow box spanning 6 to 10 on both horizontal axes and 0 to 16 vertically, used only for
	 * STALK_BARE.
	 */
	private static final VoxelShape SHAPE_STALK_BARE = Block.func_208617_a(6.0D, 0.0D, 6.0D, 10.0D, 16.0D, 10.0D);
	/**
	 * Wider 3-to-13 box shared by FLOWER, STALK_GROW and FRUIT.
	 */
	private static final VoxelShape SHAPE_STALK = Block.func_208617_a(3.0D, 0.0D, 3.0D, 13.0D, 16.0D, 13.0D);
	/**
	 * Trunk blocks are recognised by membership in this tag through getTags, not by their class.
	 */
	private static final ResourceLocation TAG_BANANA_LOGS = new ResourceLocation("terraqueous:banana_logs");

	public BlockLeavesBanana(PlantAPI.TreeType tree)
	{
		super(tree);
		func_180632_j(func_176223_P().func_206870_a(VARIANT, EnumType.NORMAL));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		super.func_206840_a(builder);
		builder.func_206894_a(VARIANT);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext selection)
	{
		// NORMAL gets the shape from VoxelShapes.func_197868_b; every variant that is neither
		// NORMAL nor STALK_BARE falls to the default shape.
		switch((EnumType) state.func_177229_b(VARIANT))
		{
			case STALK_BARE: return SHAPE_STALK_BARE;
			case NORMAL: return VoxelShapes.func_197868_b();
			default: return SHAPE_STALK;
		}
	}

	@Override
	public void func_220069_a(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving)
	{
		// Acts only when field_72995_K is false; NORMAL leaves are exempt, so only flower, stalk
		// and fruit parts are passed to func_175655_b, and only once their func_177984_a cell
		// passes func_175623_d.
		if (!worldIn.field_72995_K && state.func_177229_b(VARIANT) != EnumType.NORMAL && worldIn.func_175623_d(pos.func_177984_a()))
			worldIn.func_175655_b(pos, true);

		super.func_220069_a(state, worldIn, pos, blockIn, fromPos, isMoving);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean canGrow(World worldIn, BlockPos pos, BlockState state, boolean isClient)
	{
		// Note the fall-through: FLOWER returns true only from inside its loop and otherwise drops
		// into default and returns false, while FRUIT, listed after default, is still matched by
		// its own label.
		switch((EnumType) state.func_177229_b(VARIANT))
		{
			case NORMAL: return flowerCheck(worldIn, pos);
			case STALK_BARE:
			// A stalk needs this block at func_177984_a, and at func_177977_b it needs either a
			// cell passing func_175623_d or another part of this block.
			case STALK_GROW: return (worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == this) && (worldIn.func_175623_d(pos.func_177977_b()) || (worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == this));
			case FLOWER:
			{
				if (worldIn.func_175623_d(pos.func_177977_b()))
				{
					BlockState upState = worldIn.func_180495_p(pos.func_177984_a());
					// A FLOWER whose func_177984_a cell is STALK_BARE has already moved once, so
					// it cannot advance again.
					if (upState.func_177230_c() == this && upState.func_177229_b(VARIANT) != EnumType.STALK_BARE)
					{
						for(Direction facing : Direction.Plane.HORIZONTAL)
						{
							// Looks for a tagged trunk block two cells out horizontally and then
							// one step further by func_177977_b.
							BlockPos sPos = pos.func_177967_a(facing, 2);
							BlockState sState = worldIn.func_180495_p(sPos.func_177977_b());
							if (!sState.func_196958_f() && sState.func_177230_c().getTags().contains(TAG_BANANA_LOGS)) return true;
						}
					}
				}
			}
			default: return false;
			case FRUIT: return worldIn.func_175623_d(pos.func_177977_b()) && (worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == this);
		}
	}

	@SuppressWarnings("deprecation")
	private boolean isBananaLeaf(BlockState state)
	{
		return ((state.func_177230_c() == this) && (state.func_177229_b(VARIANT) == EnumType.NORMAL));
	}

	@SuppressWarnings("deprecation")
	private boolean flowerCheck(World worldIn, BlockPos pos)
	{
		if (worldIn.func_175623_d(pos.func_177977_b()))
		{
			BlockPos woodPos = pos;

			// The first direction that qualifies wins; if none does, woodPos keeps the value pos,
			// which the test below relies on.
			for(Direction facing : Direction.Plane.HORIZONTAL)
			{
				if (!isBananaLeaf(worldIn.func_180495_p(pos.func_177972_a(facing)))) continue;

				BlockPos sPos = pos.func_177967_a(facing, 2);
				BlockState sState = worldIn.func_180495_p(sPos);
				if (!sState.func_196958_f() && sState.func_177230_c().getTags().contains(TAG_BANANA_LOGS))
				{
					woodPos = sPos;
					break;
				}
			}

			// woodPos is compared by reference with pos, the value it holds until the loop assigns
			// it sPos.
			if (woodPos != pos)
			{
				BlockState sState = worldIn.func_180495_p(woodPos.func_177984_a());
				if (isBananaLeaf(sState))
				{
					// Limits each trunk to one flowering part: any non-NORMAL banana state in
					// those four spots blocks a new flower.
					boolean noFlower = true;
					for(Direction facing : Direction.Plane.HORIZONTAL)
					{
						BlockPos sPos = woodPos.func_177967_a(facing, 2);
						sState = worldIn.func_180495_p(sPos.func_177977_b());
						if (sState.func_177230_c() == this && sState.func_177229_b(VARIANT) != EnumType.NORMAL)
						{
							noFlower = false;
							break;
						}
					}

					return noFlower;
				}
			}
		}

		return false;
	}

	@Override
	public boolean canUseBonemeal(World worldIn, Random rand, BlockPos pos, BlockState state)
	{
		// Unlike BlockLeaves, canGrow is not consulted. A FRUIT also needs its func_177977_b cell
		// to pass func_175623_d, and because of short-circuiting rand is drawn only when that
		// first test passes, after which about 45 percent of calls succeed.
		return (((state.func_177229_b(VARIANT) != EnumType.FRUIT) || worldIn.func_175623_d(pos.func_177977_b())) && (rand.nextFloat() < 0.45F));
	}

	@Override
	public void grow(World worldIn, Random rand, BlockPos pos, BlockState state)
	{
		EnumType type = state.func_177229_b(VARIANT);
		switch(type)
		{
			// NORMAL and FRUIT do not change themselves; if the func_177977_b cell passes
			// func_175623_d, they place a FLOWER there, built from this state so the other
			// properties carry over.
			case NORMAL:
			case FRUIT:
			{
				if (worldIn.func_175623_d(pos.func_177977_b()))
					Function.setBlock(worldIn, pos.func_177977_b(), state.func_206870_a(VARIANT, EnumType.FLOWER), true);
			}
			break;
			case STALK_BARE:
			case STALK_GROW:
			{
				// A stalk whose func_177977_b cell passes regrows a FLOWER there; otherwise it
				// advances one stage, STALK_BARE to STALK_GROW or STALK_GROW to FRUIT.
				if (worldIn.func_175623_d(pos.func_177977_b()))
					Function.setBlock(worldIn, pos.func_177977_b(), state.func_206870_a(VARIANT, EnumType.FLOWER), true);
				else
					Function.setBlock(worldIn, pos, state.func_206870_a(VARIANT, type == EnumType.STALK_BARE ? EnumType.STALK_GROW : EnumType.FRUIT), true);
			}
			break;
			case FLOWER:
			{
				if (worldIn.func_175623_d(pos.func_177977_b()))
				{
					BlockState upState = worldIn.func_180495_p(pos.func_177984_a());
					if (upState.func_177230_c() == this && upState.func_177229_b(VARIANT) != EnumType.STALK_BARE)
					{
						// The flower is written to the new cell first, and only then is the
						// current cell turned into STALK_BARE, so the flower moves one cell and
						// leaves a stalk behind.
						Function.setBlock(worldIn, pos.func_177977_b(), state.func_206870_a(VARIANT, EnumType.FLOWER), true);
						Function.setBlock(worldIn, pos, state.func_206870_a(VARIANT, EnumType.STALK_BARE), true);
					}
				}
			}
			default: // NO-OP
		}
	}

	@Override
	public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand)
	{
		// Only NORMAL leaves go through the base step, so flowers, stalks and fruit never reach
		// the base's DISTANCE rule here.
		if (state.func_177229_b(VARIANT) == EnumType.NORMAL) super.func_225542_b_(state, worldIn, pos, rand);

		// Example trace: a NORMAL leaf places a FLOWER, and that FLOWER moves and becomes
		// STALK_BARE. While its func_177977_b cell fails func_175623_d, the stalk then advances to
		// STALK_GROW only if growFruitFlower agrees, and to FRUIT only if growFruit agrees.
		if (!worldIn.func_175623_d(pos) && canGrow(worldIn, pos, state, worldIn.field_72995_K))
		{
			switch((EnumType) state.func_177229_b(VARIANT))
			{
				case NORMAL:
				case FLOWER:
				case FRUIT:
				{
					// For these three variants, this adds the same func_175623_d test that grow
					// applies, so nothing changes when the test fails.
					if (worldIn.func_175623_d(pos.func_177977_b())) grow(worldIn, rand, pos, state);
				}
				break;
				case STALK_BARE:
				{
					// A passing func_177977_b cell lets the stalk regrow a flower without calling
					// PlantFunctions; otherwise the PlantFunctions result decides.
					if (worldIn.func_175623_d(pos.func_177977_b()) || PlantFunctions.growFruitFlower(worldIn, pos, PlantAPI.TreeType.BANANA)) grow(worldIn, rand, pos, state);
				}
				break;
				case STALK_GROW:
				{
					if (worldIn.func_175623_d(pos.func_177977_b()) || PlantFunctions.growFruit(worldIn, pos, PlantAPI.TreeType.BANANA)) grow(worldIn, rand, pos, state);
				}
				default: // NO-OP
			}
		}
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		BlockState state = super.func_196258_a(context);
		ItemStack stack = context.func_195996_i();
		// Stacks that are not ItemBlockLeaves keep the base placement state in its NORMAL variant.
		if (state != null && stack.func_77973_b() instanceof ItemBlockLeaves)
			state = state.func_206870_a(VARIANT, EnumType.byValue(ItemBlockLeaves.getType(stack)));
		return state;
	}

	@Override
	public ItemStack func_185473_a(IBlockReader worldIn, BlockPos pos, BlockState state) { return ItemBlockLeaves.create(treeType, ((EnumType) state.func_177229_b(VARIANT)).ordinal()); }

	/**
	 * Leaves any state that is not a BlockLeavesBanana untouched.
	 */
	public static BlockState getFlowerVariant(BlockState state)
	{
		if (state.func_177230_c() instanceof BlockLeavesBanana) state = state.func_206870_a(BlockLeavesBanana.VARIANT, EnumType.FLOWER);
		return state;
	}
}
