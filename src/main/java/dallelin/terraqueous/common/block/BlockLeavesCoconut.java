package dallelin.terraqueous.common.block;

import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.entity.EntityCoconut;
import dallelin.terraqueous.common.misc.PlantFunctions;

public class BlockLeavesCoconut extends BlockLeavesBase
{
	private static final ResourceLocation TAG_COCONUT_LOGS = new ResourceLocation("terraqueous:coconut_logs");

	public BlockLeavesCoconut(PlantAPI.TreeType type) { super(type); }

	public boolean canGrow(World world, BlockPos pos, BlockState state, boolean isClient)
	{
		// The isClient argument is ignored; growth is only ever checked on the server, and the
		// client always gets false.
		if (!world.field_72995_K)
		{
			// loop around base of leaves, check that there is logs and leaves in the appropriate places for coconut planting
			// and that there are no coconuts already in the area
			BlockPos posBase = pos.func_177977_b();

			BlockPos.Mutable mPos = new BlockPos.Mutable(posBase.func_177958_n(), posBase.func_177956_o(), posBase.func_177952_p());
			boolean[] s = new boolean[4];
			boolean[] c = new boolean[4];

			int sIndex = 0;
			int cIndex = 0;

			// Visit order fixes the indexes: corners (-1,-1),(-1,1),(1,-1),(1,1) fill c[0..3] and
			// sides (-1,0),(0,-1),(0,1),(1,0) fill s[0..3]. mPos is reset to posBase before each
			// offset so offsets never accumulate.
			for (int x = -1; x < 2; x++)
				for (int z = -1; z < 2; z++)
					if (x != 0 || z != 0)
	           			if ((x != 0 && z != 0))
	           				c[cIndex++] = world.func_180495_p(mPos.func_189533_g(posBase).func_196234_d(x, 0, z)).func_177230_c().getTags().contains(TAG_COCONUT_LOGS);
	           			else
	           				s[sIndex++] = world.func_180495_p(mPos.func_189533_g(posBase).func_196234_d(x, 0, z)).func_177230_c() == this;

			// Coconuts are searched in the 3x3 columns around pos, from two blocks below up to pos
			// itself.
			if (        (c[0] && s[1] && s[0])  // top-left corner with top and left adjacent
					|| (c[1] && s[0] && s[2])  // top-right corner with top and right adjacent
					|| (c[3] && s[2] && s[3])  // bottom-right corner with right and bottom adjacent
					|| (c[2] && s[3] && s[1])) // bottom-left corner with left and bottom adjacent
			{
				// check for existing coconuts
				List<EntityCoconut> list = world.func_217357_a(EntityCoconut.class, new AxisAlignedBB(pos.func_177982_a(-1, -2, -1), pos.func_177982_a(2, 1, 2)));
				return list.isEmpty(); // can place if list is empty (no existing coconuts)
			}
		}

		return false;
	}

	/**
	 * Bonemeal succeeds on 45% of uses.
	 */
	public boolean canUseBonemeal(World world, Random rand, BlockPos pos, BlockState state) { return rand.nextFloat() < 0.45F; }

	public void grow(World world, Random rand, BlockPos pos, BlockState state)
	{
		if (!world.field_72995_K) world.func_217376_c(new EntityCoconut(world, pos, true));
	}

	@Override
	public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random rand)
	{
		super.func_225542_b_(state, world, pos, rand);

		// The cheap checks short-circuit first, so growFruit is only consulted for a spot that
		// already qualifies.
		if (!world.func_175623_d(pos) && canGrow(world, pos, state, world.field_72995_K) && PlantFunctions.growFruit(world, pos, PlantAPI.TreeType.COCONUT)) grow(world, rand, pos, state);
	}
}
