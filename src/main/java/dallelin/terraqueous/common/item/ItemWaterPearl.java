/*
 * Water pearl item that acts as an endless water source. Using it can place water where the player
 * aims. It helps a holder who is in water, from the hotbar or an equipment slot. It can expose a
 * fluid tank that never runs dry. It stays behind after crafting. The use path first runs the
 * Forge bucket event, then picks a target position, then delegates to tryPlaceContainedLiquid.
 * Every feature is gated by a Configuration.WATER_PEARL flag that is read on each call, so toggles
 * apply without re-creating items.
 */
package dallelin.terraqueous.common.item;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.BlockState;
import net.minecraft.block.ILiquidContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;

import dallelin.core.client.Localization;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.misc.InfiniteTank;
import dallelin.terraqueous.modintegration.curios.Curios_Base;

public class ItemWaterPearl extends Item
{
	public ItemWaterPearl(Item.Properties builder)
	{
		super(builder);
	}

	/**
	 * Follows a bucket's use flow with the stack itself: the stack is returned unchanged in every
	 * branch, so the pearl is never consumed or swapped for another item.
	 */
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
	{
		ItemStack stack = player.func_184586_b(hand);

		if (Configuration.WATER_PEARL.enableWorldInteraction.get())
		{
			RayTraceResult raytraceresult = func_219968_a(world, player, RayTraceContext.FluidMode.NONE);
			// A copy is handed to the Forge bucket event so listeners cannot alter the held stack.
			// A non-null reply ends the use with the reply's result type but the original stack.
			ActionResult<ItemStack> ret = ForgeEventFactory.onBucketUse(player, world, stack.func_77946_l(), raytraceresult);
			if (ret != null) return new ActionResult<ItemStack>(ret.func_188397_a(), stack);

			// Only a block hit can continue. The MISS test is already covered by the second
			// comparison.
			if (raytraceresult.func_216346_c()==RayTraceResult.Type.MISS || raytraceresult.func_216346_c()!=RayTraceResult.Type.BLOCK)
			{
				return new ActionResult<ItemStack>(ActionResultType.PASS, stack);
			}
			else
			{
				BlockRayTraceResult traceResult = (BlockRayTraceResult)raytraceresult;
				BlockPos blockpos = traceResult.func_216350_a();

				// Both checks take the hit position, and the second also takes the hit face and
				// the stack. Failing either falls through to FAIL.
				if (world.func_175660_a(player, blockpos) && player.func_175151_a(blockpos, traceResult.func_216354_b(), stack))
				{
					BlockState blockstate = world.func_180495_p(blockpos);
					// A block that can hold liquid is filled in place. For any other block, water
					// goes into the neighbour on the face that was hit.
					BlockPos targetPos = blockstate.func_177230_c() instanceof ILiquidContainer ? blockpos : traceResult.func_216350_a().func_177972_a(traceResult.func_216354_b());

					if (tryPlaceContainedLiquid(player, world, targetPos, traceResult))
					{
						if (player instanceof ServerPlayerEntity)
						{
							CriteriaTriggers.field_193137_x.func_193173_a((ServerPlayerEntity)player, targetPos, stack);
						}

						player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
						return new ActionResult<ItemStack>(ActionResultType.SUCCESS, stack);
					}
				}
			}
		}

		return new ActionResult<ItemStack>(ActionResultType.FAIL, stack);
	}

