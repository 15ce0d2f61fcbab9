package dallelin.terraqueous.common.block;

import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.BonemealEvent;

import dallelin.terraqueous.TestHost;

/** The host's part (random ticks, bone meal, clicks, placing) and counting what came of it. */
final class GardenKit
{
	static ServerWorld world() { return TestHost.world(); }

	static BlockState at(BlockPos pos) { return world().func_180495_p(pos); }

	static void set(BlockPos pos, BlockState state) { world().func_175656_a(pos, state); }

	static void randomTick(BlockPos pos) { at(pos).func_227033_a_(world(), pos, world().field_73012_v); }

	/** Random ticks pos, at most n times, until the state there passes; true if it does. */
	static boolean randomTicks(BlockPos pos, int n, Predicate<BlockState> until)
	{
		for (int i = 0; i < n && !until.test(at(pos)); i++) randomTick(pos);
		return until.test(at(pos));
	}

	static boolean bonemeal(PlayerEntity player, BlockPos pos, int n, Predicate<BlockState> until)
	{
		for (int i = 0; i < n && !until.test(at(pos)); i++) MinecraftForge.EVENT_BUS.post(new BonemealEvent(player, world(), pos, at(pos), ItemStack.field_190927_a));
		return until.test(at(pos));
	}

	static BlockRayTraceResult hit(BlockPos pos, Direction face) { return new BlockRayTraceResult(Vector3d.func_237489_a_(pos), face, pos, false); }

	/** Right-click on the block at pos with the stack in the main hand. */
	static ActionResultType use(PlayerEntity player, BlockPos pos, ItemStack stack)
	{
		player.func_184611_a(Hand.MAIN_HAND, stack);
		return at(pos).func_227031_a_(world(), player, Hand.MAIN_HAND, hit(pos, Direction.UP));
	}

	/** Places the block's item into the air at pos as if clicking its given face. */
	static BlockState place(PlayerEntity player, BlockPos pos, Block block, Direction face)
	{
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(block));
		block.func_199767_j().func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, hit(pos, face)));
		return at(pos);
	}

	static int count(PlayerEntity player, Item item)
	{
		int n = 0;
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
			if (player.field_71071_by.func_70301_a(i).func_77973_b() == item) n += player.field_71071_by.func_70301_a(i).func_190916_E();
		return n;
	}

	/** Counts and removes the dropped items of the kind near pos. */
	static int drops(BlockPos pos, Item item)
	{
		int n = 0;
		for (ItemEntity e : world().func_217357_a(ItemEntity.class, new AxisAlignedBB(pos).func_186662_g(2)))
			if (e.func_92059_d().func_77973_b() == item)
			{
				n += e.func_92059_d().func_190916_E();
				e.func_70106_y();
			}
		return n;
	}
}
