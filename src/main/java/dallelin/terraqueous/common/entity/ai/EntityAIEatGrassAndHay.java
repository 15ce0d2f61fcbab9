/*
 * A grazing goal that lets a mob eat tall grass, fodder-tagged blocks or a grass block. The start
 * check and the eating tick share getBlockAndPos, which probes the mob's own block, the block in
 * front, the block below that, and then the block underfoot, where a grass block is also accepted.
 * Starting sets a 40-tick timer, sends entity event 10 and clears the mob's path; each tick counts
 * down and acts once, at 4, re-probing so the block eaten is whatever is there then. Blocks change
 * only when the mob-griefing game rule is on, but the mob's eat callback still runs.
 */
package dallelin.terraqueous.common.entity.ai;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.TallGrassBlock;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.EatGrassGoal;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.terraqueous.common.block.BlockPile;

public class EntityAIEatGrassAndHay extends EatGrassGoal
{
	/**
	 * A block counts as hay when it is in this tag; the check is a tag lookup on the block.
	 */
	private static final ITag.INamedTag<Block> TAG_FODDER_BLOCK = BlockTags.func_199894_a("terraqueous:fodder");
	private final MobEntity grassEaterEntity;
	private final World entityWorld;
	/**
	 * Counts down from 40 while eating; the goal keeps running only while it is above zero.
	 */
	private int eatingGrassTimer;

	public EntityAIEatGrassAndHay(MobEntity grassEaterEntity)
	{
		super(grassEaterEntity);
		this.grassEaterEntity = grassEaterEntity;
		this.entityWorld = grassEaterEntity.field_70170_p;
	}

	@Override
	public boolean func_75250_a()
	{
		// Random gate before any block probing: a child passes with a 1 in 50 chance per check, an
		// adult with 1 in 1000.
		if (this.grassEaterEntity.func_70681_au().nextInt(this.grassEaterEntity.func_70631_g_() ? 50 : 1000) != 0) return false;

		return getBlockAndPos() != null;
	}

	/**
	 * Returns the first match in probe order, so tall grass at the mob's own position wins over
	 * fodder in front. Only the last probe, one block below the mob, accepts a grass block.
	 */
	private Pair<BlockPos, BlockState> getBlockAndPos()
	{
		BlockPos self = this.grassEaterEntity.func_233580_cy_();
		BlockState state = hasBlock(self, false);
		if (state != null) return Pair.of(self, state);

		BlockPos front = self.func_177972_a(this.grassEaterEntity.func_174811_aO());
		state = hasBlock(front, false);
		if (state != null) return Pair.of(front, state);

		front = front.func_177977_b();
		state = hasBlock(front, false);
		if (state != null) return Pair.of(front, state);

		self = self.func_177977_b();
		state = hasBlock(self, true);
		if (state != null) return Pair.of(self, state);

		return null;
	}

	/**
	 * Air positions are skipped before the state is read; the grass flag widens the match to a
	 * grass block.
	 */
	private BlockState hasBlock(BlockPos pos, boolean grass)
	{
		if (!this.entityWorld.func_175623_d(pos))
		{
			BlockState state = this.entityWorld.func_180495_p(pos);

			if (isTallGrass(state) || isHay(state) || (grass && this.entityWorld.func_180495_p(pos).func_177230_c() == Blocks.field_196658_i))
			{
				return state;
			}
		}

		return null;
	}

	private boolean isTallGrass(BlockState state)
	{
		return state.func_177230_c() instanceof TallGrassBlock;
	}

	private boolean isHay(BlockState state)
	{
		return TAG_FODDER_BLOCK.func_230235_a_(state.func_177230_c());
	}

	@Override
	public void func_75249_e()
	{
		this.eatingGrassTimer = 40;
		this.entityWorld.func_72960_a(this.grassEaterEntity, (byte) 10);
		this.grassEaterEntity.func_70661_as().func_75499_g();
	}

	@Override
	public void func_75251_c()
	{
		this.eatingGrassTimer = 0;
	}

	@Override
	public boolean func_75253_b()
	{
		return this.eatingGrassTimer > 0;
	}

	@Override
	public int func_151499_f()
	{
		return this.eatingGrassTimer;
	}

	@Override
	public void func_75246_d()
	{
		// Decrementing before the check means the action fires on the 36th tick after starting, as
		// the timer goes 40 to 39 and so on down to 4.
		this.eatingGrassTimer--;

		if (this.eatingGrassTimer == 4)
		{
			// The block is looked up again rather than reused from the start check, since it may
			// have changed during the animation; if nothing matches now, nothing is eaten.
			Pair<BlockPos, BlockState> blockAndPos = getBlockAndPos();

			if (blockAndPos != null)
			{
				BlockState state = blockAndPos.getRight();
				BlockPos pos = blockAndPos.getLeft();

				if (isTallGrass(state))
				{
					if (this.entityWorld.func_82736_K().func_223586_b(GameRules.field_223599_b))
					{
						this.entityWorld.func_175655_b(pos, false);
					}
					this.grassEaterEntity.func_70615_aA();
				}
				else if (isHay(state))
				{
					if (this.entityWorld.func_82736_K().func_223586_b(GameRules.field_223599_b))
					{
						// Event 2001 plays the block-break effect for this state at the position.
						this.entityWorld.func_217379_c(2001, pos, Block.func_196246_j(state));

						if (state.func_177230_c() instanceof BlockPile)
						{
							// A pile with STACKED 2 goes to 1, then 0, and only a pile at 0 is
							// removed, so it takes three bites to clear.
							int stack = state.func_177229_b(BlockPile.STACKED).intValue();

							// Eat one layer of a stacked pile before removing it
							if (stack > 0)
							{
								this.entityWorld.func_180501_a(pos, state.func_206870_a(BlockPile.STACKED, Integer.valueOf(stack - 1)), 2);
							}
							else
							{
								this.entityWorld.func_217377_a(pos, false);
							}
						}
						else
						{
							this.entityWorld.func_217377_a(pos, false);
						}
					}

					this.grassEaterEntity.func_70615_aA();
				}
				else if (this.entityWorld.func_180495_p(pos).func_177230_c() == Blocks.field_196658_i)
				{
					if (this.entityWorld.func_82736_K().func_223586_b(GameRules.field_223599_b))
					{
						this.entityWorld.func_217379_c(2001, pos, Block.func_196246_j(Blocks.field_196658_i.func_176223_P()));
						this.entityWorld.func_180501_a(pos, Blocks.field_150346_d.func_176223_P(), 2);
					}
					this.grassEaterEntity.func_70615_aA();
				}
			}
		}
	}
}
