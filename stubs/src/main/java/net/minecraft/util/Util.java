// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util;

import java.util.UUID;

public class Util
{
	/** The empty sender id. */
	public static final UUID field_240973_b_ = new UUID(0L, 0L);
}
