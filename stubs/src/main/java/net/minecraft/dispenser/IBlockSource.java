// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.dispenser;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

/** The dispenser being fired: its world, position and state; x/y/z are its block's centre. */
public interface IBlockSource
{
	double func_82615_a();

	double func_82617_b();

	double func_82616_c();

	BlockPos func_180699_d();

	BlockState func_189992_e();

	ServerWorld func_197524_h();
}
