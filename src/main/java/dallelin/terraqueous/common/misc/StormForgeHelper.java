package dallelin.terraqueous.common.misc;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockStormForge;
import dallelin.terraqueous.common.block.BlockStormForge.StormForgeBlock;

/**
 * The storm forge's layout and the work of building, tearing down and repairing it.
 *
 * The player builds the layout from source blocks (the storm scroll shows it): a 9x9 platform on
 * layer 0, a 2x2 monolith on layers 1-7 over one corner, and the cloud craft furnace on layer 1
 * above the altar base in the centre. Placing the furnace turns every source block into its forge
 * piece; breaking the alter turns them back. Cells are numbered 0-80 as row * 9 + column.
 */
public class StormForgeHelper
{
	/**
	 * Blocks the cloud craft furnace must stand on to become the alter.
	 */
	public static final ITag.INamedTag<Block> TAG_ALTER_BASE = BlockTags.func_199894_a("terraqueous:alter_base");

	private static final Direction[] FACINGS = { Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST };

	/**
	 * Layer 0. E edge, R rune, X altar base (under the alter), A/T aqueduct and its turn, M
	 * aqueduct at the monolith, C/D platform corner and edge around the monolith, S monolith foot.
	 */
	private static final String[] PLATFORM =
	{
		"EEEEEEEEE",
		"ERRRRRRRE",
		"ERRRRRRRE",
		"ERRRRRRRE",
		"ERRRXRRRE",
		"ERRRARRRE",
		"DDCRARRRE",
		"SSMATRRRE",
		"SSDEEEEEE"
	};

	private static final SFBlock EDGE = new SFBlock(StormForgeBlock.PLATFORM_EDGE, () -> Values.blockBurniumBeveled);
	private static final SFBlock RUNE = new SFBlock(StormForgeBlock.PLATFORM_RUNE, () -> Values.blockBurniumSmooth);
	// Any block of TAG_ALTER_BASE will do here; the guide shows, and tearing down leaves, this one.
	private static final SFBlock ALTER_BASE = new SFBlock(StormForgeBlock.PLATFORM_ALTER_AQUADUCT, () -> Values.blockEndimium);
	private static final SFBlock AQUADUCT = new SFBlock(StormForgeBlock.PLATFORM_AQUADUCT, () -> Blocks.field_150355_j);
	private static final SFBlock AQUADUCT_TEE = new SFBlock(StormForgeBlock.PLATFORM_AQUADUCT_TEE, () -> Blocks.field_150355_j);
	private static final SFBlock MONOLITH_AQUADUCT = new SFBlock(StormForgeBlock.PLATFORM_MONOLITH_AQUADUCT, () -> Blocks.field_150355_j);
	private static final SFBlock MONOLITH_CORNER = new SFBlock(StormForgeBlock.PLATFORM_MONOLITH_CORNER, () -> Values.blockBurniumMitred);
	private static final SFBlock MONOLITH_EDGE = new SFBlock(StormForgeBlock.PLATFORM_MONOLITH_EDGE, () -> Values.blockBurniumMitred);
	private static final SFBlock MONOLITH_SMOOTH = new SFBlock(StormForgeBlock.MONOLITH_SMOOTH, () -> Values.blockEndimiumSmooth);
	private static final SFBlock MONOLITH = new SFBlock(StormForgeBlock.MONOLITH, () -> Values.blockEndimiumMitred);
	private static final SFBlock MONOLITH_HIGHPEAK = new SFBlock(StormForgeBlock.MONOLITH_HIGHPEAK, () -> Values.blockEndimiumBeveled);
	private static final SFBlock MONOLITH_LOWPEAK = new SFBlock(StormForgeBlock.MONOLITH_LOWPEAK, () -> Values.blockEndimiumBeveled);
	private static final SFBlock ALTER = new SFBlock(StormForgeBlock.ALTER, () -> Values.blockCloudCraftFurnace);

	/**
	 * The piece at a cell, or null where the layout has none. Layer 1 cell 40 is the alter.
	 */
	@Nullable
	public static SFBlock getSFBlockByIndex(int layer, int index)
	{
		if (index < 0 || index > 80 || layer < 0 || layer > 7) return null;

		if (layer == 0)
		{
			switch (PLATFORM[index / 9].charAt(index % 9))
			{
				case 'E': return EDGE;
				case 'R': return RUNE;
				case 'X': return ALTER_BASE;
				case 'A': return AQUADUCT;
				case 'T': return AQUADUCT_TEE;
				case 'M': return MONOLITH_AQUADUCT;
				case 'C': return MONOLITH_CORNER;
				case 'D': return MONOLITH_EDGE;
				case 'S': return MONOLITH_SMOOTH;
				default: return null;
			}
		}

		if (layer == 1 && index == 40) return ALTER;
		// The monolith stands on cells 63, 64, 72 and 73; its outer corner (72) peaks highest.
		if (index != 63 && index != 64 && index != 72 && index != 73) return null;
		if (layer == 7) return index == 72 ? MONOLITH_HIGHPEAK : MONOLITH_LOWPEAK;
		return MONOLITH;
	}

	/**
	 * World position of a cell, for a forge whose alter stands above base. Rows run along facing,
	 * columns to its left.
	 */
	private static BlockPos getPos(BlockPos base, Direction facing, int layer, int index)
	{
		return base.func_177981_b(layer).func_177967_a(facing, index / 9 - 4).func_177967_a(facing.func_176735_f(), index % 9 - 4);
	}

