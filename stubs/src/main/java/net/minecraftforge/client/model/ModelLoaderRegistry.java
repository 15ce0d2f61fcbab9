// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.client.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.IReloadableResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.geometry.IModelGeometry;

public class ModelLoaderRegistry
{
	private static final Map<ResourceLocation, IModelLoader<?>> LOADERS = new HashMap<>();

	/** Registers a loader under the id model files name as "loader"; it also hears resource reloads. */
	public static void registerLoader(ResourceLocation id, IModelLoader<?> loader)
	{
		LOADERS.put(id, loader);
		((IReloadableResourceManager) Minecraft.func_71410_x().func_195551_G()).func_219534_a(loader);
	}

	public static IModelGeometry<?> getModel(ResourceLocation loaderId, JsonDeserializationContext context, JsonObject data)
	{
		IModelLoader<?> loader = LOADERS.get(loaderId);
		if (loader == null) throw new IllegalStateException("Model loader '" + loaderId + "' not found");
		return loader.read(context, data);
	}
}
