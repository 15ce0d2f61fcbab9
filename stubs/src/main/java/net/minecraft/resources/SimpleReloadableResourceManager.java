// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IReloadableResourceManager
{
	/** Resources come from the class path (the mod's jar and resources). */
	private final List<IFutureReloadListener> listeners = new ArrayList<>();

	@Override
	public IResource func_199002_a(ResourceLocation location) throws IOException
	{
		String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
		InputStream stream = SimpleReloadableResourceManager.class.getClassLoader().getResourceAsStream(path);
		if (stream == null) throw new FileNotFoundException(path);
		return new IResource()
		{
			@Override
			public InputStream func_199027_b() { return stream; }

			@Override
			public void close() throws IOException { stream.close(); }
		};
	}

	@Override
	public void func_219534_a(IFutureReloadListener listener)
	{
		this.listeners.add(listener);
	}

	/** Stand-in for the game's resource reload: every listener, in order, on this thread. */
	public void reloadListeners()
	{
		for (IFutureReloadListener listener : new ArrayList<>(this.listeners))
			if (listener instanceof IResourceManagerReloadListener) ((IResourceManagerReloadListener) listener).func_195410_a(this);
	}
}
