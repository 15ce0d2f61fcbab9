// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world;

public enum GameType
{
	NOT_SET, SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	public boolean func_77145_d() { return this == CREATIVE; }
	public boolean func_82752_c() { return this == ADVENTURE || this == SPECTATOR; }
}
