// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.player;

public class PlayerAbilities
{
	public boolean field_75102_a, field_75100_b, field_75101_c, field_75098_d;
	public boolean field_75099_e = true;
}
