// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A kind of tool, one instance per name. */
public final class ToolType
{
	private static final Map<String, ToolType> VALUES = new ConcurrentHashMap<>();

	public static final ToolType AXE = get("axe");
	public static final ToolType PICKAXE = get("pickaxe");
	public static final ToolType SHOVEL = get("shovel");

	private final String name;

	private ToolType(String name) { this.name = name; }

	public static ToolType get(String name) { return VALUES.computeIfAbsent(name, ToolType::new); }

	public String getName() { return name; }

	@Override
	public String toString() { return name; }
}
