/*
 * Boat items for one variant, with or without a chest, placed by a player's use or by a dispenser.
 * On use, the look is traced including fluids, and placement is refused if the player's eye lies
 * inside a nearby matching entity's box. A boat is spawned at the hit point only if it fits there.
 * The constructor registers a dispenser behaviour that places the same boat on or in water.
 * makeBoat is the one place that chooses between the chest and plain entity.
 */
package dallelin.terraqueous.common.item;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.block.DispenserBlock;
import net.minecraft.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.BoatEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Direction;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import dallelin.terraqueous.common.entity.EntityBoat;
import dallelin.terraqueous.common.entity.EntityChestBoat;
import dallelin.terraqueous.common.entity.EnumBoatVariant;

public class ItemBoat extends Item
{
	/**
	 * Only entities passing both EntityPredicates.field_180132_d and func_70067_L are checked for
	 * overlap with the player's eye.
	 */
	private static final Predicate<Entity> ENTITY_PREDICATE = EntityPredicates.field_180132_d.and(Entity::func_70067_L);
	private final EnumBoatVariant variant;
	private final boolean hasChest;

	public ItemBoat(boolean hasChest, EnumBoatVariant variant, Properties properties)
	{
		super(properties);
		this.hasChest = hasChest;
		this.variant = variant;
		// Each constructed item registers its own dispenser behaviour, carrying the same variant
		// and chest flag.
		DispenserBlock.func_199774_a(this, new DispenserBehavior(this.variant, this.hasChest));
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
	{
		ItemStack stack = player.func_184586_b(hand);
		// FluidMode.ANY lets the trace stop at fluid surfaces, so boats can be placed on water.
		RayTraceResult rayTraceResult = func_219968_a(world, player, RayTraceContext.FluidMode.ANY);

		if (rayTraceResult.func_216346_c() == RayTraceResult.Type.MISS) return ActionResult.func_226250_c_(stack);
		else
		{
			Vector3d lookVec = player.func_70676_i(1.0F);
			// The search box is the player's box stretched 5 blocks along the look direction and
			// then grown by 1 on every side.
			List<Entity> list = world.func_175674_a(player, player.func_174813_aQ().func_216361_a(lookVec.func_186678_a(5.0D)).func_186662_g(1.0D), ENTITY_PREDICATE);

			if (!list.isEmpty())
			{
				Vector3d eyePos = player.func_174824_e(1.0F);

				for (Entity entity : list)
				{
					// Each entity's box is grown by its collision border. An eye position inside
					// any of them passes without placing anything.
					AxisAlignedBB aabb = entity.func_174813_aQ().func_186662_g(entity.func_70111_Y());
					if (aabb.func_72318_a(eyePos)) return ActionResult.func_226250_c_(stack);
				}
			}

			// Only block hits place a boat; any other hit type passes.
			if (rayTraceResult.func_216346_c() == RayTraceResult.Type.BLOCK)
			{
				BoatEntity boat = makeBoat(this.variant, this.hasChest, world, rayTraceResult.func_216347_e());
				// The boat faces the same way as the player.
				boat.field_70177_z = player.field_70177_z;

				// If the boat's box collides with something, the use fails and the stack is
				// untouched.
				if (!world.func_226665_a__(boat, boat.func_174813_aQ())) return ActionResult.func_226251_d_(stack);
				else
				{
					// The entity is spawned and one item consumed only on the server. No item is
					// consumed when the abilities flag field_75098_d is set.
					if (!world.field_72995_K)
					{
						world.func_217376_c(boat);
						if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
					}

					// The use statistic is recorded on both sides, and the result carries the side
					// flag from func_201670_d.
					player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
					return ActionResult.func_233538_a_(stack, world.func_201670_d());
				}
			}
			else return ActionResult.func_226250_c_(stack);
		}
	}

	public static BoatEntity makeBoat(EnumBoatVariant variant, boolean hasChest, World world, Vector3d pos)
	{
		return makeBoat(variant, hasChest, world, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
	}

	public static BoatEntity makeBoat(EnumBoatVariant variant, boolean hasChest, World world, double x, double y, double z)
	{
		// Sets the variant on whichever entity class matches the chest flag.
		return hasChest ? new EntityChestBoat(world, x, y, z).setBoatVariant(variant) : new EntityBoat(world, x, y, z).setBoatVariant(variant);
	}

	/**
	 * Dispenser action for boats. When the tile in front is neither water-tagged fluid nor an
	 * empty block above such fluid, it falls back to a plain default dispense.
	 */
	private static class DispenserBehavior extends DefaultDispenseItemBehavior
	{
		private final DefaultDispenseItemBehavior defaultBehavior = new DefaultDispenseItemBehavior();
		private final EnumBoatVariant variant;
		private final boolean hasChest;

		public DispenserBehavior(EnumBoatVariant variant, boolean hasChest)
		{
			this.variant = variant;
			this.hasChest = hasChest;
		}

		@Override
		public ItemStack func_82487_b(IBlockSource blockSource, ItemStack itemStack)
		{
			Direction direction = blockSource.func_189992_e().func_177229_b(DispenserBlock.field_176441_a);
			World world = blockSource.func_197524_h();
			// The spawn point is 1.125 blocks out from the dispenser's centre along its facing.
			// For example, facing east (x offset 1) puts x at centre + 1.125, with y and z
			// unchanged.
			double x = blockSource.func_82615_a() + (double)((float)direction.func_82601_c() * 1.125F);
			double y = blockSource.func_82617_b() + (double)((float)direction.func_96559_d() * 1.125F);
			double z = blockSource.func_82616_c() + (double)((float)direction.func_82599_e() * 1.125F);
			BlockPos blockpos = blockSource.func_180699_d().func_177972_a(direction);
			double heightOffset;

			// Fluid in front lifts the boat by 1. An empty block with tagged fluid below keeps the
			// height. Anything else hands the stack to the default behaviour, which drops it as an
			// item.
			if (world.func_204610_c(blockpos).func_206884_a(FluidTags.field_206959_a)) heightOffset = 1.0D;
			else if (world.func_180495_p(blockpos).func_196958_f() && world.func_204610_c(blockpos.func_177977_b()).func_206884_a(FluidTags.field_206959_a)) heightOffset = 0.0D;
			else return this.defaultBehavior.func_82482_a(blockSource, itemStack);

			BoatEntity boatentity = ItemBoat.makeBoat(variant, hasChest, world, x, y + heightOffset, z);
			// The boat's yaw is taken from the dispenser's facing.
			boatentity.field_70177_z = direction.func_185119_l();
			world.func_217376_c(boatentity);

			// Unlike the player path, the dispenser always consumes one item.
			itemStack.func_190918_g(1);
			return itemStack;
		}

		@Override
		protected void func_82485_a(IBlockSource blockSource)
		{
			// Replaces the default dispense feedback with world event 1000 at the dispenser's
			// position.
			blockSource.func_197524_h().func_217379_c(1000, blockSource.func_180699_d(), 0);
		}
	}

}
