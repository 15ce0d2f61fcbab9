// Stand-in for the host's API (JEI): only what the mod calls.
package mezz.jei.api.constants;

import net.minecraft.util.ResourceLocation;

public final class VanillaRecipeCategoryUid
{
	public static final ResourceLocation CRAFTING = new ResourceLocation("minecraft", "crafting");
}
