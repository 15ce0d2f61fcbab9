// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.common;

public final class PlantType
{
	public static final PlantType PLAINS = new PlantType("plains");
	public static final PlantType DESERT = new PlantType("desert");

	private final String name;

	private PlantType(String name) { this.name = name; }

	public String getName() { return name; }
}
