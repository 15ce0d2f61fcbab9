// Stand-in for the host's API (Curios): only what the mod calls.
package top.theillusivec4.curios.api.event;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;

public class CurioChangeEvent extends LivingEvent
{
	private final String type;
	private final int index;
	private final ItemStack from, to;

	public CurioChangeEvent(LivingEntity living, String type, int index, ItemStack from, ItemStack to)
	{
		super(living);
		this.type = type;
		this.index = index;
		this.from = from;
		this.to = to;
	}

	public String getIdentifier()
	{
		return type;
	}

	public int getSlotIndex()
	{
		return index;
	}

	public ItemStack getFrom()
	{
		return from;
	}

	public ItemStack getTo()
	{
		return to;
	}
}
