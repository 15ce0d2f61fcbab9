// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.common;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public interface IPlantable
{
	default PlantType getPlantType(IBlockReader world, BlockPos pos) { return PlantType.PLAINS; }

	BlockState getPlant(IBlockReader world, BlockPos pos);
}
