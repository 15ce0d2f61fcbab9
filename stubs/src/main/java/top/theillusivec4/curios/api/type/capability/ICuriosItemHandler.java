// Stand-in for the host's API (Curios): only what the mod calls.
package top.theillusivec4.curios.api.type.capability;

import java.util.Map;

import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public interface ICuriosItemHandler
{
	Map<String, ICurioStacksHandler> getCurios();
}
