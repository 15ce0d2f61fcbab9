// Stand-in for the host's API (Curios): only what the mod calls.
package top.theillusivec4.curios.api;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class CuriosCapability
{
	public static final Capability<ICurio> ITEM = CapabilityManager.INSTANCE.builtIn(ICurio.class);
}
