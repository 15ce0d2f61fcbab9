// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

/** A pot holding one plant; the plant is fixed per block. The empty pot (air) takes a paired plant's item, a potted block gives its plant back. */
public class FlowerPotBlock extends Block
{
	private static final Map<Block, Block> POTTED = new HashMap<>();

	private final Block flower;

	public FlowerPotBlock(Block flower, AbstractBlock.Properties properties)
	{
		super(properties);
		this.flower = flower;
		POTTED.put(flower, this);
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
	{
		ItemStack held = player.func_184586_b(hand);
		Block potted = !held.func_190926_b() && held.func_77973_b() instanceof BlockItem ? POTTED.get(((BlockItem) held.func_77973_b()).func_179223_d()) : null;
		boolean empty = flower == Blocks.field_150350_a;
		if (empty && potted != null)
		{
			world.func_180501_a(pos, potted.func_176223_P(), 3);
			if (!player.field_71075_bZ.field_75098_d) held.func_190918_g(1);
		}
		else if (!empty && potted == null)
		{
			ItemStack plant = new ItemStack(flower);
			if (held.func_190926_b()) player.func_184611_a(hand, plant);
			else player.func_191521_c(plant);
			world.func_180501_a(pos, Blocks.field_150457_bL.func_176223_P(), 3);
		}
		else return ActionResultType.CONSUME;
		return ActionResultType.func_233537_a_(world.field_72995_K);
	}
}
