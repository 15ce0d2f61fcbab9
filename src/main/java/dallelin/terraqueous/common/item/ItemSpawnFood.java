/*
 * An item that, when func_225608_bj_ is true, spawns the entity type given at construction, either
 * at a clicked block or at a targeted fluid source, and then uses up one item. Otherwise the
 * parent behaviour runs. Both paths build the entity through getSpawnEntity, which creates an
 * EntityCoconut directly for Values.entityCoconut and otherwise spawns through the EntityType with
 * the SPAWN_EGG reason.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.block.BlockState;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.entity.EntityCoconut;

public class ItemSpawnFood extends Item
{
	/**
	 * The type both use paths spawn; it is compared by identity against Values.entityCoconut.
	 */
	protected final EntityType<?> entityType;

	public ItemSpawnFood(EntityType<?> type, Item.Properties properties)
	{
		super(properties);

		this.entityType = type;
	}

	@Override
	protected boolean func_194125_a(ItemGroup tab)
	{
		// The item is listed in ItemGroup.field_78039_h as well as in the parent's tab.
		return tab == ItemGroup.field_78039_h || super.func_194125_a(tab);
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context)
	{
		PlayerEntity player = context.func_195999_j();
		// A player for whom func_225608_bj_ is false gets the parent behaviour; a null player
		// skips this test and goes on to spawn.
		if (player != null && !player.func_225608_bj_()) return super.func_195939_a(context);

		World world = context.func_195991_k();
		// Only the server spawns, yet both sides return SUCCESS.
		if (!world.field_72995_K)
		{
			ItemStack stack = context.func_195996_i();
			BlockPos pos = context.func_195995_a();
			Direction facing = context.func_196000_l();
			BlockPos blockpos;

			BlockState blockstate = world.func_180495_p(pos);
			// If the clicked block's shape passes func_197766_b, the entity goes in that block;
			// otherwise it goes in the neighbour on the clicked face.
			if (blockstate.func_196952_d(world, pos).func_197766_b()) blockpos = pos;
			else
				blockpos = pos.func_177972_a(facing);

			Entity entity = this.getSpawnEntity(stack, world, blockpos, player);
			if (entity != null)
			{
				world.func_217376_c(entity);
				// This path shrinks the stack whatever field_75098_d holds, unlike the fluid path
				// below.
				stack.func_190918_g(1);
			}
		}

		return ActionResultType.SUCCESS;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
	{
		if (player.func_225608_bj_())
		{
			ItemStack stack = player.func_184586_b(hand);
			if (world.field_72995_K) return new ActionResult<ItemStack>(ActionResultType.PASS, stack);
			// The trace stops at fluid source blocks, so aiming at a fluid can pick one as the
			// target.
			RayTraceResult traceResult = func_219968_a(world, player, RayTraceContext.FluidMode.SOURCE_ONLY);

			if (traceResult.func_216346_c() != RayTraceResult.Type.BLOCK) return new ActionResult<ItemStack>(ActionResultType.PASS, stack);
			else
			{
				BlockRayTraceResult blockTrace = (BlockRayTraceResult) traceResult;
				BlockPos pos = blockTrace.func_216350_a();
				// Only FlowingFluidBlock targets qualify; other blocks pass, and failing either
				// permission test gives FAIL.
				if (!(world.func_180495_p(pos).func_177230_c() instanceof FlowingFluidBlock)) return new ActionResult<ItemStack>(ActionResultType.PASS, stack);
				else if (world.func_175660_a(player, pos) && player.func_175151_a(pos, blockTrace.func_216354_b(), stack))
				{
					Entity entity = this.getSpawnEntity(stack, world, pos, player);
					if (entity == null) return new ActionResult<ItemStack>(ActionResultType.PASS, stack);
					else
					{
						world.func_217376_c(entity);
						// The item is used up only when field_75098_d is unset, and the use
						// statistic is recorded in either case.
						if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);

						player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
						return new ActionResult<ItemStack>(ActionResultType.SUCCESS, stack);
					}
				}
				else
					return new ActionResult<ItemStack>(ActionResultType.FAIL, stack);
			}
		}

		return super.func_77659_a(world, player, hand);
	}

	protected Entity getSpawnEntity(ItemStack stack, World world, BlockPos pos, PlayerEntity player)
	{
		// A coconut is built for any world; other types spawn only in a ServerWorld and give null
		// elsewhere, which leads both callers to skip spawning.
		if (this.entityType == Values.entityCoconut) return new EntityCoconut(world, pos, false);
		if (world instanceof ServerWorld) return ((EntityType<?>) this.entityType).func_220331_a((ServerWorld) world, stack, player, pos, SpawnReason.SPAWN_EGG, false, false);
		return null;
	}
}
