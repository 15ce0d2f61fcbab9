/*
 * Provides a flat, one-pixel-high block that steps through drying stages 0–9 of PROGRESS and then
 * replaces itself with Values.blockHayPile. All timing comes from getTickRate, which reads the
 * block beneath and the biome there. func_220082_b schedules the first update and func_225534_a_
 * schedules each later one. The same rate gates placement in func_196260_a, and func_196271_a
 * swaps the block for air once that check fails. getColorFor tints each stage from COLORS, and the
 * picked item keeps the current stage.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.Tags;
import net.minecraftforge.fml.DistExecutor;

import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.client.render.RenderRegistry;
import dallelin.terraqueous.common.item.ItemBlockDryingHay;
import dallelin.terraqueous.common.worldgen.BiomeHelper;

public class BlockDryingHay extends Block implements IColored
{
	/**
	 * Ten stages; 9 is the last one before the block is replaced by the hay pile.
	 */
	public static final IntegerProperty PROGRESS = IntegerProperty.func_177719_a("progress", 0, 9);

	/**
	 * Spans the full 16×16 footprint but only 1 of 16 units high.
	 */
	protected static final VoxelShape SHAPE = Block.func_208617_a(0, 0, 0, 16, 1, 16);

	/**
	 * Indexed directly by PROGRESS, so it must keep exactly one entry per stage (ten for the range
	 * 0–9).
	 */
	public static int[] COLORS = new int[] { 0x437025, 0x50792D, 0x5D8135, 0x6A8A3D, 0x789345, 0x859B4C, 0x92A454, 0xA0AD5D, 0xADB564, 0xB9BE6C };

	/**
	 * A block below in this tag fixes the rate at 300 whatever the biome, because getTickRate
	 * checks it first.
	 */
	public static final ITag.INamedTag<Block> HIGH_TEMP = BlockTags.func_199894_a("forge:high_temp");

	public BlockDryingHay()
	{
		super(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200944_c().func_200943_b(0.2F).func_200947_a(SoundType.field_185850_c).func_226896_b_());
		// A freshly placed block starts at stage 0.
		func_180632_j(this.func_176223_P().func_206870_a(PROGRESS, 0));
		doLater();
	}

	public void doLater()
	{
		// The nested supplier is what DistExecutor.runWhenOn expects; it lets RenderRegistry be
		// referenced only on the client dist.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.COLORIZE.add(this));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		super.func_206840_a(builder);
		builder.func_206894_a(PROGRESS);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		return SHAPE;
	}

	@Override
	public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving)
	{
		// The delay depends on what lies beneath, so a block moved onto different ground dries at
		// that ground's rate.
		world.func_205220_G_().func_205360_a(pos, this, getTickRate(world, pos.func_177977_b()));
		super.func_220082_b(state, world, pos, oldState, isMoving);
	}

	@Override
	public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos)
	{
		// Re-runs the placement rule on every neighbour change, so a block whose support stops
		// qualifying becomes air.
		return !state.func_196955_c(world, currentPos) ? Blocks.field_150350_a.func_176223_P() : super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos)
	{
		// Of the values getTickRate can return (0, 300, 400, 600, 900), only 0 is below 20. So
		// cold biomes, and biomes where func_76736_e is true, reject placement even on solid
		// ground.
		if (getTickRate(world, pos.func_177977_b()) < 20) return false;
		VoxelShape shape = world.func_180495_p(pos.func_177977_b()).func_196952_d(world, pos.func_177977_b());

		// A full cube or a shape accepted by func_208061_a passes at once. An empty shape fails.
		if (shape == VoxelShapes.func_197868_b() || Block.func_208061_a(shape, Direction.UP)) return true;
		else if (shape.func_197766_b()) return false;
		else
		{
			// Only the bounding box of the whole shape is tested, not the shape itself. Three
			// bounds must reach at least 63/64 and two must start at or below 1/64. A box spanning
			// 0–1 on every axis passes even if the shape has gaps, while a half-height box (top at
			// 0.5) fails.
			AxisAlignedBB aabb = shape.func_197752_a();
			return aabb.field_72337_e >= 0.984375D && aabb.field_72340_a <= 0.015625D && aabb.field_72339_c <= 0.015625D && aabb.field_72336_d >= 0.984375D && aabb.field_72334_f >= 0.984375D;
		}
	}

	@Override
	public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random)
	{
		// Read before any setBlock call, so the reschedule test below still sees the old stage.
		int progress = state.func_177229_b(PROGRESS);
		boolean isRaining = world.func_175727_C(pos);

		if (!isRaining)
		{
			// For example, stage 3 with no rain becomes 4. Stage 9 with no rain becomes the hay
			// pile, and no further update is scheduled for it.
			if (progress < 9) Function.setBlock(world, pos, state.func_206870_a(PROGRESS, progress + 1), true);
			else Function.setBlock(world, pos, Values.blockHayPile.func_176223_P(), true);
		}

		// While isRaining is true the stage is held but updates keep coming. This covers stage 9
		// too, so a finished block waits for dry weather instead of converting.
		if (isRaining || progress < 9) world.func_205220_G_().func_205360_a(pos, this, getTickRate(world, pos.func_177977_b()));
	}

	@Override
	public int getColorFor(IColored.Data data, int index)
	{
		// Any state that is null or belongs to another block gets plain white. The clamp keeps the
		// COLORS index in 0–9.
		return (data.state != null && data.state.func_177230_c() == this) ? COLORS[MathHelper.func_76125_a(data.state.func_177229_b(PROGRESS), 0, 9)] : 0xFFFFFF;
	}

	/**
	 * Checks run in a fixed order, so the heat cases win over a cold biome's 0. For example, a
	 * HIGH_TEMP block in a cold biome gives 300. Sand in a hot non-nether biome gives 600, and the
	 * same sand in a biome that is neither hot nor cold gives 900.
	 */
	public static int getTickRate(IWorldReader world, BlockPos pos)
	{
		Block block = world.func_180495_p(pos).func_177230_c();
		if (HIGH_TEMP.func_230235_a_(block)) return 300;
		// Stone, cobblestone or sandstone count as hot only when the fluid at the position below
		// them has a temperature attribute of at least 1300.
		if ((Tags.Blocks.STONE.func_230235_a_(block) || Tags.Blocks.COBBLESTONE.func_230235_a_(block) || Tags.Blocks.SANDSTONE.func_230235_a_(block)) && world.func_204610_c(pos.func_177977_b()).func_206886_c().getAttributes().getTemperature() >= 1300) return 300;

		Biome biome = world.func_226691_t_(pos);
		Biome.Category category = biome.func_201856_r();

		if (BiomeHelper.isCold(biome) || biome.func_76736_e()) return 0;
		if (category == Biome.Category.NETHER) return 400;
		if (!BiomeHelper.isHot(biome) || !(Tags.Blocks.SAND.func_230235_a_(block) || Tags.Blocks.SANDSTONE.func_230235_a_(block))) return 900;
		return 600;
	}

	public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state)
	{
		// The stack records the block's current PROGRESS, so the picked item matches the stage
		// shown.
		return ItemBlockDryingHay.create(new ItemStack(this), state.func_177229_b(PROGRESS));
	}
}