	/**
	 * Returns true once the position has been handled, even when nothing is placed because the
	 * dimension is ultrawarm. When the first target is rejected it retries once at the hit block's
	 * face neighbour, passing null so the recursion stops after that second call.
	 */
	private boolean tryPlaceContainedLiquid(@Nullable PlayerEntity player, World world, BlockPos pos, @Nullable BlockRayTraceResult traceResult)
	{
		if (Configuration.WATER_PEARL.enableWorldInteraction.get())
		{
			BlockState state = world.func_180495_p(pos);
			Material material = state.func_185904_a();
			// Despite its name, solid holds the negated material query. Either it or replaceable
			// being true is enough to let water in.
			boolean solid = !material.func_76220_a();
			boolean replaceable = material.func_76222_j();

			// An empty position, either material flag, or a liquid container that accepts water
			// qualifies. Any other block sends control to the fallback at the end.
			if (world.func_175623_d(pos) || solid || replaceable || (state.func_177230_c() instanceof ILiquidContainer && ((ILiquidContainer)state.func_177230_c()).func_204510_a(world, pos, state, Fluids.field_204546_a)))
			{
				// In an ultrawarm dimension no water is placed. Instead a sound plays with pitch
				// 2.6 plus (a - b) * 0.8, which lies between 1.8 and 3.4, and eight particles
				// appear at random points inside the block.
				if (world.func_230315_m_().func_236040_e_()) // ultrawarm
				{
					int x = pos.func_177958_n();
					int y = pos.func_177956_o();
					int z = pos.func_177952_p();
					world.func_184133_a(player, pos, SoundEvents.field_187646_bt, SoundCategory.BLOCKS, 0.5F, 2.6F + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.8F);

					for(int counter = 0; counter < 8; ++counter)
					{
						world.func_195594_a(ParticleTypes.field_197594_E, x + Math.random(), y + Math.random(), z + Math.random(), 0.0D, 0.0D, 0.0D);
					}
				}
				else if (state.func_177230_c() instanceof ILiquidContainer)
				{
					// The container decides whether the water source is taken. The sound only
					// plays when it is.
					if (((ILiquidContainer)state.func_177230_c()).func_204509_a(world, pos, state, Fluids.field_204546_a.func_207204_a(false)))
					{
						world.func_184133_a(player, pos, Fluids.field_204546_a.getAttributes().getEmptySound(), SoundCategory.BLOCKS, 1.0F, 1.0F);
					}
				}
				else
				{
					// The old block is removed with its drops, on the server only, before water
					// replaces it. Blocks whose material passes the liquid check are left alone.
					if (!world.field_72995_K && (solid || replaceable) && !material.func_76224_d())
					{
						world.func_175655_b(pos, true);
					}

					world.func_184133_a(player, pos, Fluids.field_204546_a.getAttributes().getEmptySound(), SoundCategory.BLOCKS, 1.0F, 1.0F);
					// Flag value 11 is the sum of block-update flags 1, 2 and 8.
					world.func_180501_a(pos, Fluids.field_204546_a.func_207188_f().func_206883_i(), 11);
				}
				return true;
			}

			return traceResult != null && tryPlaceContainedLiquid(player, world, traceResult.func_216350_a().func_177972_a(traceResult.func_216354_b()), null);
		}

		return false;
	}

	/**
	 * With hasContainerItem true, crafting leaves behind what getContainerItem returns, a new
	 * single stack of Values.itemWaterPearl that carries no tag data from the used stack.
	 */
	@Override
	public boolean hasContainerItem(ItemStack stack)
	{
		return true;
	}

	@Override
	public ItemStack getContainerItem(ItemStack itemStack)
	{
		return new ItemStack(Values.itemWaterPearl);
	}

