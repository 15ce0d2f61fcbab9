/*
 * Connects Curios to the mod's equipment items. sendComms asks Curios for five slot types; init
 * registers a change listener, replaces the shared Curios_Base.INSTANCE with a Curios_Active, and
 * installs a scanner in Values.CURIO_SCANNER. getCapability hands out cached ICurio wrappers for
 * three item ids, and each wrapper runs its item's own tick logic while equipped.
 */
package dallelin.terraqueous.modintegration.curios;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.InterModComms;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.item.ItemBurniumBelt;
import dallelin.terraqueous.common.item.ItemToonTrotters;
import dallelin.terraqueous.common.item.ItemWaterPearl;
import dallelin.terraqueous.common.misc.EventHandler;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.SlotTypePreset;
import top.theillusivec4.curios.api.event.CurioChangeEvent;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class Curios_Active extends Curios_Base
{
	public static void sendComms()
	{
		InterModComms.sendTo("curios", "register_type", () -> SlotTypePreset.HEAD.getMessageBuilder().build());
		InterModComms.sendTo("curios", "register_type", () -> SlotTypePreset.NECKLACE.getMessageBuilder().build());
		InterModComms.sendTo("curios", "register_type", () -> SlotTypePreset.RING.getMessageBuilder().build());
		InterModComms.sendTo("curios", "register_type", () -> SlotTypePreset.BELT.getMessageBuilder().build());
		InterModComms.sendTo("curios", "register_type", () -> SlotTypePreset.CHARM.getMessageBuilder().build());
	}

	public static void init()
	{
		if (CurioChangeEvent.class != null && ICurio.class != null) // Fails with an error if the Curios API is missing
		{
			// One instance listens on the event bus and a second becomes INSTANCE; both share the
			// static CACHE, so capability results do not depend on which one is used.
			MinecraftForge.EVENT_BUS.register(new Curios_Active());
			INSTANCE = new Curios_Active();

			// Walks every curio slot type and every slot in it, and returns the first stack that
			// is not func_190926_b and passes the predicate, paired with its location. Slot 1 of
			// type "ring" gives "curio|ring|1". Returns null when the entity has no Curios handler
			// or nothing matches.
			Values.CURIO_SCANNER = (entity, predicate) ->
			{
				ICuriosItemHandler handler = CuriosApi.getCuriosHelper().getCuriosHandler(entity).orElse(null);

				if (handler != null)
				{
					for (Map.Entry<String, ICurioStacksHandler> entry : handler.getCurios().entrySet())
					{
						IDynamicStackHandler stacks = entry.getValue().getStacks();

						for (int index = 0; index < stacks.getSlots(); index++)
						{
							ItemStack stack = stacks.getStackInSlot(index);

							if (!stack.func_190926_b() && predicate.test(stack))
								return Pair.of(String.format("curio|%s|%d", entry.getKey(), index), stack);
						}
					}
				}

				return null;
			};
		}
	}

	@SubscribeEvent
	public void curioChangeEvent(CurioChangeEvent event)
	{
		// Forwards the change to the shared equipment handler with a slot label such as
		// "Curio[2]{ring}" for index 2 of type ring.
		EventHandler.processLivingEquipmentChangeEvent(event.getEntityLiving(), String.format("Curio[%d]{%s}", event.getSlotIndex(), event.getIdentifier()), event.getFrom(), event.getTo());
	}

	/**
	 * Entries are dropped five minutes after their last access. The removal listener invalidates
	 * the dropped LazyOptional, so a holder of the old value sees it as absent, and the next
	 * lookup builds a fresh wrapper.
	 */
	private static final Cache<ItemStack, LazyOptional<ICurio>> CACHE = CacheBuilder.newBuilder()
		.expireAfterAccess(5, TimeUnit.MINUTES) // Just a general clean up
		.removalListener(notification -> {
			// The builder is untyped at this point, so the value arrives as Object and must be
			// cast back.
			LazyOptional<ICurio> optional = (LazyOptional<ICurio>) notification.getValue();
			if (optional != null) optional.invalidate();
		})
		.build();

	@Override
	public <T> LazyOptional<T> getCapability(ItemStack stack, Capability<T> capability, String id)
	{
		// Only the Curios item capability is served; any other capability gets an empty result.
		if (capability == CuriosCapability.ITEM)
		{
			LazyOptional<ICurio> value = CACHE.getIfPresent(stack);

			if (value == null)
			{
				// An id other than these three leaves value null, so nothing is cached and the
				// caller gets an empty result.
				switch (id)
				{
					case "burnium_belt" :
						value = LazyOptional.of(() -> new BurniumBelt(stack));
					break;
					case "toon_trotters" :
						value = LazyOptional.of(() -> new ToonTrotters(stack));
					break;
					case "water_pearl" :
						value =  LazyOptional.of(() -> new WaterPearl(stack));
					break;
				}

				if (value != null) CACHE.put(stack, value);
			}

			// An invalidated or absent value yields empty rather than a dead optional.
			return value != null && value.isPresent() ? value.cast() : LazyOptional.empty();
		}

		return LazyOptional.empty();
	}

	/**
	 * Keeps the stack it was built for and, on each curio tick, runs the belt's heat logic only
	 * while that stack's func_77973_b is still an ItemBurniumBelt.
	 */
	private static class BurniumBelt implements ICurio
	{
		private final ItemStack stack;
		BurniumBelt(ItemStack stack)
		{
			this.stack = stack;
		}

		@Override
		public void curioTick(String identifier, int index, LivingEntity livingEntity)
		{
			if (stack.func_77973_b() instanceof ItemBurniumBelt)
				ItemBurniumBelt.adjustHeat(stack, livingEntity);
		}
	}

	/**
	 * Runs the fall check each curio tick, guarded the same way by an item-type test on the
	 * captured stack.
	 */
	private static class ToonTrotters implements ICurio
	{
		private final ItemStack stack;
		ToonTrotters(ItemStack stack)
		{
			this.stack = stack;
		}

		@Override
		public void curioTick(String identifier, int index, LivingEntity livingEntity)
		{
			if (stack.func_77973_b() instanceof ItemToonTrotters)
				ItemToonTrotters.checkFall(stack, livingEntity);
		}
	}

	/**
	 * Runs the pearl's equipped tick each curio tick, only while the captured stack still holds an
	 * ItemWaterPearl.
	 */
	private static class WaterPearl implements ICurio
	{
		private final ItemStack stack;

		WaterPearl(ItemStack stack)
		{
			this.stack = stack;
		}

		@Override
		public void curioTick(String identifier, int index, LivingEntity livingEntity)
		{
			if (stack.func_77973_b() instanceof ItemWaterPearl)
				ItemWaterPearl.equippedTick(stack, livingEntity);
		}
	}
}
