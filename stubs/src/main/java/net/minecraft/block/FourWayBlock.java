// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

/** A post with arms to the sides its four properties name; shapes indexed by the arms (N 1, E 2, S 4, W 8). */
public class FourWayBlock extends Block implements IWaterLoggable
{
	public static final BooleanProperty field_196409_a = BlockStateProperties.field_208151_D;
	public static final BooleanProperty field_196411_b = BlockStateProperties.field_208152_E;
	public static final BooleanProperty field_196413_c = BlockStateProperties.field_208153_F;
	public static final BooleanProperty field_196414_y = BlockStateProperties.field_208154_G;
	/**
	 * Unlike the game, this class does not override the fluid state, so a waterlogged state gives
	 * no water from here.
	 */
	public static final BooleanProperty field_204514_u = BlockStateProperties.field_208198_y;

	private final VoxelShape[] shapes;
	private final VoxelShape[] collisionShapes;

	protected FourWayBlock(float nodeWidth, float extensionWidth, float nodeHeight, float extensionHeight, float collisionY, AbstractBlock.Properties properties)
	{
		super(properties);
		this.shapes = this.func_196408_a(nodeWidth, extensionWidth, nodeHeight, 0.0F, extensionHeight);
		this.collisionShapes = this.func_196408_a(nodeWidth, extensionWidth, collisionY, 0.0F, collisionY);
	}

	protected VoxelShape[] func_196408_a(float nodeWidth, float extensionWidth, float nodeHeight, float extensionBottom, float extensionHeight)
	{
		float n1 = 8.0F - nodeWidth, n2 = 8.0F + nodeWidth, e1 = 8.0F - extensionWidth, e2 = 8.0F + extensionWidth;
		VoxelShape node = Block.func_208617_a(n1, 0.0D, n1, n2, nodeHeight, n2);
		VoxelShape[] arms = {
				Block.func_208617_a(e1, extensionBottom, 0.0D, e2, extensionHeight, e2),
				Block.func_208617_a(e1, extensionBottom, e1, 16.0D, extensionHeight, e2),
				Block.func_208617_a(e1, extensionBottom, e1, e2, extensionHeight, 16.0D),
				Block.func_208617_a(0.0D, extensionBottom, e1, e2, extensionHeight, e2) };
		VoxelShape[] result = new VoxelShape[16];
		for (int i = 0; i < 16; i++)
		{
			VoxelShape shape = node;
			for (int arm = 0; arm < 4; arm++) if ((i & (1 << arm)) != 0) shape = VoxelShapes.func_197872_a(shape, arms[arm]);
			result[i] = shape;
		}
		return result;
	}

	/**
	 * The game numbers the bits S 1, W 2, N 4, E 8, so index numbers here differ from the game's.
	 */
	protected int func_196406_i(BlockState state)
	{
		return (state.func_177229_b(field_196409_a) ? 1 : 0) | (state.func_177229_b(field_196411_b) ? 2 : 0) | (state.func_177229_b(field_196413_c) ? 4 : 0) | (state.func_177229_b(field_196414_y) ? 8 : 0);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return shapes[func_196406_i(state)]; }

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return collisionShapes[func_196406_i(state)]; }
}
