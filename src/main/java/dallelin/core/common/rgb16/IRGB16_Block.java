package dallelin.core.common.rgb16;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IWorld;

/**
 * A block that dye recolours; CoreEvents calls it when a player uses a dye on it.
 */
public interface IRGB16_Block
{
	/**
	 * The dye name is a dye's name, e.g. "light_blue". Returns true when the dye was used.
	 */
	boolean recolorBlock(BlockState state, IWorld world, BlockPos pos, @Nullable PlayerEntity player, Hand hand, Direction side, Vector3d hitVec, String dyeName);
}
