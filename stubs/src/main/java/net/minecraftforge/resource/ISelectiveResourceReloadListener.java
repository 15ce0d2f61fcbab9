// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.resource;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.resources.IResourceManager;
import net.minecraft.resources.IResourceManagerReloadListener;

public interface ISelectiveResourceReloadListener extends IResourceManagerReloadListener
{
	/** A full reload: every resource type counts as changed. */
	@Override
	default void func_195410_a(IResourceManager resourceManager)
	{
		this.onResourceManagerReload(resourceManager, type -> true);
	}

	void onResourceManagerReload(IResourceManager resourceManager, Predicate<IResourceType> resourcePredicate);

	@Nullable
	default IResourceType getResourceType()
	{
		return null;
	}
}
