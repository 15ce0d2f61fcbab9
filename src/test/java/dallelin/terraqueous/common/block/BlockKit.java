package dallelin.terraqueous.common.block;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.item.DyeItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import dallelin.terraqueous.TestHost;

/** What the host does for the block tests: a player's right click with an item, on a block or with a dye. */
final class BlockKit
{
	/** The player uses the stack on the given face of a block; dirt goes there first when it is air. */
	static ActionResultType place(PlayerEntity player, ItemStack stack, BlockPos on, Direction face)
	{
		ServerWorld world = TestHost.world();
		if (world.func_180495_p(on).func_196958_f()) world.func_175656_a(on, Blocks.field_150346_d.func_176223_P());
		player.func_184611_a(Hand.MAIN_HAND, stack);
		Vector3d hit = Vector3d.func_237489_a_(on).func_72441_c(face.func_82601_c() * 0.5, face.func_96559_d() * 0.5, face.func_82599_e() * 0.5);
		return stack.func_77973_b().func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(hit, face, on, false)));
	}

	/** Right-clicks the block holding two of the dye; true when the event was taken. */
	static boolean dye(PlayerEntity player, BlockPos pos, DyeColor color)
	{
		Item dye = DyeItem.func_195961_a(color) != null ? DyeItem.func_195961_a(color) : new DyeItem(color, new Item.Properties());
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(dye, 2));
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP));
	}

	/** Right-clicks the block with an empty hand. */
	static ActionResultType activate(PlayerEntity player, BlockPos pos)
	{
		ServerWorld world = TestHost.world();
		player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
		return world.func_180495_p(pos).func_227031_a_(world, player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(pos), Direction.UP, pos, false));
	}
}
