// Stand-in for the host's API (Curios): the part of Curios that keeps the slots and ticks them.
package top.theillusivec4.curios;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.ModList;

import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.SlotTypeMessage;
import top.theillusivec4.curios.api.event.CurioChangeEvent;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * construct() when the mods are constructed; processIMC() after InterModEnqueue. Every living
 * entity then has one slot per registered type; its curios tick with it, and each change of a
 * slot posts a CurioChangeEvent.
 */
public final class Curios
{
	private static final List<String> SLOT_TYPES = new ArrayList<>();
	private static final Map<LivingEntity, Handler> HANDLERS = new WeakHashMap<>();

	public static void construct()
	{
		ModList.get().add("curios");
		MinecraftForge.EVENT_BUS.addListener(Curios::tick);
	}

	public static void processIMC()
	{
		InterModComms.getMessages("curios").filter(message -> message.getMethod().equals("register_type")).forEach(message -> {
			String identifier = ((SlotTypeMessage)message.getMessageSupplier().get()).getIdentifier();

			if (!SLOT_TYPES.contains(identifier))
				SLOT_TYPES.add(identifier);
		});
	}

	public static LazyOptional<ICuriosItemHandler> getHandler(LivingEntity entity)
	{
		// Any living entity gets a handler here on its first request, unlike Curios, which
		// attaches its inventory only to players, so that for other entities it gives an empty
		// optional.
		Handler handler = HANDLERS.computeIfAbsent(entity, e -> new Handler());
		return LazyOptional.of(() -> handler);
	}

	private static void tick(LivingEvent.LivingUpdateEvent event)
	{
		LivingEntity entity = event.getEntityLiving();
		// Only entities already passed to getHandler are ticked in this stub, whereas Curios ticks
		// the curios of every player.
		Handler handler = HANDLERS.get(entity);

		if (handler == null)
			return;

		for (Map.Entry<String, ICurioStacksHandler> entry : handler.getCurios().entrySet())
		{
			Stacks stacks = (Stacks)entry.getValue().getStacks();

			for (int index = 0; index < stacks.getSlots(); index++)
			{
				final int slot = index;
				ItemStack stack = stacks.getStackInSlot(slot);
				stack.getCapability(CuriosCapability.ITEM).ifPresent(curio -> curio.curioTick(entry.getKey(), slot, entity));

				if (!ItemStack.func_77989_b(stack, stacks.previous[slot]))
				{
					MinecraftForge.EVENT_BUS.post(new CurioChangeEvent(entity, entry.getKey(), slot, stacks.previous[slot], stack));
					stacks.previous[slot] = stack.func_77946_l();
				}
			}
		}
	}

	private static class Handler implements ICuriosItemHandler
	{
		private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();

		Handler()
		{
			for (String identifier : SLOT_TYPES)
			{
				// Every type gets exactly one slot here, while in Curios the size of a slot type
				// can be set.
				Stacks stacks = new Stacks(1);
				curios.put(identifier, () -> stacks);
			}
		}

		@Override
		public Map<String, ICurioStacksHandler> getCurios()
		{
			return curios;
		}
	}

	private static class Stacks implements IDynamicStackHandler
	{
		private final ItemStack[] stacks, previous;

		Stacks(int size)
		{
			stacks = new ItemStack[size];
			previous = new ItemStack[size];
			Arrays.fill(stacks, ItemStack.field_190927_a);
			Arrays.fill(previous, ItemStack.field_190927_a);
		}

		@Override
		public int getSlots()
		{
			return stacks.length;
		}

		@Override
		public ItemStack getStackInSlot(int slot)
		{
			return stacks[slot];
		}

		@Override
		public void setStackInSlot(int slot, ItemStack stack)
		{
			stacks[slot] = stack;
		}
	}
}