	/**
	 * Called once the cloud craft furnace is placed at pos on an altar base. If the whole layout
	 * stands built around it in one of the four facings, every source block becomes its forge piece
	 * and true is returned; otherwise nothing changes.
	 */
	public static boolean createStormForge(World world, BlockPos pos)
	{
		BlockPos base = pos.func_177977_b();

		for (Direction facing : FACINGS)
		{
			boolean built = true;

			for (int layer = 0; layer < 8 && built; layer++)
				for (int index = 0; index < 81 && built; index++)
				{
					SFBlock sfb = getSFBlockByIndex(layer, index);
					if (sfb != null && !sfb.isSource(world.func_180495_p(getPos(base, facing, layer, index)))) built = false;
				}

			if (built)
			{
				setPieces(world, base, facing, false);
				return true;
			}
		}

		return false;
	}

	/**
	 * Called when the alter at pos is broken: every piece still in place turns back into its
	 * source block. The facing is read from the altar base piece below.
	 */
	public static void removeStormForge(World world, BlockPos pos)
	{
		BlockPos base = pos.func_177977_b();
		BlockState baseState = world.func_180495_p(base);
		if (!(baseState.func_177230_c() instanceof BlockStormForge)) return;
		Direction facing = baseState.func_177229_b(BlockStormForge.FACING);

		for (int layer = 0; layer < 8; layer++)
			for (int index = 0; index < 81; index++)
			{
				SFBlock sfb = getSFBlockByIndex(layer, index);
				if (sfb == null || sfb == ALTER) continue;

				BlockPos cell = getPos(base, facing, layer, index);
				BlockState state = world.func_180495_p(cell);
				if (state.func_177230_c() instanceof BlockStormForge && state.func_177229_b(BlockStormForge.PART) == sfb.part) world.func_180501_a(cell, sfb.getSourceState(), 3);
			}
	}

	/**
	 * Finds the alter of the forge that pos belongs to (pos may be any block of the platform or
	 * the monolith) and puts back every piece that is missing or wrong. False if no alter is near.
	 */
	public static boolean repairStormForge(World world, BlockPos pos)
	{
		for (int dy = 1; dy > -7; dy--)
			for (int dx = -4; dx < 5; dx++)
				for (int dz = -4; dz < 5; dz++)
				{
					BlockPos alter = pos.func_177982_a(dx, dy, dz);
					BlockState state = world.func_180495_p(alter);

					if (state.func_177230_c() instanceof BlockStormForge && state.func_177229_b(BlockStormForge.PART) == StormForgeBlock.ALTER)
					{
						setPieces(world, alter.func_177977_b(), state.func_177229_b(BlockStormForge.FACING), true);
						return true;
					}
				}

		return false;
	}

	private static void setPieces(World world, BlockPos base, Direction facing, boolean skipAlter)
	{
		for (int layer = 0; layer < 8; layer++)
			for (int index = 0; index < 81; index++)
			{
				SFBlock sfb = getSFBlockByIndex(layer, index);
				if (sfb == null || (skipAlter && sfb == ALTER)) continue;

				BlockPos cell = getPos(base, facing, layer, index);
				BlockState piece = sfb.getPieceState(facing);
				if (world.func_180495_p(cell) != piece) world.func_180501_a(cell, piece, 3);
			}
	}

	/**
	 * Strikes lightning just above pos, where the alter shows its item. An effect-only bolt hurts
	 * nothing and lights no fire.
	 */
	public static void spawnLighting(ServerWorld world, BlockPos pos, boolean effectOnly)
	{
		LightningBoltEntity bolt = EntityType.field_200728_aG.func_200721_a(world);
		if (bolt == null) return;

		bolt.func_233576_c_(new Vector3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1D, pos.func_177952_p() + 0.5D));
		bolt.func_233623_a_(effectOnly);
		world.func_217376_c(bolt);
	}

	/**
	 * Moves fire off the alter: fire on the alter's level or just above it, within one block, is
	 * put out, so the item shown above the alter never burns.
	 */
	public static void moveFire(World world, BlockPos pos)
	{
		for (int dy = 0; dy < 2; dy++)
			for (int dx = -1; dx < 2; dx++)
				for (int dz = -1; dz < 2; dz++)
				{
					BlockPos firePos = pos.func_177982_a(dx, dy, dz);
					if (world.func_180495_p(firePos).func_177230_c() == Blocks.field_150480_ab) world.func_217377_a(firePos, false);
				}
	}

	/**
	 * One cell of the layout: the forge piece and the block it is built from.
	 */
	public static class SFBlock
	{
		private final StormForgeBlock part;
		private final Supplier<Block> source;

		private SFBlock(StormForgeBlock part, Supplier<Block> source)
		{
			this.part = part;
			this.source = source;
		}

		public StormForgeBlock getPart()
		{
			return this.part;
		}

		/**
		 * What the storm scroll shows for this cell. Water has no item of its own, so a bucket of
		 * it stands in.
		 */
		public ItemStack getSourceStack()
		{
			Block block = this.source.get();
			return block == Blocks.field_150355_j ? new ItemStack(Items.field_151131_as) : new ItemStack(block);
		}

		public BlockState getSourceState()
		{
			return this.source.get().func_176223_P();
		}

		private boolean isSource(BlockState state)
		{
			if (this == ALTER_BASE) return TAG_ALTER_BASE.func_230235_a_(state.func_177230_c());
			return state.func_177230_c() == this.source.get();
		}

		public BlockState getPieceState(Direction facing)
		{
			return Values.blockStormForge.func_176223_P().func_206870_a(BlockStormForge.PART, this.part).func_206870_a(BlockStormForge.FACING, facing);
		}
	}
}
