/*
 * Rebuilds cached client color data whenever textures reload: each reload rebuilds the foliage
 * color maps and then has RenderEnderTable refresh its own state. getResourceType reports textures
 * as the resource kind this listener is tied to.
 */
package dallelin.terraqueous.client.misc;

import java.util.function.Predicate;

import net.minecraft.resources.IResourceManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.resource.IResourceType;
import net.minecraftforge.resource.ISelectiveResourceReloadListener;
import net.minecraftforge.resource.VanillaResourceType;

import dallelin.terraqueous.client.render.RenderEnderTable;

/** Refreshes cached color maps and textures when resources are reloaded **/
@OnlyIn(Dist.CLIENT)
public class ResourceReloadHandler implements ISelectiveResourceReloadListener
{
	@Override
	public void onResourceManagerReload(IResourceManager resourceManager, Predicate<IResourceType> resourcePredicate)
	{
		FoliageColor.onResourceManagerReload();
		RenderEnderTable.onResourceManagerReload();
	}

	@Override
	public IResourceType getResourceType()
	{
		return VanillaResourceType.TEXTURES;
	}
}
