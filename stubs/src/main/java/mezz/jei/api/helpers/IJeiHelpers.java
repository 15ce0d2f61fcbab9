// Stand-in for the host's API (JEI): only what the mod calls.
package mezz.jei.api.helpers;

public interface IJeiHelpers
{
	IGuiHelper getGuiHelper();
}
