/*
 * A wall-shaped iron fence that joins tagged blocks, solid faces, panes and matching fence gates.
 * It copies an RGB16 colour from the placing item into its tile, and it damages living entities
 * touching it while its post height is NORMAL.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.FenceGateBlock;
import net.minecraft.block.PaneBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.BlockTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.terraqueous.common.item.ItemBlockRGB;

public class BlockIronSpikeFence extends BlockWall
{
	/**
	 * Uses a 2.0 hardness and 3.0 resistance, pickaxe harvest level 0, and a fixed sound type; the
	 * numbers after the properties are passed to BlockWall as they are.
	 */
	public BlockIronSpikeFence()
	{
		super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(2.0F, 3.0F).func_200947_a(SoundType.field_185852_e).harvestTool(ToolType.PICKAXE).harvestLevel(0),
				1.0f, 16.0f, 16.0f, 0.99f, 0.0f, 16.0f, 16.0f);
	}

	/**
	 * Since && binds tighter than ||, the solid-side test applies only to blocks not excluded by
	 * func_220073_a. Tagged blocks, panes, and gates that func_220253_a accepts for this direction
	 * connect regardless of solidity.
	 */
	@Override
	protected boolean shouldConnect(BlockState state, boolean isSideSolid, Direction direction)
	{
		Block block = state.func_177230_c();
		boolean connectsToGate = block instanceof FenceGateBlock && FenceGateBlock.func_220253_a(state, direction);
		return state.func_235714_a_(BlockTags.field_219748_G) || !func_220073_a(block) && isSideSolid || block instanceof PaneBlock || connectsToGate;
	}

	/**
	 * The same colour copy as the garden fence; it does nothing unless a TileEntityRGB16 sits here
	 * and the item is an ItemBlockRGB.
	 */
	public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
	{
		TileEntity tile = world.func_175625_s(pos);
		if (tile instanceof TileEntityRGB16 && stack.func_77973_b() instanceof ItemBlockRGB) ((TileEntityRGB16) tile).setRGB16(((ItemBlockRGB) stack.func_77973_b()).getRGB16(stack), placer instanceof PlayerEntity ? (PlayerEntity) placer : null);
	}

	/**
	 * Contact counts only while POST_HEIGHT is NORMAL and the entity is living, using the same box
	 * overlap test as the garden fence. Each hit deals 1.0 damage, removes Effects.field_76424_c
	 * and adds Effects.field_76421_d for 20 ticks.
	 */
	public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity)
	{
		if (state.func_177229_b(POST_HEIGHT) == BlockWall.PostHeight.NORMAL && entity instanceof LivingEntity)
		{
			LivingEntity entityLiving = (LivingEntity) entity;
			VoxelShape shape = state.func_215700_a(world, pos, ISelectionContext.func_216374_a(entity));
			if (shape.func_197766_b()) return;
			if (entity.func_174813_aQ().func_72326_a(shape.func_197752_a().func_186670_a(pos)))
			{
				entity.func_70097_a(DamageSource.field_76367_g, 1.0f);
				entityLiving.func_195063_d(Effects.field_76424_c);
				entityLiving.func_195064_c(new EffectInstance(Effects.field_76421_d, 20));
			}
		}
	}
}
