// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.potion;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.registries.ForgeRegistryEntry;

/** A brewable potion type: the effects its bottles carry. */
public class Potion extends ForgeRegistryEntry<Potion>
{
	private final List<EffectInstance> effects;

	public Potion(EffectInstance... effects) { this.effects = Arrays.asList(effects); }

	public List<EffectInstance> func_185170_a() { return effects; }
}
