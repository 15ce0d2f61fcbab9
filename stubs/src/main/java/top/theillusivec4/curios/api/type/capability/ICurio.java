// Stand-in for the host's API (Curios): only what the mod calls.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.entity.LivingEntity;

public interface ICurio
{
	default void curioTick(String identifier, int index, LivingEntity livingEntity)
	{
	}
}
