// Stand-in for the host's API (Curios): only what the mod calls.
package top.theillusivec4.curios.api;

import top.theillusivec4.curios.Curios;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public final class CuriosApi
{
	public static ICuriosHelper getCuriosHelper()
	{
		return Curios::getHandler;
	}
}
