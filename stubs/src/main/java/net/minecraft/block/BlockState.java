// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.state.Property;
import net.minecraft.state.StateHolder;
import net.minecraft.tags.ITag;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.IPlantable;

public class BlockState extends StateHolder<Block, BlockState>
{
	public BlockState(Block block, ImmutableMap<Property<?>, Comparable<?>> values)
	{
		super(block, values);
	}

	public Block func_177230_c() { return field_235892_c_; }
	public Material func_185904_a() { return field_235892_c_.field_149764_J; }
	public boolean func_203425_a(Block block) { return field_235892_c_ == block; }
	public boolean func_235714_a_(ITag<Block> tag) { return tag.func_230235_a_(field_235892_c_); }
	public boolean func_196958_f() { return field_235892_c_.field_149764_J == Material.field_151579_a; }
	public boolean isAir(IBlockReader world, BlockPos pos) { return field_235892_c_.isAir(this, world, pos); }
	public float func_185887_b(IBlockReader world, BlockPos pos) { return field_235892_c_.field_235684_aB_.hardness; }
	public boolean func_235783_q_() { return field_235892_c_.field_235684_aB_.requiresTool; }
	public boolean func_200132_m() { return field_235892_c_.field_235684_aB_.solid && func_185904_a().func_76218_k(); }
	public boolean hasTileEntity() { return field_235892_c_.hasTileEntity(this); }
	public int getLightValue(IBlockReader world, BlockPos pos) { return field_235892_c_.getLightValue(this, world, pos); }
	public int func_185906_d() { return field_235892_c_.field_235684_aB_.lightLevel.applyAsInt(this); }
	public SoundType func_215695_r() { return field_235892_c_.func_220072_p(this); }
	public SoundType getSoundType(IWorldReader world, BlockPos pos, @Nullable Entity entity) { return field_235892_c_.getSoundType(this, world, pos, entity); }
	public FluidState func_204520_s() { return field_235892_c_.func_204507_t(this); }
	public boolean func_204519_t() { return field_235892_c_.func_149653_t(this); }
	public PushReaction func_185905_o() { return field_235892_c_.func_149656_h(this); }
	public BlockState func_185907_a(Rotation rotation) { return field_235892_c_.func_185499_a(this, rotation); }
	public BlockState func_185902_a(Mirror mirror) { return field_235892_c_.func_185471_a(this, mirror); }
	public VoxelShape func_215700_a(IBlockReader world, BlockPos pos, ISelectionContext context) { return field_235892_c_.func_220053_a(this, world, pos, context); }
	public VoxelShape func_196954_c(IBlockReader world, BlockPos pos) { return func_215700_a(world, pos, ISelectionContext.func_216377_a()); }
	public VoxelShape func_215685_b(IBlockReader world, BlockPos pos, ISelectionContext context) { return field_235892_c_.func_220071_b(this, world, pos, context); }
	public VoxelShape func_196952_d(IBlockReader world, BlockPos pos) { return func_215685_b(world, pos, ISelectionContext.func_216377_a()); }
	public boolean func_224755_d(IBlockReader world, BlockPos pos, Direction side) { return field_235892_c_.func_230335_e_(this, world, pos).isFaceFull(side); }
	public boolean func_235785_r_(IBlockReader world, BlockPos pos) { return func_200132_m() && func_196952_d(world, pos).isFaceFull(Direction.UP) && func_196952_d(world, pos).isFaceFull(Direction.DOWN) && func_196952_d(world, pos).isFaceFull(Direction.NORTH); }
	public boolean func_196955_c(IWorldReader world, BlockPos pos) { return field_235892_c_.func_196260_a(this, world, pos); }
	public boolean func_196953_a(BlockItemUseContext context) { return field_235892_c_.func_196253_a(this, context); }
	public boolean func_185897_m() { return field_235892_c_.func_149744_f(this); }
	/** Weak power (func_185911_a) and strong power (func_185893_b). */
	public int func_185911_a(IBlockReader world, BlockPos pos, Direction side) { return field_235892_c_.func_180656_a(this, world, pos, side); }
	public int func_185893_b(IBlockReader world, BlockPos pos, Direction side) { return field_235892_c_.func_176211_b(this, world, pos, side); }
	public int func_200016_a(IBlockReader world, BlockPos pos) { return field_235892_c_.func_200011_d(this, world, pos); }
	public float func_185903_a(PlayerEntity player, IBlockReader world, BlockPos pos) { return field_235892_c_.func_180647_a(this, player, world, pos); }
	public BlockState func_196956_a(Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) { return field_235892_c_.func_196271_a(this, facing, facingState, world, pos, facingPos); }
	public void func_215697_a(World world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) { field_235892_c_.func_220069_a(this, world, pos, block, fromPos, isMoving); }
	public void func_215705_a(World world, BlockPos pos, BlockState oldState, boolean isMoving) { field_235892_c_.func_220082_b(this, world, pos, oldState, isMoving); }
	public void func_196947_b(World world, BlockPos pos, BlockState newState, boolean isMoving) { field_235892_c_.func_196243_a(this, world, pos, newState, isMoving); }
	public void func_227034_b_(ServerWorld world, BlockPos pos, Random rand) { field_235892_c_.func_225534_a_(this, world, pos, rand); }
	public void func_227033_a_(ServerWorld world, BlockPos pos, Random rand) { field_235892_c_.func_225542_b_(this, world, pos, rand); }
	public void func_196950_a(World world, BlockPos pos, Entity entity) { field_235892_c_.func_196262_a(this, world, pos, entity); }
	public ActionResultType func_227031_a_(World world, PlayerEntity player, Hand hand, BlockRayTraceResult hit) { return field_235892_c_.func_225533_a_(this, world, hit.func_216350_a(), player, hand, hit); }
	public List<ItemStack> func_215693_a(LootContext.Builder builder) { return field_235892_c_.func_220076_a(this, builder.func_216015_a(net.minecraft.loot.LootParameters.field_216287_g, this)); }
	public boolean canHarvestBlock(IBlockReader world, BlockPos pos, PlayerEntity player) { return field_235892_c_.canHarvestBlock(this, world, pos, player); }
	public int getHarvestLevel() { return field_235892_c_.getHarvestLevel(this); }
	public boolean removedByPlayer(World world, BlockPos pos, PlayerEntity player, boolean willHarvest, FluidState fluid) { return field_235892_c_.removedByPlayer(this, world, pos, player, willHarvest, fluid); }
	public float getEnchantPowerBonus(IWorldReader world, BlockPos pos) { return field_235892_c_.getEnchantPowerBonus(this, world, pos); }
	public boolean canSustainPlant(IBlockReader world, BlockPos pos, Direction facing, IPlantable plantable) { return field_235892_c_.canSustainPlant(this, world, pos, facing, plantable); }
	public boolean canBeReplacedByLogs(IWorldReader world, BlockPos pos) { return field_235892_c_.canBeReplacedByLogs(this, world, pos); }
	public boolean canBeReplacedByLeaves(IWorldReader world, BlockPos pos) { return field_235892_c_.canBeReplacedByLeaves(this, world, pos); }
	public boolean isFlammable(IBlockReader world, BlockPos pos, Direction face) { return field_235892_c_.isFlammable(this, world, pos, face); }
}
