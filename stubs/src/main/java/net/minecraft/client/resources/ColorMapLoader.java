// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.resources;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.resources.IResource;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class ColorMapLoader
{
	/** The image's pixels as ARGB, row by row. */
	public static int[] func_217820_a(IResourceManager manager, ResourceLocation location) throws IOException
	{
		try (IResource resource = manager.func_199002_a(location))
		{
			BufferedImage image = ImageIO.read(resource.func_199027_b());
			if (image == null) throw new IOException("Not an image: " + location);
			return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
		}
	}
}
