// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

/** A button on the face it was placed against: pressed, it is POWERED until its scheduled tick. */
public abstract class AbstractButtonBlock extends HorizontalBlock
{
	public static final BooleanProperty field_176584_b = BlockStateProperties.field_208194_u;

	private final boolean sensitive;

	protected AbstractButtonBlock(boolean sensitive, AbstractBlock.Properties properties)
	{
		super(properties);
		this.sensitive = sensitive;
		this.func_180632_j(this.func_176223_P().func_206870_a(field_185512_D, net.minecraft.util.Direction.NORTH).func_206870_a(field_176584_b, false));
	}

	protected abstract SoundEvent func_196369_b(boolean turnOn);

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_185512_D, field_176584_b); }

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) { return this.func_176223_P().func_206870_a(field_185512_D, context.func_195992_f().func_176734_d()); }

	/**
	 * Unlike the game, pressing does not update neighbouring blocks, and the button keeps the
	 * inherited check for giving power, which stays false, where the game's button reports true.
	 */
	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
	{
		if (state.func_177229_b(field_176584_b)) return ActionResultType.CONSUME;
		world.func_180501_a(pos, state.func_206870_a(field_176584_b, true), 3);
		world.func_184133_a(player, pos, this.func_196369_b(true), SoundCategory.BLOCKS, 0.3F, 0.6F);
		world.func_205220_G_().func_205360_a(pos, this, sensitive ? 30 : 20);
		return ActionResultType.func_233537_a_(world.field_72995_K);
	}

	/** A pressed button powers its neighbours. */
	@Override
	public int func_180656_a(BlockState state, net.minecraft.world.IBlockReader world, BlockPos pos, net.minecraft.util.Direction side) { return state.func_177229_b(field_176584_b) ? 15 : 0; }

	@Override
	public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand)
	{
		// The release plays no click-off sound and updates no neighbours, unlike the game.
		if (state.func_177229_b(field_176584_b)) world.func_180501_a(pos, state.func_206870_a(field_176584_b, false), 3);
	}
}
