// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.village;

import com.google.common.collect.ImmutableSet;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class PointOfInterestType extends ForgeRegistryEntry<PointOfInterestType>
{
	private static final Map<BlockState, PointOfInterestType> BY_STATE = new HashMap<>();

	private final String name;
	private final Set<BlockState> states;

	public PointOfInterestType(String name, Set<BlockState> states, int maxFreeTickets, int validRange)
	{
		this.name = name;
		this.states = ImmutableSet.copyOf(states);
	}

	/** Makes the type's block states known as points of interest, which villagers then look for. */
	private static PointOfInterestType func_221052_a(PointOfInterestType type)
	{
		type.states.forEach(state -> BY_STATE.put(state, type));
		return type;
	}

	public static Optional<PointOfInterestType> func_221047_b(BlockState state)
	{
		return Optional.ofNullable(BY_STATE.get(state));
	}

	@Override
	public String toString()
	{
		return name;
	}
}
