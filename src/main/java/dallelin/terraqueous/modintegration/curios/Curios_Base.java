/*
 * Fallback capability provider that answers every stack and capability with an empty result;
 * INSTANCE is public and non-final so Curios_Active.init can replace it.
 */
package dallelin.terraqueous.modintegration.curios;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class Curios_Base
{
	public static Curios_Base INSTANCE = new Curios_Base();

	public <T> LazyOptional<T> getCapability(@Nonnull ItemStack stack, @Nonnull Capability<T> capability, String id)
	{
		return LazyOptional.empty();
	}
}
