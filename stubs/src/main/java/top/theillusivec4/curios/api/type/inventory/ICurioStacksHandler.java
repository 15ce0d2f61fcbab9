// Stand-in for the host's API (Curios): only what the mod calls.
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler
{
	IDynamicStackHandler getStacks();
}
