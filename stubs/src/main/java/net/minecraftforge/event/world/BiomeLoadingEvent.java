// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.event.world;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.eventbus.api.Event;

/** Posted as a biome loads; listeners add features to its generation settings. */
public class BiomeLoadingEvent extends Event
{
	private final ResourceLocation name;
	private final Biome.Climate climate;
	private final Biome.Category category;
	private final float scale;
	private final BiomeGenerationSettingsBuilder generation;

	public BiomeLoadingEvent(ResourceLocation name, Biome.Climate climate, Biome.Category category, float scale, BiomeGenerationSettingsBuilder generation)
	{
		this.name = name;
		this.climate = climate;
		this.category = category;
		this.scale = scale;
		this.generation = generation;
	}

	public ResourceLocation getName() { return name; }

	public Biome.Climate getClimate() { return climate; }

	public Biome.Category getCategory() { return category; }

	public float getScale() { return scale; }

	public BiomeGenerationSettingsBuilder getGeneration() { return generation; }
}