	/**
	 * Per-tick inventory callback. Slots 0 to 8 count as held. For other slots the stack is
	 * matched against each equipment slot so that worn pearls also apply their effects.
	 */
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected)
	{
		if (!stack.func_190926_b() && entity instanceof LivingEntity)
		{
			LivingEntity living = (LivingEntity)entity;

			if (itemSlot >= 0 && itemSlot <= 8) // Hotbar
			{
				equippedTick(stack, living);
			}
			else // In inventory / worn
			{
				for (EquipmentSlotType slot : EquipmentSlotType.values())
				{
					ItemStack equipped = living.func_184582_a(slot);
					if (stack.equals(equipped))
					{
						equippedTick(stack, living);
					}
				}
			}
		}
	}

	/**
	 * Public and static so that other code, such as the curio integration, can run the same
	 * effects. Nothing happens for a null entity or one that fails the first entity check.
	 */
	public static void equippedTick(ItemStack stack, LivingEntity entity)
	{
		if (entity != null && entity.func_70090_H())
		{
			if (Configuration.WATER_PEARL.enableWaterBreathing.get())
			{
				// Adds two air per tick, capped at 300. For example, 299 becomes 300 and 100
				// becomes 102.
				entity.func_70050_g(Math.min(300, entity.func_70086_ai() + 2));
			}

			// Each of the two enchantments accepted at the table grants its own effect for 20
			// ticks. The effect is reapplied every tick, so it lasts only while the pearl stays
			// equipped and the conditions hold.
			if (EnchantmentHelper.func_77506_a(Enchantments.field_185299_g, stack) > 0)
			{
				entity.func_195064_c(new EffectInstance(Effects.field_205136_C, 20));
			}

			if (EnchantmentHelper.func_77506_a(Enchantments.field_185300_i, stack) > 0)
			{
				entity.func_195064_c(new EffectInstance(Effects.field_206827_D, 20));
			}
		}
	}

	// Enchantment Interface

	@Override
	public boolean func_77616_k(ItemStack stack) { return true; }

	/**
	 * Enchantability is borrowed from the diamond armor material.
	 */
	@Override
	public int func_77619_b() { return net.minecraft.item.ArmorMaterial.DIAMOND.func_200900_a(); }

	/**
	 * Only the same two enchantments that equippedTick reacts to are offered at the table.
	 */
	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
	{
		return enchantment == Enchantments.field_185299_g || enchantment == Enchantments.field_185300_i;
	}

	// Capability

	@Nullable
	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundNBT nbt)
	{
		// An empty stack gets no provider and therefore no capabilities.
		return stack.func_190926_b() ? null : new CapabilityProvider(stack);
	}

	/**
	 * One provider per stack. It holds a single water tank of 1000 bound to that stack and hands
	 * out that same tank on every query.
	 */
	private static class CapabilityProvider implements ICapabilityProvider
	{
		private final ItemStack stack;
		private final InfiniteTank tank;

		CapabilityProvider(ItemStack stack)
		{
			this.stack = stack;
			this.tank = new InfiniteTank(Fluids.field_204546_a, 1000).setContainer(stack);
		}

		@Override
		public @Nonnull <T> LazyOptional<T> getCapability(@Nonnull Capability<T> capability, @Nullable Direction facing)
		{
			// The curio capability is checked first and wins, so the fluid check only runs for
			// capabilities the curio side does not supply.
			final LazyOptional<T> curio = Curios_Base.INSTANCE.getCapability(stack, capability, "water_pearl");
			if (curio.isPresent()) return curio;

			// Both the item and the plain fluid-handler capability resolve to the tank, and only
			// while the config flag is on at the time of the query.
			if (Configuration.WATER_PEARL.enableInfiniteWaterTank.get() && (capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY || capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY))
			{
				return LazyOptional.of(() -> tank).cast();
			}

			return LazyOptional.empty();
		}
	}

	// Client-side info
	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World world, List<ITextComponent> list, ITooltipFlag tooltipflag)
	{
		// Builds a comma-separated list of enabled water features. For example, with tank and
		// placement both on, the line reads the water label followed by "tank, placement". With
		// neither on, that line is skipped.
		String text = "";

		if (Configuration.WATER_PEARL.enableInfiniteWaterTank.get())
		{
			text += ((text.isEmpty()) ? "" : ", ") + Localization.get("info.terraqueous.waterpearl.tank");
		}

		if (Configuration.WATER_PEARL.enableWorldInteraction.get())
		{
			text += ((text.isEmpty()) ? "" : ", ") + Localization.get("info.terraqueous.waterpearl.placement");
		}

		if (!text.isEmpty())
		{
			list.add(new StringTextComponent(Localization.get("info.terraqueous.waterpearl.water") + " " + text));
		}

		// Breathing gets its own line, independent of the water line.
		if (Configuration.WATER_PEARL.enableWaterBreathing.get())
		{
			list.add(new StringTextComponent(Localization.get("info.terraqueous.waterpearl.breath")));
		}
	}
}
