// Stand-in for the host's API (Curios): only what the mod calls.
package top.theillusivec4.curios.api.type.util;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;

import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public interface ICuriosHelper
{
	LazyOptional<ICuriosItemHandler> getCuriosHandler(LivingEntity livingEntity);
}
