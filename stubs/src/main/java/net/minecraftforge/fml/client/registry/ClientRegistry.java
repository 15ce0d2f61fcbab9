// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class ClientRegistry
{
	private static final Map<TileEntityType<?>, TileEntityRenderer<?>> RENDERERS = new HashMap<>();

	/** The renderer is made at once, for the one dispatcher. */
	public static synchronized <T extends TileEntity> void bindTileEntityRenderer(TileEntityType<T> tileEntityType, Function<? super TileEntityRendererDispatcher, ? extends TileEntityRenderer<? super T>> rendererFactory)
	{
		RENDERERS.put(tileEntityType, rendererFactory.apply(TileEntityRendererDispatcher.field_147556_a));
	}

	/** Stand-in for the dispatcher's lookup: the renderer bound to the type, or null. */
	@SuppressWarnings("unchecked")
	public static <T extends TileEntity> TileEntityRenderer<T> getRenderer(TileEntityType<?> tileEntityType)
	{
		return (TileEntityRenderer<T>) RENDERERS.get(tileEntityType);
	}
}
