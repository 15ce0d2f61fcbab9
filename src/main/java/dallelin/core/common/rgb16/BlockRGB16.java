/*
 * Stores the block's colour in its tile entity rather than in its block state. Placing copies the
 * placing stack's RGB16 index into the tile, pick-block copies the tile's index back onto the new
 * stack, dyeing runs the tile's RGB16.recolor and then syncs the tile, and rendering reads the
 * tile's colour for the tint indexes given to tint. The tile comes from the factory passed at
 * construction. A missing tile, or one that is no IRGB16_Tile, makes each of these steps do
 * nothing, report false or fall back to white.
 */
package dallelin.core.common.rgb16;

import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

import dallelin.core.common.Function;
import dallelin.core.common.IColored;

/**
 * A block whose colour lives in its RGB16 tile: it takes the placing stack's colour, gives it back
 * on pick-block, tints the chosen tint indexes and is recoloured by dye.
 */
public class BlockRGB16 extends Block implements IRGB16_Block, IColored
{
	private final BiFunction<BlockState, IBlockReader, TileEntity> tileFactory;
	/**
	 * Empty until tint is called, so by default no tint index matches and getColorFor returns
	 * white for every index.
	 */
	private int[] tintIndexes = new int[0];

	public BlockRGB16(Properties properties, BiFunction<BlockState, IBlockReader, TileEntity> tileFactory)
	{
		super(properties);
		this.tileFactory = tileFactory;
	}

	/**
	 * The tint indexes that show the colour; the others stay white.
	 */
	public void tint(int[] tintIndexes)
	{
		this.tintIndexes = tintIndexes;
	}

	public boolean isTinted(int index)
	{
		// An empty array matches nothing; a repeated entry changes nothing.
		for (int tintIndex : tintIndexes) if (tintIndex == index) return true;
		return false;
	}

	@Override
	public boolean hasTileEntity(BlockState state)
	{
		// Every state of this block gets a tile, built by tileFactory.
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		return tileFactory.apply(state, world);
	}

	@Nullable
	protected static IRGB16_Tile getTile(IBlockReader world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);
		// Null both when there is no tile and when the tile at pos is of some other type.
		return tile instanceof IRGB16_Tile ? (IRGB16_Tile) tile : null;
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
	{
		IRGB16_Tile tile = getTile(world, pos);
		// Only stacks of an IRGB16_Item carry a colour; the placer is handed on only when it is a
		// player, otherwise null.
		if (tile != null && stack.func_77973_b() instanceof IRGB16_Item)
			tile.setRGB16(((IRGB16_Item) stack.func_77973_b()).getRGB16(stack), placer instanceof PlayerEntity ? (PlayerEntity) placer : null);
	}

	@Override
	public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state)
	{
		// The base pick stack is built first and then coloured in place, so an item that is no
		// IRGB16_Item comes back uncoloured.
		ItemStack stack = super.func_185473_a(world, pos, state);
		IRGB16_Tile tile = getTile(world, pos);
		if (tile != null && stack.func_77973_b() instanceof IRGB16_Item) ((IRGB16_Item) stack.func_77973_b()).setRGB16(stack, tile.getRGB16(null).getIndex());
		return stack;
	}

	@Override
	public boolean recolorBlock(BlockState state, IWorld world, BlockPos pos, @Nullable PlayerEntity player, Hand hand, Direction side, Vector3d hitVec, String dyeName)
	{
		IRGB16_Tile tile = getTile(world, pos);
		// Without a tile the dye is reported unused.
		if (tile == null) return false;
		// The remote side reports the dye used without touching the colour; the colour change
		// itself runs where the world is not remote.
		if (world.func_201670_d()) return true;
		// With a player, recolor moves each channel halfway toward the dye; the tile is synced
		// only when the index really changed.
		boolean changed = tile.getRGB16(player).recolor(player, dyeName);
		if (changed) Function.syncTile((TileEntity) tile);
		return changed;
	}

	@Override
	public int getColorFor(Data data, int index)
	{
		// Untinted indexes, and calls without a world or pos, give white without looking up a
		// tile.
		IRGB16_Tile tile = isTinted(index) && data.world != null && data.pos != null ? getTile(data.world, data.pos) : null;
		return tile != null ? tile.getRGB16(null).getColor() : 0xFFFFFF;
	}
}
