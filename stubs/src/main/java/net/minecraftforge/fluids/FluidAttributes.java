// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fluids;

import net.minecraft.util.SoundEvent;

/** A fluid's physical values: water is 300 (kelvin), lava 1300. */
public class FluidAttributes
{
	private final int temperature;
	private final SoundEvent emptySound;

	public FluidAttributes(int temperature, SoundEvent emptySound)
	{
		this.temperature = temperature;
		this.emptySound = emptySound;
	}

	public int getTemperature() { return temperature; }

	public SoundEvent getEmptySound() { return emptySound; }
}
