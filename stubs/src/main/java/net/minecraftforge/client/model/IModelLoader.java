// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.client.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

import net.minecraft.resources.IResourceManager;
import net.minecraftforge.client.model.geometry.IModelGeometry;
import net.minecraftforge.resource.IResourceType;
import net.minecraftforge.resource.ISelectiveResourceReloadListener;
import net.minecraftforge.resource.VanillaResourceType;

public interface IModelLoader<T extends IModelGeometry<T>> extends ISelectiveResourceReloadListener
{
	@Override
	default IResourceType getResourceType()
	{
		return VanillaResourceType.MODELS;
	}

	@Override
	void func_195410_a(IResourceManager resourceManager);

	@Override
	default void onResourceManagerReload(IResourceManager resourceManager, Predicate<IResourceType> resourcePredicate)
	{
		if (resourcePredicate.test(this.getResourceType())) this.func_195410_a(resourceManager);
	}

	T read(JsonDeserializationContext deserializationContext, JsonObject modelContents);
}
