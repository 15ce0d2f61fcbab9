// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class EnchantingTableBlock extends Block implements ITileEntityProvider
{
	protected EnchantingTableBlock(AbstractBlock.Properties properties) { super(properties); }

	/**
	 * Gives null, unlike the game, which makes an enchanting table tile.
	 */
	@Override
	public TileEntity func_196283_a_(IBlockReader world) { return null; }

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
	{
		INamedContainerProvider provider = this.func_220052_b(state, world, pos);
		if (!world.field_72995_K && provider != null) player.func_213829_a(provider);
		return ActionResultType.func_233537_a_(world.field_72995_K);
	}

	@Override
	public INamedContainerProvider func_220052_b(BlockState state, World world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);
		// The game builds a new container provider here instead of returning the tile itself.
		return tile instanceof INamedContainerProvider ? (INamedContainerProvider) tile : null;
	}
}
